/*
 * AspectJ around-closure for removeString: when the advice proceeds, it calls
 * PreferenceUtil.applyRemoveString with the editor stored in state slot 0 and the join point
 * stored in slot 1.
 */
package com.huawei.hianalytics.dataguard;

import android.content.SharedPreferences;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class PreferenceUtil$RemoveStringClosure extends AroundClosure {
    public PreferenceUtil$RemoveStringClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PreferenceUtil.applyRemoveString((SharedPreferences.Editor) state[0], (JoinPoint) state[1]);
        return null;
    }
}
