/*
 * Holds mutable analytics session data and turns it into a string map for reporting.
 * Factory.createSession fills a new session from IdGenerator, LaunchManager, the system clock and
 * SessionRecorder, and callers may then change any field through setters. type starts as
 * EventType2.EVENT in the constructor and changes only through setType. equals, hashCode and copy
 * leave type out, so a copy always starts again as EVENT. Because hashCode uses mutable fields, a
 * session changed after it was put in a hash-based collection no longer hashes to where it was
 * stored.
 */
package app.download.ipc;

import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents analytics session data.
 */
public final class AnalyticsSession {
    /**
     * Holds no state; the shared instance is the static field factory.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public static AnalyticsSession createSession$default(Factory instance, EventType2.ActionType actionType, String userKey, int mask, Object marker) {
            return instance.createSession((mask & 1) != 0 ? (EventType2.ActionType) null : actionType, (mask & 2) != 0 ? (String) null : userKey);
        }

        /**
         * Creates a new instance of {@link AnalyticsSession} with the given parameters.
         *
         * @return a new instance of {@link AnalyticsSession}
         */
        @NonNull
        public final AnalyticsSession createSession(@Nullable EventType2.ActionType actionType, @Nullable String userKey) {
            // Every value is fetched anew per call, so two sessions made back to back get separate
            // IdGenerator results and clock readings. appName and deviceId come from
            // LaunchManager's launch type name and launch tag.
            String sessionId = IdGenerator.generateId();
            String appName = LaunchManager.getInstance().getLaunchType().name();
            String deviceId = LaunchManager.getInstance().getLaunchTag();
            // startTime is taken from IdGenerator.nextSequence(), not from the clock; endTime is
            // the wall-clock reading in milliseconds taken on the next line.
            long startTime = IdGenerator.nextSequence();
            long endTime = System.currentTimeMillis();
            String payload = SessionRecorder.Companion.resolveSessionId();
            return new AnalyticsSession(sessionId, actionType, appName, deviceId, startTime, endTime, payload, userKey);
        }
    }

    /**
     * Shared Factory; the null marker only selects the public constructor.
     */
    public static final Factory factory = new Factory(null);

    @Nullable private String sessionId;
    /**
     * Typed as ActionType despite its name; toMap reports it through getType(), and null gives a
     * null value.
     */
    @Nullable private EventType2.ActionType origin;
    @NonNull private String appName;
    @Nullable private String deviceId;
    private long startTime;
    private long endTime;
    @NonNull private String payload;
    @Nullable private String userKey;
    /**
     * Not a constructor argument. It is always EVENT on creation and changes only through setType;
     * equals, hashCode, copy and toString ignore it.
     */
    @NonNull private EventType2 type;

    /**
     * Only appName and payload are checked. type is set last to EventType2.EVENT, whatever the
     * arguments.
     */
    public AnalyticsSession(@Nullable String sessionId, @Nullable EventType2.ActionType origin, @NonNull String appName, @Nullable String deviceId, long startTime, long endTime, @NonNull String payload, @Nullable String userKey) {
        Preconditions2.checkParameterIsNotNull(appName, StringCodec.decode(""));
        Preconditions2.checkParameterIsNotNull(payload, StringCodec.decode(""));
        this.sessionId = sessionId;
        this.origin = origin;
        this.appName = appName;
        this.deviceId = deviceId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.payload = payload;
        this.userKey = userKey;
        this.type = EventType2.EVENT;
    }

    /**
     * Sets the updated session id.
     */
    public final void setSessionId(@Nullable String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * @return the session id.
     */
    @Nullable public final String getSessionId() {
        return this.sessionId;
    }

    /**
     * Sets the updated session category.
     */
    public final void setOrigin(@Nullable EventType2.ActionType actionType) {
        this.origin = actionType;
    }

    /**
     * @return the session category.
     */
    @Nullable public final EventType2.ActionType getOrigin() {
        return this.origin;
    }

    /**
     * @return the session app name.
     */
    @NonNull public final String getAppName() {
        return this.appName;
    }

    public final void setAppName(@NonNull String appName) {
        Preconditions2.checkParameterIsNotNull(appName, StringCodec.decode(""));
        this.appName = appName;
    }

    /**
     * Sets the updated session device id.
     */
    public final void setDeviceId(@Nullable String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @return the session device id.
     */
    @Nullable public final String getDeviceId() {
        return this.deviceId;
    }

    /**
     * Sets the updated session start time.
     */
    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * @return the session start time.
     */
    public final long getStartTime() {
        return this.startTime;
    }

    /**
     * Only mask bits 0x10 and 0x20 are read, and they zero startTime and endTime; e.g. mask 0x30
     * gives both as 0. Other bits and the marker leave the arguments unchanged.
     */
    public AnalyticsSession(String sessionId, EventType2.ActionType origin, String appName, String deviceId, long startTime, long endTime, String payload, String userKey, int mask, DefaultConstructorMarker marker) {
        this(sessionId, origin, appName, deviceId, (mask & 0x10) != 0 ? 0L : startTime, (mask & 0x20) != 0 ? 0L : endTime, payload, userKey);
    }

    /**
     * @return the session end time.
     */
    public final long getEndTime() {
        return this.endTime;
    }

    /**
     * Updates the session end time.
     */
    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Sets the updated session payload.
     */
    public final void setPayload(@NonNull String payload) {
        Preconditions2.checkParameterIsNotNull(payload, StringCodec.decode(""));
        this.payload = payload;
    }

    /**
     * @return the session payload.
     */
    @NonNull public final String getPayload() {
        return this.payload;
    }

    /**
     * @return the user key.
     */
    @Nullable public final String getUserKey() {
        return this.userKey;
    }

    public final void setUserKey(@Nullable String userKey) {
        this.userKey = userKey;
    }

    /**
     * @return the session type.
     */
    @NonNull public final EventType2 getType() {
        return this.type;
    }

    public final void setType(@NonNull EventType2 type) {
        Preconditions2.checkParameterIsNotNull(type, StringCodec.decode(""));
        this.type = type;
    }

    /**
     * Returns the map representation of the session.
     *
     * @return the session parameters in {@link Map}
     */
    @NonNull public final Map<String, String> toMap() {
        // Nine entries in order: sessionId, the type name, origin's getType() or null, appName,
        // LaunchManager's current launch tag, startTime and endTime as decimal text, payload and
        // userKey. deviceId is not among them, while type, ignored by equals, is.
        return MapsKt.mapOf(Pairs.pair(StringCodec.decode(""), this.sessionId), Pairs.pair(StringCodec.decode(""), this.type.name()), Pairs.pair(StringCodec.decode(""), this.origin != null ? this.origin.getType() : null), Pairs.pair(StringCodec.decode(""), this.appName), Pairs.pair(StringCodec.decode(""), LaunchManager.getInstance().getLaunchTag()), Pairs.pair(StringCodec.decode(""), String.valueOf(this.startTime)), Pairs.pair(StringCodec.decode(""), String.valueOf(this.endTime)), Pairs.pair(StringCodec.decode(""), this.payload), Pairs.pair(StringCodec.decode(""), this.userKey));
    }

    @NonNull
    public static AnalyticsSession copy$default(AnalyticsSession session, String sessionId, EventType2.ActionType actionType, String appName, String deviceId, long startTime, long endTime, String payload, String userKey, int mask, Object marker) {
        // Each set bit keeps the session's field instead of the argument: 1 sessionId, 2 origin, 4
        // appName, 8 deviceId, 16 startTime, 32 endTime, 64 payload, 128 userKey. Mask 255 keeps
        // all eight; no bit covers type.
        return session.copy((mask & 1) != 0 ? session.sessionId : sessionId, (mask & 2) != 0 ? session.origin : actionType, (mask & 4) != 0 ? session.appName : appName, (mask & 8) != 0 ? session.deviceId : deviceId, (mask & 16) != 0 ? session.startTime : startTime, (mask & 32) != 0 ? session.endTime : endTime, (mask & 64) != 0 ? session.payload : payload, (mask & 128) != 0 ? session.userKey : userKey);
    }

    @NonNull public final AnalyticsSession copy(@Nullable String sessionId, @Nullable EventType2.ActionType origin, @NonNull String appName, @Nullable String deviceId, long startTime, long endTime, @NonNull String payload, @Nullable String userKey) {
        Preconditions2.checkParameterIsNotNull(appName, StringCodec.decode(""));
        Preconditions2.checkParameterIsNotNull(payload, StringCodec.decode(""));
        // The new session's type is EVENT from the constructor, not this session's type, so a
        // session set to another type loses that type when copied.
        return new AnalyticsSession(sessionId, origin, appName, deviceId, startTime, endTime, payload, userKey);
    }

    /**
     * The getEvent* accessors return the same fields as the plain getters.
     */
    @NonNull public final String getEventPayload() {
        return this.payload;
    }

    @Nullable public final String getEventSessionId() {
        return this.sessionId;
    }

    public final long getEventStartTime() {
        return this.startTime;
    }

    @Nullable public final EventType2.ActionType getEventOrigin() {
        return this.origin;
    }

    @NonNull public final String getEventAppName() {
        return this.appName;
    }

    @Nullable public final String getEventDeviceId() {
        return this.deviceId;
    }

    public final long getEventEndTime() {
        return this.endTime;
    }

    @Nullable public final String getEventUserKey() {
        return this.userKey;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof AnalyticsSession) {
                AnalyticsSession other = (AnalyticsSession) obj;
                // Matches on eight fields, which is every field except type, so two sessions that
                // differ only in type are equal.
                if (!Intrinsics.areEqual(this.sessionId, other.sessionId) || !Intrinsics.areEqual(this.origin, other.origin) || !Intrinsics.areEqual(this.appName, other.appName) || !Intrinsics.areEqual(this.deviceId, other.deviceId) || !(this.startTime == other.startTime) || !(this.endTime == other.endTime) || !Intrinsics.areEqual(this.payload, other.payload) || !Intrinsics.areEqual(this.userKey, other.userKey)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int userKeyHash = 0;
        // 31-multiplier chain over the same eight fields, with nulls as 0 and longs folded high
        // into low: startTime 0x200000003 gives 0x200000003 ^ 2 = 0x200000001, which casts to int
        // 1.
        int hashCode = ((((((((((((((this.sessionId != null ? this.sessionId.hashCode() : 0) * 31) + (this.origin != null ? this.origin.hashCode() : 0)) * 31) + (this.appName != null ? this.appName.hashCode() : 0)) * 31) + (this.deviceId != null ? this.deviceId.hashCode() : 0)) * 31) + ((int) (this.startTime ^ (this.startTime >>> 32)))) * 31) + ((int) (this.endTime ^ (this.endTime >>> 32)))) * 31) + (this.payload != null ? this.payload.hashCode() : 0))) * 31;
        if (this.userKey != null) {
            userKeyHash = this.userKey.hashCode();
        }
        // userKey is added last with no trailing multiply; type never enters the hash.
        return hashCode + userKeyHash;
    }

    @Override
    @NonNull public String toString() {
        // Prints the eight fields between StringCodec.decode strings; type is not printed.
        return StringCodec.decode("") + this.sessionId + StringCodec.decode("") + this.origin + StringCodec.decode("") + this.appName + StringCodec.decode("") + this.deviceId + StringCodec.decode("") + this.startTime + StringCodec.decode("") + this.endTime + StringCodec.decode("") + this.payload + StringCodec.decode("") + this.userKey + StringCodec.decode("");
    }
}
