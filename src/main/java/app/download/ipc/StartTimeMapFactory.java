package app.download.ipc;

import java.util.HashMap;
import kotlin.jvm.internal.Lambda;

final class StartTimeMapFactory extends Lambda<HashMap<String, Long>> implements Supplier<HashMap<String, Long>> {
    public static final StartTimeMapFactory INSTANCE = new StartTimeMapFactory();

    @Override
    @NonNull
    public final HashMap<String, Long> invoke() {
        return new HashMap();
    }

    StartTimeMapFactory() {
        super(0);
    }

}
