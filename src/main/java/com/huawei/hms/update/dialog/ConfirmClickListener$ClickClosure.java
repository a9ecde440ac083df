/*
 * Runs the confirm handling when ClickTrackAspect proceeds with a click. It unpacks the state
 * array that ConfirmClickListener.onClick captured, in this order: listener, dialog, boxed button
 * index and join point.
 */
package com.huawei.hms.update.dialog;

import android.content.DialogInterface;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ConfirmClickListener$ClickClosure extends AroundClosure {

    public ConfirmClickListener$ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        ConfirmClickListener ajc$this = (ConfirmClickListener) state[0];
        DialogInterface dialog = (DialogInterface) state[1];

        // The button index was boxed when the array was packed, so it is turned back into an int
        // here.
        int which = Conversions.intValue(state[2]);
        JoinPoint joinPoint = (JoinPoint) state[3];
        ConfirmClickListener.onClickBody(ajc$this, dialog, which, joinPoint);
        return null;
    }
}
