/*
 * AspectJ around-closure used when a new id is stored. It unpacks the editor and join point from
 * its state and calls apply_aroundBody2 to apply the edit.
 */
package com.huawei.hianalytics.report;

import android.content.SharedPreferences;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class StartupTask$AjcClosure3 extends AroundClosure {
    public StartupTask$AjcClosure3(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        StartupTask.apply_aroundBody2((SharedPreferences.Editor) state[0], (JoinPoint) state[1]);
        return null;
    }
}
