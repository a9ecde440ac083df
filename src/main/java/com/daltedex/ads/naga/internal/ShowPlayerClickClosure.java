/*
 * Unpacks the listener, view and join point stored by ShowPlayerClickListener, in that order, and
 * runs its click body when the aspect proceeds; it always returns null.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Closure that runs {@link ShowPlayerClickListener#onClickBody(ShowPlayerClickListener,
 * View, JoinPoint)}.
 *
 */
public class ShowPlayerClickClosure extends AroundClosure {
  public ShowPlayerClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[])this.state;
    ShowPlayerClickListener.onClickBody((ShowPlayerClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
