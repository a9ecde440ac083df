/*
 * Around-advice closure for DialogCancelListener.onClick that holds the listener, dialog, button
 * index and join point, and run unpacks them in that order to call onClickBody.
 */
package com.daltedex.ads.naga.internal;

import android.content.DialogInterface;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class DialogCancelListener$AjcClosure1 extends AroundClosure {

    public DialogCancelListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogCancelListener.onClickBody((DialogCancelListener) state[0], (DialogInterface) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
