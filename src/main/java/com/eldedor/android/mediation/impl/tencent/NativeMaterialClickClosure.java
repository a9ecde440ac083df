/*
 * Around-advice closure for NativeMaterialClickListener clicks: run takes the listener, clicked
 * view and join point from its state array, in that order, calls onClickBody and returns null.
 */
package com.eldedor.android.mediation.impl.tencent;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class NativeMaterialClickClosure extends AroundClosure {
	public NativeMaterialClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		NativeMaterialClickListener.onClickBody(
				(NativeMaterialClickListener) state[0],
				(View) state[1],
				(JoinPoint)state[2]);
		return null;
	}
}
