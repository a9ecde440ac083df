/*
 * AspectJ around-closure for putString: when the advice proceeds, it calls
 * PreferenceUtil.applyPutString with the editor stored in state slot 0 and the join point stored
 * in slot 1.
 */
package com.huawei.hianalytics.dataguard;

import android.content.SharedPreferences;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class PreferenceUtil$PutStringClosure extends AroundClosure {
    public PreferenceUtil$PutStringClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PreferenceUtil.applyPutString((SharedPreferences.Editor) state[0], (JoinPoint) state[1]);
        return null;
    }
}
