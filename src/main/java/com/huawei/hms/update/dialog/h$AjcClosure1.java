/*
 * Around-advice closure for h.onClick. run ignores its argument and calls h's body with the
 * receiver, the dialog, the unboxed button int and the join point, all packed into state.
 */
package com.huawei.hms.update.dialog;

import android.content.DialogInterface;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class h$AjcClosure1 extends AroundClosure {
    public h$AjcClosure1(Object[] param1) {
        super(param1);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Object[] args2 = state;
        h.onClick_aroundBody0((h) args2[0], (DialogInterface) args2[1], Conversions.intValue(args2[2]), (JoinPoint) args2[3]);
        return null;
    }
}
