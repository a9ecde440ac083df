/*
 * Looks up Android resource ids by name through Resources.getIdentifier, which yields 0 when
 * nothing matches. Every method also returns 0 after reporting any exception from the lookup. Each
 * passes a type string from StringCrypto.decryptString. Five of them search the context's own
 * package, while getResourceId and findResourceIdInPackage take the package name from the caller.
 */
package app.download.ipc;

import android.content.Context;

public class ResourceUtils {

    /**
     * A null context or name throws inside the try block, so it is reported and yields 0, just
     * like a missing resource; callers cannot tell the two cases apart.
     */
    public static int getLayoutId(Context context, String name) {
        try {
            return context.getResources().getIdentifier(name, StringCrypto.decryptString(""), context.getPackageName());
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return 0;
        }
    }

    /**
     * Returns 0 on any failure, so callers should treat 0 as not found before using the id.
     */
    public static int findResourceId(Context context, String name) {
        try {
            return context.getResources().getIdentifier(name, StringCrypto.decryptString(""), context.getPackageName());
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return 0;
        }
    }

    /**
     * The package is searched instead of the context's own; an unknown package or a name absent
     * from it yields 0.
     */
    public static int getResourceId(Context context, String name, String packageName) {
        try {
            return context.getResources().getIdentifier(name, StringCrypto.decryptString(""), packageName);
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return 0;
        }
    }

    public static int lookupResourceId(Context context, String name) {
        try {
            return context.getResources().getIdentifier(name, StringCrypto.decryptString(""), context.getPackageName());
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return 0;
        }
    }

    public static int getResourceIdByName(Context context, String name) {
        try {
            return context.getResources().getIdentifier(name, StringCrypto.decryptString(""), context.getPackageName());
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return 0;
        }
    }

    public static int resolveResourceId(Context context, String name) {
        try {
            return context.getResources().getIdentifier(name, StringCrypto.decryptString(""), context.getPackageName());
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return 0;
        }
    }

    /**
     * Same lookup as getResourceId, with the package supplied by the caller.
     */
    public static int findResourceIdInPackage(Context context, String name, String packageName) {
        try {
            return context.getResources().getIdentifier(name, StringCrypto.decryptString(""), packageName);
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return 0;
        }
    }
}
