/*
 * Returns a new empty map from page name to start time in milliseconds on each call; the tracker's
 * lazy startTimes map is built from this shared INSTANCE.
 */
package app.download.ipc;

import java.util.HashMap;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import android.support.annotation.NonNull;

final class StartTimeMapFactory extends Lambda<HashMap<String, Long>> implements Function0<HashMap<String, Long>> {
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
