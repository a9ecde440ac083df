/*
 * AspectJ around-closure that runs UnmuteOnClickListener's click body when the click-tracking
 * advice proceeds.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class UnmuteOnClickListenerClosure extends AroundClosure {

    public UnmuteOnClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes 0 to 2 match the order of the array built in UnmuteOnClickListener.onClick.
        Object[] state = this.state;
        UnmuteOnClickListener.onClickBody((UnmuteOnClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
