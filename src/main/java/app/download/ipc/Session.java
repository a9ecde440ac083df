/*
 * Models one session record: app and user identifiers, an optional tag and five long values, plus
 * a base offset kept in a static field and shared by every instance. Factory.createSession builds
 * a record from the current wall-clock time, that base offset, LaunchManager's launch type and
 * tag, and a sequence number from IdGenerator. toMap then turns a record into string pairs for
 * reporting. copy, copy$default and the mask-taking constructor fill in arguments the caller
 * leaves out, and equals and hashCode cover all eight stored properties. Until setBaseOffset runs,
 * the offset is -1, so createSession's elapsed value comes out as now + 1.
 */
package app.download.ipc;

import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class Session {

    /**
     * Callers reach createSession and the base offset through this single instance; passing null
     * selects the marker constructor.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Shared by all sessions. Factory.createSession subtracts it from the current time and also
     * stores it in the new record's foreground slot.
     */
    private static long baseOffset = -1L;
    private long duration;
    @android.support.annotation.NonNull
    private final EventType2 kind;
    @android.support.annotation.NonNull
    private String appId;
    @android.support.annotation.NonNull
    private String userId;
    @android.support.annotation.Nullable
    private String tag;
    private long sessionStart;
    private long sessionEnd;
    private long foreground;
    private long background;

    /**
     * Preconditions2 rejects a null appId or userId before anything is assigned. tag may be null.
     */
    public Session(@android.support.annotation.NonNull String appId, @android.support.annotation.NonNull String userId, @android.support.annotation.Nullable String tag, long sessionStart, long sessionEnd, long foreground, long background, long duration) {
        app.download.ipc.Preconditions2.checkParameterIsNotNull(appId, app.download.ipc.StringCrypto.decryptString(""));
        app.download.ipc.Preconditions2.checkParameterIsNotNull(userId, app.download.ipc.StringCrypto.decryptString(""));
        this.appId = appId;
        this.userId = userId;
        this.tag = tag;
        this.sessionStart = sessionStart;
        this.sessionEnd = sessionEnd;
        this.foreground = foreground;
        this.background = background;
        this.duration = duration;
        this.kind = EventType2.SESSION;
    }

    public static final long getBaseOffset() {
        return baseOffset;
    }

    public static final void setBaseOffset(long offset) {
        baseOffset = offset;
    }

    @android.support.annotation.NonNull
    public final String getAppId() {
        return this.appId;
    }

    public final void setAppId(@android.support.annotation.NonNull String value) {
        app.download.ipc.Preconditions2.checkParameterIsNotNull(value, app.download.ipc.StringCrypto.decryptString(""));
        this.appId = value;
    }

    @android.support.annotation.NonNull
    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(@android.support.annotation.NonNull String value) {
        app.download.ipc.Preconditions2.checkParameterIsNotNull(value, app.download.ipc.StringCrypto.decryptString(""));
        this.userId = value;
    }

    @android.support.annotation.Nullable
    public final String getTag() {
        return this.tag;
    }

    public final void setTag(@android.support.annotation.Nullable String value) {
        this.tag = value;
    }

    public final long getSessionStart() {
        return this.sessionStart;
    }

    public final void setSessionStart(long value) {
        this.sessionStart = value;
    }

    public final long getSessionEnd() {
        return this.sessionEnd;
    }

    public final void setSessionEnd(long value) {
        this.sessionEnd = value;
    }

    public final long getForeground() {
        return this.foreground;
    }

    public final void setForeground(long value) {
        this.foreground = value;
    }

    public final long getBackground() {
        return this.background;
    }

    public final void setBackground(long value) {
        this.background = value;
    }

    // Bits 3..7 of mask select a default of 0 for the corresponding long argument.
    public Session(String appId, String userId, String tag, long sessionStart, long sessionEnd, long foreground, long background, long duration, int mask, DefaultConstructorMarker marker) {
        // For example, mask 136 (8 | 128) turns sessionStart and duration into 0 and passes the
        // other longs through. The low three bits are ignored because the strings are forwarded
        // unchanged.
        this(appId, userId, tag, (mask & 8) != 0 ? 0L : sessionStart, (mask & 16) != 0 ? 0L : sessionEnd, (mask & 32) != 0 ? 0L : foreground, (mask & 64) != 0 ? 0L : background, (mask & 128) != 0 ? 0L : duration);
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long value) {
        this.duration = value;
    }

    @android.support.annotation.NonNull
    public final EventType2 getKind() {
        return this.kind;
    }

    @android.support.annotation.NonNull
    public final Map<String, String> toMap() {
        LaunchManager launchManager = LaunchManager.getInstance();
        app.download.ipc.Preconditions2.checkExpressionValueIsNotNull(launchManager, app.download.ipc.StringCrypto.decryptString(""));
        // The third pair takes its value from LaunchManager's current launch tag, not from this
        // record's tag field, so setTag does not change the map. Each long is written as a decimal
        // string.
        return MapUtils.toMap(TuplesKt.to(app.download.ipc.StringCrypto.decryptString(""), this.appId), TuplesKt.to(app.download.ipc.StringCrypto.decryptString(""), this.userId), TuplesKt.to(app.download.ipc.StringCrypto.decryptString(""), launchManager.getLaunchTag()), TuplesKt.to(app.download.ipc.StringCrypto.decryptString(""), String.valueOf(this.sessionStart)), TuplesKt.to(app.download.ipc.StringCrypto.decryptString(""), String.valueOf(this.sessionEnd)), TuplesKt.to(app.download.ipc.StringCrypto.decryptString(""), String.valueOf(this.foreground)), TuplesKt.to(app.download.ipc.StringCrypto.decryptString(""), String.valueOf(this.background)), TuplesKt.to(app.download.ipc.StringCrypto.decryptString(""), String.valueOf(this.duration)));
    }

    // Bits 0..7 of mask keep the session's own value instead of the given argument.
    @android.support.annotation.NonNull
    public static Session copy$default(Session session, String appId, String userId, String tag, long sessionStart, long sessionEnd, long foreground, long background, long duration, int mask, Object unused) {
        // For example, mask 9 (1 | 8) keeps this session's appId and sessionStart and takes every
        // other value from the arguments. The trailing Object is ignored.
        return session.copy((mask & 1) != 0 ? session.appId : appId, (mask & 2) != 0 ? session.userId : userId, (mask & 4) != 0 ? session.tag : tag, (mask & 8) != 0 ? session.sessionStart : sessionStart, (mask & 16) != 0 ? session.sessionEnd : sessionEnd, (mask & 32) != 0 ? session.foreground : foreground, (mask & 64) != 0 ? session.background : background, (mask & 128) != 0 ? session.duration : duration);
    }

    @android.support.annotation.NonNull
    public final Session copy(@android.support.annotation.NonNull String appId, @android.support.annotation.NonNull String userId, @android.support.annotation.Nullable String tag, long sessionStart, long sessionEnd, long foreground, long background, long duration) {
        app.download.ipc.Preconditions2.checkParameterIsNotNull(appId, app.download.ipc.StringCrypto.decryptString(""));
        app.download.ipc.Preconditions2.checkParameterIsNotNull(userId, app.download.ipc.StringCrypto.decryptString(""));
        // Builds a new instance and leaves the receiver unchanged. The null checks above apply to
        // the merged values as well.
        return new Session(appId, userId, tag, sessionStart, sessionEnd, foreground, background, duration);
    }

    /**
     * This getter and the six below it return the same fields as the plain getters above, under a
     * second set of names.
     */
    public final long getDurationMillis() {
        return this.duration;
    }

    public final long getForegroundTime() {
        return this.foreground;
    }

    public final long getSessionStartTime() {
        return this.sessionStart;
    }

    @android.support.annotation.NonNull
    public final String getAppIdValue() {
        return this.appId;
    }

    @android.support.annotation.NonNull
    public final String getUserIdValue() {
        return this.userId;
    }

    @android.support.annotation.Nullable
    public final String getTagValue() {
        return this.tag;
    }

    public final long getSessionEndValue() {
        return this.sessionEnd;
    }

    public final long getBackgroundValue() {
        return this.background;
    }

    @Override
    public boolean equals(@android.support.annotation.Nullable Object o) {
        if (this != o) {
            if (o instanceof Session) {
                Session other = (Session) o;
                // Intrinsics.areEqual handles a null tag on either side. The longs are compared
                // with ==. Two sessions that differ only in identity are still equal.
                if (Intrinsics.areEqual((Object) this.appId, (Object) other.appId) && Intrinsics.areEqual((Object) this.userId, (Object) other.userId) && Intrinsics.areEqual((Object) this.tag, (Object) other.tag) && this.sessionStart == other.sessionStart && this.sessionEnd == other.sessionEnd && this.foreground == other.foreground && this.background == other.background && this.duration == other.duration) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        String appId = this.appId;
        // Combines the fields in the same order as equals, multiplying by 31 at each step and
        // counting a null string as 0.
        int result = (appId != null ? appId.hashCode() : 0) * 31;
        String userId = this.userId;
        result = (result + (userId != null ? userId.hashCode() : 0)) * 31;
        String tag = this.tag;
        result = (result + (tag != null ? tag.hashCode() : 0)) * 31;
        long sessionStart = this.sessionStart;
        long sessionEnd = this.sessionEnd;
        long foreground = this.foreground;
        long background = this.background;
        long duration = this.duration;
        // Each long is folded the way Long.hashCode does it, (int)(v ^ v >>> 32). For v = 1L << 32
        // that gives (int)((1L << 32) ^ 1) = 1.
        return ((((result + (int) (sessionStart ^ sessionStart >>> 32)) * 31 + (int) (sessionEnd ^ sessionEnd >>> 32)) * 31 + (int) (foreground ^ foreground >>> 32)) * 31 + (int) (background ^ background >>> 32)) * 31 + (int) (duration ^ duration >>> 32);
    }

    @Override
    @android.support.annotation.NonNull
    public String toString() {
        // Joins fixed text fragments with all eight values in field order. A null tag prints as
        // "null".
        return app.download.ipc.StringCrypto.decryptString("") + this.appId + app.download.ipc.StringCrypto.decryptString("") + this.userId + app.download.ipc.StringCrypto.decryptString("") + this.tag + app.download.ipc.StringCrypto.decryptString("") + this.sessionStart + app.download.ipc.StringCrypto.decryptString("") + this.sessionEnd + app.download.ipc.StringCrypto.decryptString("") + this.foreground + app.download.ipc.StringCrypto.decryptString("") + this.background + app.download.ipc.StringCrypto.decryptString("") + this.duration + app.download.ipc.StringCrypto.decryptString("");
    }

    /**
     * Holds no state of its own. The offset accessors forward to Session's static field, so every
     * caller sees the same value.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final long getBaseOffset() {
            return Session.getBaseOffset();
        }

        public final void setBaseOffset(long offset) {
            Session.setBaseOffset(offset);
        }

        @android.support.annotation.NonNull
        public final Session createSession(@android.support.annotation.NonNull String appId) {
            app.download.ipc.Preconditions2.checkParameterIsNotNull(appId, app.download.ipc.StringCrypto.decryptString(""));
            long now = System.currentTimeMillis();
            // For example, with a base offset of 1000 and now equal to 5000, elapsed is 4000.
            long elapsed = now - this.getBaseOffset();
            LaunchManager launchManager = LaunchManager.getInstance();
            app.download.ipc.Preconditions2.checkExpressionValueIsNotNull(launchManager, app.download.ipc.StringCrypto.decryptString(""));
            String launchType = launchManager.getLaunchType().name();
            LaunchManager tagManager = LaunchManager.getInstance();
            app.download.ipc.Preconditions2.checkExpressionValueIsNotNull(tagManager, app.download.ipc.StringCrypto.decryptString(""));
            String launchTag = tagManager.getLaunchTag();
            long sequence = IdGenerator.nextSequence();
            // The userId slot receives the launch type's enum name, and the tag slot receives the
            // launch tag. sessionStart holds the sequence number, sessionEnd and background both
            // hold now, foreground holds the base offset, and duration holds elapsed. With the
            // numbers above, that gives 5000, 1000, 5000 and 4000.
            return new Session(appId, launchType, launchTag, sequence, now, this.getBaseOffset(), now, elapsed);
        }


    }
}
