/*
 * Around-closure that the click aspect uses to run the real click body. It unpacks the listener,
 * view and join point stored at construction and passes them to onClick_aroundBody0.
 */
package com.eldedor.android.mediation.impl.naga;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class NagaNativeMaterialClickListenerAjcClosure1 extends AroundClosure {

    public NagaNativeMaterialClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the array order built in NagaNativeMaterialClickListener.onClick:
        // listener, then view, then join point.
        NagaNativeMaterialClickListener.onClick_aroundBody0((NagaNativeMaterialClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
