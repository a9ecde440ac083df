// Stand-in for the vivo push SDK type com.vivo.push.util.AppUtil (not served here): app-level look-ups. No push service here: no public key and no app token are registered.
package com.vivo.push.util;

import android.content.Context;

import java.security.PublicKey;

public final class AppUtil {

    private AppUtil() {
    }

    public static PublicKey getPublicKey(Context context) {
        return null;
    }

    public static String getAppToken(Context context, String packageName) {
        return null;
    }

    public static String resolvePackageName(Context context, String packageName) {
        return packageName;
    }
}
