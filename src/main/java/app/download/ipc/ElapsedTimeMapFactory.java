package app.download.ipc;

import java.util.HashMap;
import kotlin.jvm.internal.Lambda;

final class ElapsedTimeMapFactory extends Lambda<HashMap<String, Long>> implements Supplier<HashMap<String, Long>> {
    public static final ElapsedTimeMapFactory INSTANCE = new ElapsedTimeMapFactory();

    @Override
    @NonNull
    public final HashMap<String, Long> invoke() {
        return new HashMap();
    }

    ElapsedTimeMapFactory() {
        super(0);
    }

}
