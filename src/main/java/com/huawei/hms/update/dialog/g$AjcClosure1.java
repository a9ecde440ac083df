/*
 * Around-advice closure for g.onClick. run ignores its argument and calls g's body with the
 * receiver, the dialog, the unboxed button int and the join point, all packed into state.
 */
package com.huawei.hms.update.dialog;

import android.content.DialogInterface;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class g$AjcClosure1 extends AroundClosure {
    public g$AjcClosure1(Object[] param1) {
        super(param1);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Object[] args2 = state;
        g.onClick_aroundBody0((g) args2[0], (DialogInterface) args2[1], Conversions.intValue(args2[2]), (JoinPoint) args2[3]);
        return null;
    }
}
