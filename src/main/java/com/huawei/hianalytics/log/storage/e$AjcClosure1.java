/*
 * Wraps a SharedPreferences.Editor apply call as an AspectJ around closure: run takes the editor
 * and join point from the captured state array, passes them to e.apply_aroundBody0, and returns
 * null.
 */
package com.huawei.hianalytics.log.storage;

import android.content.SharedPreferences;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * 织入代码生成的闭包，用于执行 SharedPreferences.Editor#apply
 */
public class e$AjcClosure1 extends AroundClosure {
    public e$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        e.apply_aroundBody0((SharedPreferences.Editor) state[0], (JoinPoint) state[1]);
        return null;
    }
}
