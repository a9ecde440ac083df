/*
 * AspectJ around-closure that, when SPApplyPointCut proceeds, calls
 * RemoteContainerLoader.applyEditor with the loader, editor and join point packed into its state
 * array in that order.
 */
package com.baidu.mobads.core;

import android.content.SharedPreferences;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ApplyEditorClosure extends AroundClosure {
    public ApplyEditorClosure(Object[] result) {
        super(result);
    }

    @Override
    public Object run(Object[] _state) {
        RemoteContainerLoader.applyEditor((RemoteContainerLoader) this.state[0], (SharedPreferences.Editor) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
