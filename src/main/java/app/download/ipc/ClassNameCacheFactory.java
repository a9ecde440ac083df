package app.download.ipc;

import java.util.HashMap;

final class ClassNameCacheFactory extends LambdaBase<HashMap<Class<?>, String>> implements Supplier<HashMap<Class<?>, String>> {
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
