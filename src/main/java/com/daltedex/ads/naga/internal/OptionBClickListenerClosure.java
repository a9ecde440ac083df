/*
 * Closure handed to ClickTrackAspect. When the advice proceeds, run unpacks the listener, view and
 * join point from state and calls OptionBClickListener.onClickBody.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class OptionBClickListenerClosure extends AroundClosure {
    public OptionBClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        OptionBClickListener.onClickBody((OptionBClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
