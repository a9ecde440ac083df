package com.daltedex.ads.naga.internal;

import android.view.View;

import app.download.ipc.AroundClosure;
import app.download.ipc.JoinPoint;

public class MuteClickListener$AjcClosure1 extends AroundClosure {
    public MuteClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        MuteClickListener.onClickBody((MuteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
