/*
 * Carries the listener, the clicked view and the join point. When the aspect proceeds, it unpacks
 * them and runs the close-click body, always returning null.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Closure that runs {@link CloseClickListener#onClickBody(CloseClickListener, View,
 * JoinPoint)}.
 *
 */
public class CloseClickClosure extends AroundClosure {
  public CloseClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The element order matches the array built in CloseClickListener.onClick.
    Object[] state = (Object[]) this.state;

    CloseClickListener.onClickBody((CloseClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
