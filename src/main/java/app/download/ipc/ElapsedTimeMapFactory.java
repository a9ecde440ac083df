package app.download.ipc;

import java.util.HashMap;

final class ElapsedTimeMapFactory extends LambdaBase<HashMap<String, Long>> implements Supplier<HashMap<String, Long>> {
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
