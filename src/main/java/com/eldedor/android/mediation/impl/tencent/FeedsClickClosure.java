/*
 * Around-advice closure for FeedsClickListener clicks: run unpacks the listener, clicked view and
 * join point from its state array, in that order, and calls onClickBody.
 */
package com.eldedor.android.mediation.impl.tencent;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class FeedsClickClosure extends AroundClosure {
	public FeedsClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		FeedsClickListener.onClickBody(
				(FeedsClickListener) state[0],
				(View) state[1],
				(JoinPoint)state[2]);
		return null;
	}
}
