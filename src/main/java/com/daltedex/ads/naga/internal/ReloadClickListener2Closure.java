/*
 * Closure handed to ClickTrackAspect. When the advice proceeds, run unpacks the listener, view and
 * join point from state and calls ReloadClickListener2.onClickBody.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ReloadClickListener2Closure extends AroundClosure {
    public ReloadClickListener2Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        ReloadClickListener2.onClickBody((ReloadClickListener2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
