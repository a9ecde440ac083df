package com.daltedex.ads.naga.internal;

import android.view.View;

import app.download.ipc.AroundClosure;
import app.download.ipc.JoinPoint;

public class BackClickClosure extends AroundClosure {
  public BackClickClosure(Object[] state) {
    super(state);
  }

  @Override public Object run(Object[] args) {
    final Object[] state = this.state;
    BackClickListener.onClickBody((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
