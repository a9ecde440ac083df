package com.baidu.mobads.core;

import android.content.SharedPreferences;

import app.download.ipc.AroundClosure;
import app.download.ipc.JoinPoint;

public class n$AjcClosure1 extends AroundClosure {

    public n$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override // app.download.ipc.ClosureBase
    public Object run(Object[] state) {
        Object[] state2 = this.state;
        n.apply_aroundBody0((n) state2[0], (SharedPreferences.Editor) state2[1], (JoinPoint) state2[2]);
        return null;
    }
}
