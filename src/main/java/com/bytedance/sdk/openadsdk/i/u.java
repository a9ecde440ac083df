/*
 * Looks up resource ids by name and type in the app's own package, and loads string, drawable,
 * color and integer values by name. Each id method passes the name and a fixed type string to the
 * private a(Context,String,String), which calls Resources.getIdentifier with the cached package
 * name; the value loaders first get the id, then read the value from the given context's
 * resources.
 */
package com.bytedance.sdk.openadsdk.i;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.download.ipc.StringCrypto;

public final class u {
    /**
     * Set from the first context that needs an id lookup and reused afterwards, whatever context
     * later calls pass.
     */
    private static Resources b;
    private static String a;

    /**
     * The package name is taken from the first context and kept for the life of the process.
     */
    private static String a(Context context) {
        if (a == null) {
            a = context.getPackageName();
        }

        return a;
    }

    private static int a(Context context, String name, String typeName) {
        if (b == null) {
            b = context.getResources();
        }

        // getIdentifier returns 0 when the package has no resource with this name and type.
        return b.getIdentifier(name, typeName, a(context));
    }

    public static String a(Context context, String resName) {
        // A 0 id from an unknown name makes getString throw Resources.NotFoundException, which
        // reaches the caller; getDrawable, getColor and getInteger below behave the same way.
        return context.getResources().getString(b(context, resName));
    }

    public static int b(Context context, String resName) {
        return a(context, resName, StringCrypto.decryptString(""));
    }

    public static Drawable c(Context context, String resName) {
        return context.getResources().getDrawable(d(context, resName));
    }

    public static int d(Context context, String resName) {
        return a(context, resName, StringCrypto.decryptString(""));
    }

    public static int e(Context context, String resName) {
        return a(context, resName, StringCrypto.decryptString(""));
    }

    public static int f(Context context, String resName) {
        return a(context, resName, StringCrypto.decryptString(""));
    }

    public static int g(Context context, String resName) {
        return a(context, resName, StringCrypto.decryptString(""));
    }

    public static int h(Context context, String resName) {
        return a(context, resName, StringCrypto.decryptString(""));
    }

    public static int i(Context context, String resName) {
        return context.getResources().getColor(j(context, resName));
    }

    public static int j(Context context, String resName) {
        return a(context, resName, StringCrypto.decryptString(""));
    }

    public static int k(Context context, String resName) {
        return a(context, resName, StringCrypto.decryptString(""));
    }

    public static int l(Context context, String resName) {
        return context.getResources().getInteger(k(context, resName));
    }
}
