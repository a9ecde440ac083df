/*
 * Unpacks the listener, view and join point stored by ReplayClickListener, in that order, and runs
 * its click body when the aspect proceeds; it always returns null.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Closure that runs {@link ReplayClickListener#onClickBody(ReplayClickListener, View,
 * JoinPoint)}.
 *
 */
public class ReplayClickClosure extends AroundClosure {
  public ReplayClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[])this.state;
    ReplayClickListener.onClickBody((ReplayClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
