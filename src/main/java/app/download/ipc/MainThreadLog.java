/*
 * Static logging entry points for the package, plus a main-thread helper. runOnMainThread runs a
 * runnable at once when already on the main looper, and otherwise posts it to a handler bound to
 * the main looper.
 */
package app.download.ipc;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Logging helpers; the logging methods do nothing.
 */
public class MainThreadLog {
	/**
	 * Created at class load; Looper.getMainLooper works from any thread, so the handler always
	 * targets the main thread.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private static final boolean DEBUG = false;
	private static final String TAG = StringCrypto.decryptString("");

	public static boolean isOreoOrNewer() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
	}

	public static final void log(String msg) {
	}

	public static final void logVerbose(String msg) {
	}

	public static final void log(final String tag, final String msg) {
	}

	public static final void logVerbose(final String tag, final String msg) {
	}

	public static final void logTagged(final String tag, final String msg) {
	}

	public static final void logVerboseTagged(final String tag, final String msg) {
	}

	private boolean isMainThread() {
		// A thread without a looper gets null from myLooper, so it counts as not the main thread.
		return Looper.myLooper() == Looper.getMainLooper();
	}

	protected void runOnMainThread(MainThreadLog.EmptyRunnable runnable) {
		if (isMainThread()) {
			runnable.run();
		} else {
			mainHandler.post(runnable);
		}

	}

	public static class EmptyRunnable implements Runnable {
		@Override
		public void run() {
		}
	}
}
