/*
 * Adapts the editor's apply call to the AspectJ around-advice form, so the SPApplyPointCut aspect
 * decides how it runs.
 */
package com.huawei.hianalytics.cache;

import android.content.SharedPreferences;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class c$AjcClosure1 extends AroundClosure {
    public c$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        c.apply_aroundBody0((c) this.state[0], (SharedPreferences.Editor) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
