package zs.sf.id.fm;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null and equality checks the beans were compiled with, done by kotlin-stdlib's Intrinsics.
 */
public final class ParamChecker {

    private ParamChecker() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwNpe() {
        Intrinsics.throwNpe();
    }
}
