/*
 * Around-closure that, when run, carries out listener c's click handling by calling c.handleClick.
 */
package com.baidu.mobads.component;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ClickAdListenerClosure extends AroundClosure {

    public ClickAdListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // The argument is ignored; the state array is [listener, view, joinPoint] as built in
        // c.onClick.
        c.handleClick(((c) this.state[0]), ((View) this.state[1]), ((JoinPoint) this.state[2]));
        return null;
    }
}
