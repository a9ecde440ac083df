/*
 * Library-internal logger singleton that forwards to android.util.Log at debug, info or error
 * level only while the static debug flag is set. One-argument overloads use a fixed default tag.
 * The flag starts false and is switched by MediationWrapper.setDebug, so logging stays silent
 * until that call.
 */
package com.eldedor.android.mediation.wrapper;

import android.support.annotation.RestrictTo;
import android.util.Log;

import android.support.annotation.NonNull;
import app.download.ipc.StringCrypto;
import kotlin.jvm.internal.Intrinsics;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class MLog {

    private static final String TAG = StringCrypto.decryptString("");

    public static final MLog INSTANCE = new MLog();

    /**
     * Static, so one switch controls logging for every caller in the process.
     */
    private static boolean debug;

    private MLog() {
    }

    public final boolean getDebug$library_release() {
        return debug;
    }

    public final void setDebug$library_release(boolean useInnerBecauseBenefitDebug) {
        debug = useInnerBecauseBenefitDebug;
    }

    /**
     * The null check runs before the debug check, so a null message throws even when logging is
     * off; the same holds for every overload.
     */
    public final void d(@NonNull String msg) {
        Intrinsics.checkNotNullParameter(msg, StringCrypto.decryptString(""));
        d(TAG, msg);
    }

    public final void d(@NonNull String tag, @NonNull String msg) {
        Intrinsics.checkNotNullParameter(tag, StringCrypto.decryptString(""));
        Intrinsics.checkNotNullParameter(msg, StringCrypto.decryptString(""));
        if (debug) {
            Log.d(tag, msg);
        }

    }

    public final void i(@NonNull String msg) {
        Intrinsics.checkNotNullParameter(msg, StringCrypto.decryptString(""));
        i(TAG, msg);
    }

    public final void i(@NonNull String tag, @NonNull String msg) {
        Intrinsics.checkNotNullParameter(tag, StringCrypto.decryptString(""));
        Intrinsics.checkNotNullParameter(msg, StringCrypto.decryptString(""));
        if (debug) {
            Log.i(tag, msg);
        }

    }

    public final void e(@NonNull String msg) {
        Intrinsics.checkNotNullParameter(msg, StringCrypto.decryptString(""));
        e(TAG, msg);
    }

    public final void e(@NonNull String tag, @NonNull String msg) {
        Intrinsics.checkNotNullParameter(tag, StringCrypto.decryptString(""));
        Intrinsics.checkNotNullParameter(msg, StringCrypto.decryptString(""));
        if (debug) {
            Log.e(tag, msg);
        }

    }
}
