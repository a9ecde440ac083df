/*
 * Holds one immutable ad tracking record of eleven values, with data-class style positional
 * accessors, copying and value equality. The primary constructor stores values as given; the
 * mask-taking constructor and copy$default pick defaults bit by bit, and copy builds a fresh
 * event. toMap flattens the record into string pairs for logging and adds the launch tag that
 * LaunchManager holds at the moment of the call.
 */
package app.download.ipc;

import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class TrackEvent {

    @NonNull
    private final EventCategory placement;
    private final long timestamp;
    @NonNull
    private final EventType2 adType;
    @NonNull
    private final String sessionId;
    @Nullable
    private final EventType2.AdCategory adCategory;
    @Nullable
    private final String requestId;
    @Nullable
    private final String source;
    private final long expiry;
    @Nullable
    private final String extra;
    @Nullable
    private final String tag;
    @Nullable
    private final String adUnitId;

    /**
     * Stores the arguments without checks: the NonNull annotations are not enforced here, so a
     * null adType or placement only fails later, for example when toMap calls name().
     */
    public TrackEvent(@Nullable String tag, @NonNull EventType2 adType, @Nullable EventType2.AdCategory adCategory,
            @NonNull EventCategory placement, @Nullable String requestId, @Nullable String adUnitId, long timestamp,
            long expiry, @NonNull String sessionId, @Nullable String source, @Nullable String extra) {
        this.tag = tag;
        this.adType = adType;
        this.adCategory = adCategory;
        this.placement = placement;
        this.requestId = requestId;
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
        this.expiry = expiry;
        this.sessionId = sessionId;
        this.source = source;
        this.extra = extra;
    }

    // Default-argument constructor: the 0x2 bit of the mask selects the AD event type.
    public TrackEvent(String tag, EventType2 adType, EventType2.AdCategory adCategory, EventCategory placement,
            String requestId, String adUnitId, long timestamp, long expiry, String sessionId, String source,
            String extra, int mask, DefaultConstructorMarker marker) {
        // Only bit 0x2 is read, so mask 0x3 still passes tag through as given and replaces adType
        // with AD.
        this(tag, (mask & 2) != 0 ? EventType2.AD : adType, adCategory, placement, requestId, adUnitId, timestamp,
                expiry, sessionId, source, extra);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @NonNull
    public final String getSessionId() {
        return this.sessionId;
    }

    @Nullable
    public final String getRequestId() {
        return this.requestId;
    }

    @NonNull
    public final EventCategory getPlacement() {
        return this.placement;
    }

    @Nullable
    public final EventType2.AdCategory getAdCategory() {
        return this.adCategory;
    }

    @Nullable
    public final String getAdUnitId() {
        return this.adUnitId;
    }

    @NonNull
    public final EventType2 getAdType() {
        return this.adType;
    }

    public final long getExpiry() {
        return this.expiry;
    }

    @Nullable
    public final String getSource() {
        return this.source;
    }

    @Nullable
    public final String getExtra() {
        return this.extra;
    }

    @Nullable
    public final String getTag() {
        return this.tag;
    }

    @NonNull
    public final Map<String, String> toMap() {
        // Builds eleven pairs in a fixed order. requestId is not among them, while the launch tag
        // is read from LaunchManager on each call, so two calls on one event differ if that tag
        // changes. The longs become decimal strings, and a null adCategory gives a null value.
        return MapUtils.toMap(
                Pairs.of(StringDecoder.decode(""), this.tag),
                Pairs.of(StringDecoder.decode(""), this.adType.name()),
                Pairs.of(StringDecoder.decode(""), (this.adCategory != null) ? this.adCategory.getType() : null),
                Pairs.of(StringDecoder.decode(""), this.placement.name()),
                Pairs.of(StringDecoder.decode(""), LaunchManager.getInstance().getLaunchTag()),
                Pairs.of(StringDecoder.decode(""), this.adUnitId),
                Pairs.of(StringDecoder.decode(""), String.valueOf(this.timestamp)),
                Pairs.of(StringDecoder.decode(""), this.sessionId),
                Pairs.of(StringDecoder.decode(""), String.valueOf(this.expiry)),
                Pairs.of(StringDecoder.decode(""), this.source),
                Pairs.of(StringDecoder.decode(""), this.extra)
        );
    }

    // Copy with defaults: each set bit of the mask keeps the corresponding value of the given event.
    @NonNull
    public static TrackEvent copy$default(TrackEvent event, String tag, EventType2 adType,
            EventType2.AdCategory adCategory, EventCategory placement, String requestId, String adUnitId,
            long timestamp, long expiry, String sessionId, String source, String extra, int mask, Object marker) {
        // For example, mask 0x41 keeps event.tag and event.timestamp and takes the other nine
        // values from the arguments; mask 0x7FF ignores every argument and gives a copy equal to
        // the event.
        return event.copy((mask & 1) != 0 ? event.tag : tag, (mask & 2) != 0 ? event.adType : adType,
                (mask & 4) != 0 ? event.adCategory : adCategory, (mask & 8) != 0 ? event.placement : placement,
                (mask & 0x10) != 0 ? event.requestId : requestId, (mask & 0x20) != 0 ? event.adUnitId : adUnitId,
                (mask & 0x40) != 0 ? event.timestamp : timestamp, (mask & 0x80) != 0 ? event.expiry : expiry,
                (mask & 0x100) != 0 ? event.sessionId : sessionId, (mask & 0x200) != 0 ? event.source : source,
                (mask & 0x400) != 0 ? event.extra : extra);
    }

    @NonNull
    public final TrackEvent copy(@Nullable String tag, @NonNull EventType2 adType,
            @Nullable EventType2.AdCategory adCategory, @NonNull EventCategory placement, @Nullable String requestId,
            @Nullable String adUnitId, long timestamp, long expiry, @NonNull String sessionId,
            @Nullable String source, @Nullable String extra) {
        // Returns a new instance on every call, so compare it to the source with equals, not ==.
        return new TrackEvent(tag, adType, adCategory, placement, requestId, adUnitId, timestamp, expiry, sessionId,
                source, extra);
    }

    /**
     * componentN accessors follow constructor parameter order, not their order in this file:
     * component7 is timestamp, component8 expiry and component9 sessionId.
     */
    @Nullable
    public final String component1() {
        return this.tag;
    }

    @NonNull
    public final EventType2 component2() {
        return this.adType;
    }

    @Nullable
    public final EventType2.AdCategory component3() {
        return this.adCategory;
    }

    @NonNull
    public final EventCategory component4() {
        return this.placement;
    }

    public final long component8() {
        return this.expiry;
    }

    @NonNull
    public final String component9() {
        return this.sessionId;
    }

    @Nullable
    public final String component5() {
        return this.requestId;
    }

    @Nullable
    public final String component6() {
        return this.adUnitId;
    }

    public final long component7() {
        return this.timestamp;
    }

    @Nullable
    public final String component10() {
        return this.source;
    }

    @Nullable
    public final String component11() {
        return this.extra;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // A reference match returns true at once; otherwise all eleven fields must match, objects
        // through null-tolerant Intrinsics.areEqual and the two longs by value.
        if (this != o) {
            if (o instanceof TrackEvent) {
                TrackEvent other = (TrackEvent) o;
                if (Intrinsics.areEqual(tag, other.tag) && Intrinsics.areEqual(adType, other.adType)
                        && Intrinsics.areEqual(adCategory, other.adCategory)
                        && Intrinsics.areEqual(placement, other.placement)
                        && Intrinsics.areEqual(requestId, other.requestId)
                        && Intrinsics.areEqual(adUnitId, other.adUnitId) && timestamp == other.timestamp
                        && expiry == other.expiry && Intrinsics.areEqual(sessionId, other.sessionId)
                        && Intrinsics.areEqual(source, other.source)
                        && Intrinsics.areEqual(extra, other.extra)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order and multiplies by 31 between steps, so events that
        // are equal hash alike; a null object adds 0.
        int result = (tag != null ? tag.hashCode() : 0) * 31;
        result = (result + (adType != null ? adType.hashCode() : 0)) * 31;
        result = (result + (adCategory != null ? adCategory.hashCode() : 0)) * 31;
        result = (result + (placement != null ? placement.hashCode() : 0)) * 31;
        result = (result + (requestId != null ? requestId.hashCode() : 0)) * 31;
        result = (result + (adUnitId != null ? adUnitId.hashCode() : 0)) * 31;
        // Each long is cut to an int by xoring its high and low halves: timestamp 0x100000002
        // gives (int)(0x100000002 ^ 0x1) = 3.
        result = (((result + (int) (timestamp ^ timestamp >>> 32)) * 31 + (int) (expiry ^ expiry >>> 32)) * 31
                + (sessionId != null ? sessionId.hashCode() : 0)) * 31;
        result = (result + (source != null ? source.hashCode() : 0)) * 31;
        return result + (extra != null ? extra.hashCode() : 0);
    }

    @Override
    @NonNull
    public String toString() {
        // Fields appear in constructor order between labels from StringDecoder; string
        // concatenation prints a null field as the text null.
        return StringDecoder.decode("") + tag + StringDecoder.decode("") + adType + StringDecoder.decode("")
                + adCategory + StringDecoder.decode("") + placement + StringDecoder.decode("") + requestId
                + StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + timestamp
                + StringDecoder.decode("") + expiry + StringDecoder.decode("") + sessionId
                + StringDecoder.decode("") + source + StringDecoder.decode("") + extra + StringDecoder.decode("");
    }

}
