/*
 * Single-instance crash handler that can install itself as the default uncaught-exception handler.
 * When a crash's stack contains a class with one of the listed prefixes, it saves three values in
 * private preferences: a type, the stack trace, and the static string a. It then reports the
 * throwable, tells an optional listener, and passes the crash to the handler that was default when
 * it was created. Creation also starts thread r, which reads a saved record, sends it on and
 * clears the preferences.
 */
package com.baidu.mobads.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.daltedex.business.utils.SPApplyPointCut;

import app.download.ipc.ErrorReporter2;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.StringCrypto;

public class q implements Thread.UncaughtExceptionHandler {
	/**
	 * Extra text saved with each crash record. Because it is public and static, any code may set
	 * it.
	 */
	public static String a = "";
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	private static JoinPoint.StaticPart ajc$tjp_1 = null;
	/**
	 * Handler that was the default when the instance was built. Every crash is passed on to it.
	 */
	private static Thread.UncaughtExceptionHandler b;
	/**
	 * volatile, so the double-checked creation in a(Context) publishes a fully built instance.
	 */
	private static volatile q c;
	private a e;
	private Context d;

	interface a {
        void a(String reason);
    }

	static {
        ajc$preClinit();
    }

	/**
	 * Lazy singleton: the Context from the first call builds the instance, and later Contexts are
	 * ignored.
	 */
	public static q a(Context ctx) {
        if (c == null) {
            synchronized (q.class) {
                if (c == null) {
                    c = new q(ctx);
                }
            }
        }
        return c;
    }

	private q(Context ctx) {
        // The application context is kept, so no Activity is held by this long-lived instance.
        this.d = ctx.getApplicationContext();
        b = Thread.getDefaultUncaughtExceptionHandler();
        new Thread(new r(this)).start();
    }

	public void a() {
        // Does nothing when a q is already the default, so the handler never becomes its own
        // previous handler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof q)) {
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

	@Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            // A null result means no prefix attributed the crash. In that case nothing is saved or
            // reported, but the crash is still passed on.
            String reason = a(throwable);
            if (reason != null) {
                String runtimeInfo = Log.getStackTraceString(throwable);
                a(reason, runtimeInfo);
                ErrorReporter2.report(throwable);
                if (this.e != null) {
                    this.e.a(reason);
                }
            }
            // Passing the crash on lets the previous handler carry out its usual handling.
            if (b != null) {
                b.uncaughtException(thread, throwable);
            }
        } catch (Exception e) {
            XAdSDKFoundationFacade.getInstance().getAdLogger().e(e);
        }
    }

	public void a(a crashlistener) {
        this.e = crashlistener;
    }

	public void b() {
        this.e = null;
    }

	private String a(Throwable throwable) {
        // The cause's stack is scanned when one exists; otherwise the throwable's own stack is
        // used.
        Throwable target = throwable.getCause();
        if (target == null) {
            target = throwable;
        }
        StackTraceElement[] elements = target.getStackTrace();
        if (elements == null || elements.length <= 0) {
            return null;
        }
        // Frames are checked from top to bottom, and the first frame matching any prefix decides
        // the result. The first prefix tested excludes the crash, and each of the others maps to a
        // type string, so test order matters when prefixes overlap.
        for (StackTraceElement element : elements) {
            String className = element.getClassName();
            if (className.startsWith(StringCrypto.decryptString(""))) {
                return null;
            }
            if (className.startsWith(StringCrypto.decryptString(""))) {
                return StringCrypto.decryptString("");
            }
            if (className.startsWith(StringCrypto.decryptString(""))) {
                return StringCrypto.decryptString("");
            }
            if (className.startsWith(StringCrypto.decryptString(""))) {
                return StringCrypto.decryptString("");
            }
            if (className.startsWith(StringCrypto.decryptString(""))) {
                return StringCrypto.decryptString("");
            }
        }
        return null;
    }

	private SharedPreferences c() {
        return this.d.getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
    }

	private SharedPreferences.Editor d() {
        return c().edit();
    }

	/**
	 * Writes three keys in one edit: the type, the stack trace text and the static a.
	 */
	private void a(String type, String info) {
        try {
            SharedPreferences.Editor editor = d();
            editor.putString(StringCrypto.decryptString(""), type);
            editor.putString(StringCrypto.decryptString(""), info);
            editor.putString(StringCrypto.decryptString(""), a);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                SPApplyPointCut.aspectOf().noWaitAnr(new q$AjcClosure1(new Object[]{this, editor, Factory.makeJP(ajc$tjp_0, this, editor)}).linkClosureAndJoinPoint(4112));
            } else {
                editor.commit();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

	static final void apply_aroundBody0(q this_, SharedPreferences.Editor editor, JoinPoint tjp) {
        editor.apply();
    }

	/**
	 * Returns an empty string when the key is absent. r relies on this to tell that no record is
	 * saved.
	 */
	String a(String key) {
        return c().getString(key, "");
    }

	/**
	 * Clears every key in the file. r calls it after a saved record has been sent.
	 */
	final void e() {
        try {
            SharedPreferences.Editor editor = d();
            editor.clear();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                SPApplyPointCut.aspectOf().noWaitAnr(new q$AjcClosure3(new Object[]{this, editor, Factory.makeJP(ajc$tjp_1, this, editor)}).linkClosureAndJoinPoint(4112));
            } else {
                editor.commit();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

	static final void apply_aroundBody2(q this_, SharedPreferences.Editor editor, JoinPoint tjp) {
        editor.apply();
    }

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

	private static void ajc$preClinit() {
        Factory factory = new Factory("SourceFile", q.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 161);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 175);
    }

}
