/*
 * Wraps a pending click as an AspectJ closure: its state array holds the listener, view and join
 * point, and run replays the click through AdClickListener.handleClick.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class AdClickListener$ClickClosure extends AroundClosure
{
    public AdClickListener$ClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] dynamicState)
    {
        Object[] allState = this.state;
        AdClickListener.handleClick((AdClickListener) allState[0], (View) allState[1], (JoinPoint) allState[2]);
        return null;
    }
}
