package app.download.ipc;

import java.util.HashMap;
import kotlin.jvm.internal.Lambda;

final class ClassNameCacheFactory extends Lambda<HashMap<Class<?>, String>> implements Supplier<HashMap<Class<?>, String>> {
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
