/*
 * Closure handed to ClickTrackAspect. When the advice proceeds, run unpacks the listener, view and
 * join point from state and calls OptionCClickListener.onClickBody.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class OptionCClickListenerClosure extends AroundClosure {
    public OptionCClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        OptionCClickListener.onClickBody((OptionCClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
