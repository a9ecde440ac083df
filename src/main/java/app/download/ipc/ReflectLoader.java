/*
 * Reads a public field by name from a nested class found by reflection inside a class whose name
 * is the app's package name plus a decrypted suffix. findInstance scans that class's public member
 * classes for one whose modifier string contains a decrypted token and whose name contains
 * className. It builds that class with its no-argument constructor and caches the instance under
 * className. getStaticFieldValue then reads the field through that instance's class; any failure
 * is reported and yields null.
 */
package app.download.ipc;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class ReflectLoader {

    /**
     * Keyed by the requested className, not the full class name. Only successful lookups are
     * stored, so a failed lookup is retried on every call. It is a plain HashMap with no
     * synchronization.
     */
    private static HashMap<String, Object> instanceCache =
            new HashMap<String, Object>();

    public static Object getStaticFieldValue(final String className,
                                             final String fieldName) {
        return getStaticFieldValue(AppHolder.getApplication(), className, fieldName);
    }

    public static Object getStaticFieldValue(final Context context,
                                             final String className,
                                             final String fieldName) {
        try {
            // When no class matched, result is null and getClass throws. The catch below reports
            // it and the method returns null.
            Object result = findInstance(context, className);
            Class sampleClass = result.getClass();
            Field targetField = sampleClass.getField(fieldName);
            // The Class object is passed as the receiver. For a static field the receiver is
            // ignored; for an instance field, get throws and null is returned.
            result = targetField.get(sampleClass);
            return result;
        } catch (Exception exp) {
            ErrorReporter2.report(exp);
        }

        return null;
    }

    private static Object findInstance(final Context context, final String className) {
        if (instanceCache.containsKey(className)) {
            return instanceCache.get(className);
        }

        try {
            String classPath = context.getPackageName() + StringCrypto.decryptString("");
            Class appClass = Class.forName(classPath);
            Class[] allClasses = appClass.getClasses();
            Class sampleClass;
            for (Class clz : allClasses) {
                int modify = clz.getModifiers();
                String modifyStr = Modifier.toString(modify);
                String name = clz.getName();
                // Substring match: className "Foo" also matches a class named "FooBar", and the
                // first match in getClasses order wins.
                if (modifyStr.contains(StringCrypto.decryptString("")) && name.contains(className)) {
                    sampleClass = clz;
                    Object sampleIns = sampleClass.getConstructor().newInstance();
                    instanceCache.put(className, sampleIns);
                    return instanceCache.get(className);
                }
            }
        } catch (Exception exp) {
            ErrorReporter2.report(exp);
        }

        return null;
    }
}
