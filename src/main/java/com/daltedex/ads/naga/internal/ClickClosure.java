package com.daltedex.ads.naga.internal;

import android.view.View;

import app.download.ipc.kby;
import app.download.ipc.kzd;

public class ClickClosure extends kby {

    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] args = state;
        ClickListener inst = (ClickListener) args[0];
        View view = (View) args[1];
        kzd joinPoint = (kzd) args[2];
        ClickListener.onClickBody(inst, view, joinPoint);
        return null;
    }

}
