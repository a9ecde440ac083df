package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CloseClickClosure2 extends AroundClosure {
  public CloseClickClosure2(Object[] state) {
    super(state);
  }

  @Override public Object run(Object[] args) {
    final Object[] state = this.state;
    CloseClickListener2.onClickBody((CloseClickListener2) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
