/*
 * AspectJ around-closure that unpacks its stored state array (the o instance, an editor and the
 * join point) and calls o.apply_aroundBody0, which applies the editor. It returns null.
 */
package com.baidu.mobads.core;

import android.content.SharedPreferences;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class o$AjcClosure1 extends AroundClosure {

    public o$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] state) {
        Object[] state2 = this.state;
        o.apply_aroundBody0((o) state2[0], (SharedPreferences.Editor) state2[1], (JoinPoint) state2[2]);
        return null;
    }
}
