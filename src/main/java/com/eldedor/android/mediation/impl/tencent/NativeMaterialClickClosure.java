package com.eldedor.android.mediation.impl.tencent;

import android.view.View;

import app.download.ipc.AroundClosure;
import app.download.ipc.JoinPoint;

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
