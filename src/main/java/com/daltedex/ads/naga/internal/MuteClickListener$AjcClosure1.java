/*
 * Holds the listener, view and join point for one MuteClickListener click. When the click-tracking
 * aspect runs it, it calls the listener's click body with these values and returns null.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class MuteClickListener$AjcClosure1 extends AroundClosure {
    public MuteClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        MuteClickListener.onClickBody((MuteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
