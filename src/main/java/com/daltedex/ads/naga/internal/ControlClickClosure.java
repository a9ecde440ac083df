/*
 * An AspectJ around-closure. When the advice proceeds, it unpacks the saved state array and calls
 * PlayerClickListener.onClickBody with the listener at index 0, the View at index 1 and the
 * JoinPoint at index 2. It always returns null.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ControlClickClosure extends AroundClosure {
    public ControlClickClosure(Object[] ___state) {
        super(___state);
    }

    @Override
    public Object run(Object[] ___state) {
        Object[] _arguments = this.state;
        PlayerClickListener.onClickBody(((PlayerClickListener) _arguments[0]), ((View) _arguments[1]), (JoinPoint) _arguments[2]);
        return null;
    }
}
