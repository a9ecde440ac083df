/*
 * Holds the listener, view and join point captured by BackClickListener.onClick, so the around
 * advice can run the click body later; run forwards them to onClickBody and returns null.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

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
