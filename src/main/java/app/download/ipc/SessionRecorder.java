/*
 * Keeps one process-wide session id and, as a StateListener, logs a session when stopped. start
 * reads the id from the host callback of LaunchManager and sets the base offset of Session.FACTORY
 * to the current time. stop builds a session for the stored id and logs its map through
 * SessionLog. resolveSessionId fills the id from the same callback while it is still unset, so
 * callers can get an id before start runs.
 */
package app.download.ipc;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class SessionRecorder implements StateListener {

    public static final Companion Companion = new Companion(null);

    private static String sessionId = "";

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final String resolveSessionId() {
            // Either the empty string or a second value from StringDecoder counts as unset; any
            // other stored id is returned without asking the callback again.
            if (Intrinsics.areEqual(SessionRecorder.getSessionId(), "")
                    || Intrinsics.areEqual(SessionRecorder.getSessionId(), StringDecoder.decode(""))) {
                AnalyticsHostCallback callback = LaunchManager.getCallback();
                // Fails here when LaunchManager has no callback, before the stored id is touched.
                Intrinsics.checkNotNull(callback, StringDecoder.decode(""));
                String id = callback.getId();
                Intrinsics.checkNotNull(id, StringDecoder.decode(""));
                SessionRecorder.setSessionId(id);
                return id;
            } else {
                return SessionRecorder.getSessionId();
            }
        }

    }

    public static final String getSessionId() {
        return sessionId;
    }

    public static final void setSessionId(String value) {
        sessionId = value;
    }

    @Override
    public void start() {
        AnalyticsHostCallback callback = LaunchManager.getCallback();
        Intrinsics.checkNotNull(callback, StringDecoder.decode(""));
        String id = callback.getId();
        Intrinsics.checkNotNull(id, StringDecoder.decode(""));
        sessionId = id;
        Session.FACTORY.setBaseOffset(System.currentTimeMillis());
    }

    @Override
    public void stop() {
        // If stop runs without an earlier start or resolveSessionId, the session is built with the
        // initial empty id.
        SessionLog.log(StringDecoder.decode(""), Session.FACTORY.createSession(sessionId).toMap());
    }
}
