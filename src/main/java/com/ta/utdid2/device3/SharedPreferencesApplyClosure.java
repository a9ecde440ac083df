/*
 * Runs the deferred apply call by passing the editor in state slot 0 and the join point in slot 1
 * to applyEditorBody, matching the order in which applyEditor packs them.
 */
package com.ta.utdid2.device3;

import android.content.SharedPreferences;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

@SuppressWarnings("unused")
public class SharedPreferencesApplyClosure extends AroundClosure {

    @Override
    public Object run(Object[] args) {
        SharedPreferencesHelper.applyEditorBody((SharedPreferences.Editor) this.state[0], (JoinPoint) this.state[1]);

        return null;
    }

    public SharedPreferencesApplyClosure(Object[] state) {
        super(state);
    }
}
