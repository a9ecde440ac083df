/*
 * AspectJ around-closure that unpacks the listener, the clicked view and the join point packed by
 * ClickListener.onClick, and runs the click body.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        // Reads the constructor state rather than the run arguments; the index order must match
        // the array built in ClickListener.
        Object[] args = state;
        ClickListener inst = (ClickListener) args[0];
        View view = (View) args[1];
        JoinPoint joinPoint = (JoinPoint) args[2];
        ClickListener.onClickBody(inst, view, joinPoint);
        return null;
    }

}
