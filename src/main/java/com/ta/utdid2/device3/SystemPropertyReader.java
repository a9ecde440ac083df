/*
 * Reads integer system properties through reflection, looking up the handles once and caching them
 * in static fields. At class load it sets debugEnabled when one property equals 1. Other classes
 * check that flag before writing debug logs.
 */
package com.ta.utdid2.device3;

import java.lang.reflect.Method;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

@SuppressWarnings("unused")
public class SystemPropertyReader {

    private static Class<?> systemPropsClass = null;
    private static Method getStringMethod = null;
    private static Method getIntMethod = null;
    public static boolean debugEnabled = false;

    static {
        // The default of 0 keeps the flag off whenever the property is absent or the lookup fails.
        int debugEnabledSys = SystemPropertyReader.getInt(StringCrypto.decryptString(""), 0);

        debugEnabled = (debugEnabledSys == 1);
    }

    public static int getInt(String key, int def) {
        int result = def;

        initReflection();

        try {
            // If reflection setup failed, getIntMethod is null and this call throws. The error is
            // then reported and def is returned.
            result = (Integer) getIntMethod.invoke(systemPropsClass, key, def);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

        return result;
    }

    private static void initReflection() {
        try {
            if (systemPropsClass == null) {
                systemPropsClass = Class.forName(StringCrypto.decryptString(""));
                getStringMethod = systemPropsClass.getDeclaredMethod(StringCrypto.decryptString(""), new Class[]{
                        String.class
                });
                getIntMethod = systemPropsClass.getDeclaredMethod(StringCrypto.decryptString(""), new Class[]{
                        String.class, int.class
                });
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }
}
