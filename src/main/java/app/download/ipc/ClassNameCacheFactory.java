/*
 * Supplies a fresh, empty map from class to page name on each call; the tracker passes the shared
 * INSTANCE to a lazy property so its name cache is created on first use.
 */
package app.download.ipc;

import java.util.HashMap;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import android.support.annotation.NonNull;

final class ClassNameCacheFactory extends Lambda<HashMap<Class<?>, String>> implements Function0<HashMap<Class<?>, String>> {
    public static final ClassNameCacheFactory INSTANCE = new ClassNameCacheFactory();

    @Override
    @NonNull
    public final HashMap<Class<?>, String> invoke() {
        return new HashMap();
    }

    ClassNameCacheFactory() {
        super(0);
    }

}
