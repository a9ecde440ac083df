/*
 * Holds one immutable analytics event (name, type, category, action, label, origin, numeric value,
 * session id and timestamp) and turns it into a string map for reporting. Fields are set once in
 * the constructor, and copy and copy$default are the only ways to vary them; each returns a new
 * instance. toMap reads the launch tag from LaunchManager at call time instead of storing it, so
 * its output depends on that shared state. equals and hashCode both use all nine fields, so equal
 * events always hash alike. Each get* accessor has a getEvent* twin that returns the same field.
 */
package app.download.ipc;

import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents immutable analytics event metadata.
 */
public final class AnalyticsEvent {
    @Nullable private final String name;
    @NonNull private final EventType2 type;
    /**
     * Reported only through its getType() result; a null category puts a null value in toMap.
     */
    @Nullable private final EventType2.ActionType category;
    @Nullable private final String action;
    @Nullable private final String label;
    @NonNull private final String origin;
    /**
     * A primitive, so it is never null; toMap writes it as decimal text, e.g. 42 becomes "42".
     */
    private final long value;
    @Nullable private final String sessionId;
    private final long timestamp;

    public AnalyticsEvent(@Nullable String name, @NonNull EventType2 type, @Nullable EventType2.ActionType category, @Nullable String action, @Nullable String label, @NonNull String origin, long value, @Nullable String sessionId, long timestamp) {
        Preconditions2.checkParameterIsNotNull(type, StringCodec.decode(""));
        Preconditions2.checkParameterIsNotNull(origin, StringCodec.decode(""));
        this.name = name;
        this.type = type;
        this.category = category;
        this.action = action;
        this.label = label;
        this.origin = origin;
        this.value = value;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
    }

    /**
     * Of the mask, only bit 2 is read: when it is set, the type argument is replaced by
     * EventType2.EVENT, so mask 2 with a null type still builds an EVENT. The marker is not read.
     */
    public AnalyticsEvent(String name, EventType2 type, EventType2.ActionType category, String action, String label, String origin, long value, String sessionId, long timestamp, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? EventType2.EVENT : type, category, action, label, origin, value, sessionId, timestamp);
    }

    /**
     * @return the name of event, may be {@code null}.
     */
    @Nullable public final String getName() {
        return this.name;
    }

    /**
     * @return the type of event.
     */
    @NonNull public final EventType2 getType() {
        return this.type;
    }

    /**
     * @return the event category, may be {@code null}.
     */
    @Nullable public final EventType2.ActionType getCategory() {
        return this.category;
    }

    /**
     * @return the event action, may be {@code null}.
     */
    @Nullable public final String getAction() {
        return this.action;
    }

    /**
     * @return the event label, may be {@code null}.
     */
    @Nullable public final String getLabel() {
        return this.label;
    }

    /**
     * @return the event origin.
     */
    @NonNull public final String getOrigin() {
        return this.origin;
    }

    /**
     * @return the event value, may be {@code 0}.
     */
    public final long getValue() {
        return this.value;
    }

    /**
     * @return the optional session id.
     */
    @Nullable public final String getSessionId() {
        return this.sessionId;
    }

    /**
     * @return the event timestamp.
     */
    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Returns the map representation of the event.
     *
     * @return the event data in {@link Map}
     */
    @NonNull public final Map<String, String> toMap() {
        // Nine entries are built from the fields, and action is not among them. The fourth entry
        // is LaunchManager's current launch tag, so two calls can differ if that tag changes.
        // value and timestamp become decimal text, e.g. 1500 becomes "1500". name, category, label
        // and sessionId can yield null values.
        return MapsKt.mapOf(Pairs.pair(StringCodec.decode(""), this.name), Pairs.pair(StringCodec.decode(""), this.type.name()), Pairs.pair(StringCodec.decode(""), this.category != null ? this.category.getType() : null), Pairs.pair(StringCodec.decode(""), LaunchManager.getInstance().getLaunchTag()), Pairs.pair(StringCodec.decode(""), String.valueOf(this.value)), Pairs.pair(StringCodec.decode(""), this.label), Pairs.pair(StringCodec.decode(""), this.origin), Pairs.pair(StringCodec.decode(""), String.valueOf(this.timestamp)), Pairs.pair(StringCodec.decode(""), this.sessionId));
    }

    /**
     * Each set mask bit keeps this event's field instead of the argument: 1 name, 2 type, 4
     * category, 8 action, 16 label, 32 origin, 64 value, 128 sessionId, 256 timestamp. Mask 511
     * sets all nine bits and yields an equal copy; mask 0 takes every value from the arguments.
     */
    @NonNull
    public static AnalyticsEvent copy$default(AnalyticsEvent event, String name, EventType2 type, EventType2.ActionType category, String action, String label, String origin, long value, String sessionId, long timestamp, int mask, Object marker) {
        return event.copy((mask & 1) != 0 ? event.name : name, (mask & 2) != 0 ? event.type : type, (mask & 4) != 0 ? event.category : category, (mask & 8) != 0 ? event.action : action, (mask & 16) != 0 ? event.label : label, (mask & 32) != 0 ? event.origin : origin, (mask & 64) != 0 ? event.value : value, (mask & 128) != 0 ? event.sessionId : sessionId, (mask & 256) != 0 ? event.timestamp : timestamp);
    }

    /**
     * Creates a new event with the given values.
     *
     * @return the new {@link AnalyticsEvent} object.
     */
    @NonNull public final AnalyticsEvent copy(@Nullable String name, @NonNull EventType2 type, @Nullable EventType2.ActionType category, @Nullable String action, @Nullable String label, @NonNull String origin, long value, @Nullable String sessionId, long timestamp) {
        Preconditions2.checkParameterIsNotNull(type, StringCodec.decode(""));
        Preconditions2.checkParameterIsNotNull(origin, StringCodec.decode(""));
        // A new instance is returned even when every argument matches this one, so callers must
        // use the result.
        return new AnalyticsEvent(name, type, category, action, label, origin, value, sessionId, timestamp);
    }

    public final long getEventTimestamp() {
        return this.timestamp;
    }

    public final long getEventValue() {
        return this.value;
    }

    @Nullable public final String getEventName() {
        return this.name;
    }

    @Nullable public final String getEventLabel() {
        return this.label;
    }

    @NonNull public final EventType2 getEventType() {
        return this.type;
    }

    @Nullable public final EventType2.ActionType getEventCategory() {
        return this.category;
    }

    @Nullable public final String getEventAction() {
        return this.action;
    }

    @NonNull public final String getEventOrigin() {
        return this.origin;
    }

    @Nullable public final String getEventSessionId() {
        return this.sessionId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Identity short-circuits to true. Otherwise another AnalyticsEvent must match on all nine
        // fields, with value and timestamp compared as raw longs. Intrinsics.areEqual treats two
        // nulls as equal.
        if (this != obj) {
            if (obj instanceof AnalyticsEvent) {
                AnalyticsEvent other = (AnalyticsEvent) obj;
                if (!Intrinsics.areEqual(this.name, other.name) || !Intrinsics.areEqual(this.type, other.type) || !Intrinsics.areEqual(this.category, other.category) || !Intrinsics.areEqual(this.action, other.action) || !Intrinsics.areEqual(this.label, other.label) || !Intrinsics.areEqual(this.origin, other.origin) || !(this.value == other.value) || !Intrinsics.areEqual(this.sessionId, other.sessionId) || !(this.timestamp == other.timestamp)) {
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
        int sessionHash = 0;
        // Standard 31-multiplier chain in field order, where a null field contributes 0; the
        // result is multiplied once more so value can be added next.
        int result = (((((((((((this.name != null ? this.name.hashCode() : 0) * 31) + (this.type != null ? this.type.hashCode() : 0)) * 31) + (this.category != null ? this.category.hashCode() : 0)) * 31) + (this.action != null ? this.action.hashCode() : 0)) * 31) + (this.label != null ? this.label.hashCode() : 0)) * 31) + (this.origin != null ? this.origin.hashCode() : 0)) * 31;
        // A long folds its high half into its low half: value 0x100000001 gives 0x100000001 ^ 1 =
        // 0x100000000, which casts to int 0.
        result = (result + (int) (this.value ^ (this.value >>> 32))) * 31;
        if (this.sessionId != null) {
            sessionHash = this.sessionId.hashCode();
        }
        result = result + sessionHash;
        // timestamp is folded the same way and added last, with no further multiply.
        return (result * 31) + ((int) (this.timestamp ^ (this.timestamp >>> 32)));
    }

    @Override
    @NonNull public String toString() {
        // Field values are joined between StringCodec.decode strings; null fields print as "null"
        // through string concatenation.
        return StringCodec.decode("") + this.name + StringCodec.decode("") + this.type + StringCodec.decode("") + this.category + StringCodec.decode("") + this.action + StringCodec.decode("") + this.label + StringCodec.decode("") + this.origin + StringCodec.decode("") + this.value + StringCodec.decode("") + this.sessionId + StringCodec.decode("") + this.timestamp + StringCodec.decode("");
    }
}
