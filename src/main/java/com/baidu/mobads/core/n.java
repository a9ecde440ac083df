/*
 * Runnable that calls loader g's b(callback, handler) while holding a lock on g.class, then stores
 * g.a() in g's preferences under a fixed key. If b throws, it logs the error, calls g.access$30400
 * with false, and still stores the value. If that failure handling itself throws, the value is
 * stored and the throwable rethrown. Each write uses apply through SPApplyPointCut's noWaitAnr on
 * Gingerbread and later and commit on older systems; write errors are only logged.
 */
package com.baidu.mobads.core;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;

import com.daltedex.business.utils.SPApplyPointCut;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.StringCrypto;

class n implements Runnable {

	/**
	 * Static join point parts for the three apply call sites. They are built once in ajc$preClinit
	 * and passed to Factory.makeJP on each write.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;
	final g c;
	final g.c a;
	final Handler b;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("SourceFile", n.class);
		ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 758);
		ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 758);
		ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 758);
	}

	n(g loader, g.c callback, Handler handlerObj) {
		this.c = loader;
		this.a = callback;
		this.b = handlerObj;
	}

	@Override
	public void run() {
		// the dex info is stored on every path, like a finally block with one copy per path
		failed: {
			try {
				try {
					// Locking on the class object serialises this call with any other code that
					// locks g.class.
					synchronized (g.class) {
						this.c.b(this.a, this.b);
					}
				} catch (Throwable e2) {
					this.c.m_2.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e2.toString());
					// Reports the failure to g with false after logging. The break then jumps past
					// the labelled block to the failure-path store.
					g.access$30400(this.c, false);
					break failed;
				}
			} catch (Throwable e4) {
				try {
					SharedPreferences.Editor editor3 = this.c.l().edit();
					editor3.putString(StringCrypto.decryptString(""), this.c.a());
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
						// Below Gingerbread, Editor.apply does not exist, so commit is used
						// instead.
						SPApplyPointCut.aspectOf().noWaitAnr(new n$AjcClosure5(new Object[]{this, editor3, Factory.makeJP(ajc$tjp_2, this, editor3)}).linkClosureAndJoinPoint(4112));
					} else {
						editor3.commit();
					}
				} catch (Throwable e5) {
					this.c.m_2.e(StringCrypto.decryptString(""), e5);
				}
				throw e4;
			}
			// Success path: store the value and return. Returning here keeps the failure-path
			// store below from running a second time.
			try {
				SharedPreferences.Editor editor = this.c.l().edit();
				editor.putString(StringCrypto.decryptString(""), this.c.a());
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
					SPApplyPointCut.aspectOf().noWaitAnr(new n$AjcClosure1(new Object[]{this, editor, Factory.makeJP(ajc$tjp_0, this, editor)}).linkClosureAndJoinPoint(4112));
					return;
				}
				editor.commit();
			} catch (Throwable e) {
				this.c.m_2.e(StringCrypto.decryptString(""), e);
			}
			return;
		}
		// Failure path after break failed: the same write as on the success path.
		try {
			SharedPreferences.Editor editor2 = this.c.l().edit();
			editor2.putString(StringCrypto.decryptString(""), this.c.a());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				SPApplyPointCut.aspectOf().noWaitAnr(new n$AjcClosure3(new Object[]{this, editor2, Factory.makeJP(ajc$tjp_1, this, editor2)}).linkClosureAndJoinPoint(4112));
				return;
			}
			editor2.commit();
		} catch (Throwable e3) {
			this.c.m_2.e(StringCrypto.decryptString(""), e3);
		}
	}

	/**
	 * Body called by n$AjcClosure1. Each of the three bodies only applies its editor.
	 */
	static final void apply_aroundBody0(n this_, SharedPreferences.Editor editor, JoinPoint tjp) {
		editor.apply();
	}

	static final void apply_aroundBody2(n this_, SharedPreferences.Editor editor, JoinPoint tjp) {
		editor.apply();
	}

	static final void apply_aroundBody4(n this_, SharedPreferences.Editor editor, JoinPoint tjp) {
		editor.apply();
	}

}
