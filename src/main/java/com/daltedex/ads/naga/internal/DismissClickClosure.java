/*
 * Carries the click state into the tracking aspect's around advice. When the aspect proceeds, run
 * unpacks the listener, view and join point and calls DismissClickListener.onClickBody.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class DismissClickClosure extends AroundClosure
{
	public DismissClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] myState) {
		Object[] state = this.state;
		DismissClickListener.onClickBody(
				(DismissClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}

}
