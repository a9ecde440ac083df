/*
 * Around-advice closure for DialogConfirmListener.onClick that stores the listener, dialog, button
 * index and join point, and run unpacks them in that order to call onClickBody.
 */
package com.daltedex.ads.naga.internal;

import android.content.DialogInterface;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class DialogConfirmListener$AjcClosure1 extends AroundClosure {

    public DialogConfirmListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogConfirmListener.onClickBody((DialogConfirmListener) state[0], (DialogInterface) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
