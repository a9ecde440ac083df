package app.download.ipc;

import org.aspectj.runtime.internal.Conversions;

/**
 * Boxes the primitive arguments of an advised call into the join point's argument array and
 * unboxes them again in the closure, as aspectjrt's {@link Conversions} does.
 */
public final class BooleanBoxer {
    private BooleanBoxer() {
    }

    public static Object box(boolean value) {
        return Conversions.booleanObject(value);
    }

    public static Object box(int value) {
        return Conversions.intObject(value);
    }

    public static Object boxBoolean(boolean value) {
        return Conversions.booleanObject(value);
    }

    public static Object booleanObject(boolean value) {
        return Conversions.booleanObject(value);
    }

    public static Object boxInt(int value) {
        return Conversions.intObject(value);
    }

    public static Object intObject(int value) {
        return Conversions.intObject(value);
    }

    public static Object boxLong(long value) {
        return Conversions.longObject(value);
    }

    /** Unboxes a boxed boolean or int; the type the caller needs decides which. */
    @SuppressWarnings("unchecked")
    public static <T> T unbox(Object value) {
        return (T) value;
    }

    public static boolean unboxBoolean(Object value) {
        return Conversions.booleanValue(value);
    }

    public static boolean booleanValue(Object value) {
        return Conversions.booleanValue(value);
    }

    public static int unboxInt(Object value) {
        return Conversions.intValue(value);
    }

    public static int intValue(Object value) {
        return Conversions.intValue(value);
    }

    public static long unboxLong(Object value) {
        return Conversions.longValue(value);
    }
}
