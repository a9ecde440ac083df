/*
 * Lazy initializer that returns whatever PageTracker.Companion.getInstance() yields; the tracker's
 * tracker property resolves through it on first use.
 */
package app.download.ipc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import android.support.annotation.NonNull;

final class TrackerFactory extends Lambda<PageTracker> implements Function0<PageTracker> {
    public static final TrackerFactory INSTANCE = new TrackerFactory();

    @Override
    @NonNull
    public final PageTracker invoke() {
        return PageTracker.Companion.getInstance();
    }

    TrackerFactory() {
        super(0);
    }

}
