/*
 * AspectJ around-closure that unpacks the task, editor and join point from its state array and
 * calls StartupTask.apply_aroundBody0, which applies the cleared preferences editor.
 */
package com.huawei.hianalytics.report;

import android.content.SharedPreferences;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class StartupTask$AjcClosure1 extends AroundClosure {
    public StartupTask$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        StartupTask.apply_aroundBody0((StartupTask) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
