/*
 * Value object for one tracking event with Kotlin data-class style members. It has a full
 * constructor, a bit-mask constructor and copy$default for default arguments, field-wise equals
 * and hashCode, and toMap, which flattens the event into string pairs tagged with the current
 * launch tag. origin, label and eventType are declared non-null and pass through Checks on their
 * setters, the constructor and copy; every other text field may be null.
 */
package app.download.ipc;

import java.util.Map;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.Nullable;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingEvent {
    @Nullable
    private String name;
    @Nullable
    private EventType2.ActionType type;
    @NotNull
    private EventCategory origin;
    @Nullable
    private String category;
    @Nullable
    private String action;
    /**
     * startTime and duration have no unit enforced here; the Millis getters only read them back,
     * and toMap writes them as decimal text.
     */
    private long startTime;
    private long duration;
    @NotNull
    private String label;
    @Nullable
    private String value;
    @Nullable
    private String extra;
    @Nullable
    private String referrer;
    /**
     * eventType is not a constructor parameter and is left out of equals, hashCode and toString,
     * so two events that differ only in eventType compare equal.
     */
    @NotNull
    private EventType2 eventType;

    public TrackingEvent(@Nullable String name, @Nullable EventType2.ActionType type, @NotNull EventCategory origin, @Nullable String category, @Nullable String action, long startTime, long duration, @NotNull String label, @Nullable String value, @Nullable String extra, @Nullable String referrer) {
        // origin and label are checked before any field is assigned.
        Checks.checkParameterNotNull(origin, StringCrypto.decryptString(""));
        Checks.checkParameterNotNull(label, StringCrypto.decryptString(""));
        this.name = name;
        this.type = type;
        this.origin = origin;
        this.category = category;
        this.action = action;
        this.startTime = startTime;
        this.duration = duration;
        this.label = label;
        this.value = value;
        this.extra = extra;
        this.referrer = referrer;
        // Because eventType is fixed here, every new event, including one made by copy, starts as
        // EVENT until setEventType changes it.
        this.eventType = EventType2.EVENT;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    public final void setType(@Nullable EventType2.ActionType type) {
        this.type = type;
    }

    @Nullable
    public final EventType2.ActionType getType() {
        return type;
    }

    public final void setOrigin(@NotNull EventCategory origin) {
        // Passes origin through the same Checks call the constructor uses before storing it.
        Checks.checkParameterNotNull(origin, StringCrypto.decryptString(""));
        this.origin = origin;
    }

    @NotNull
    public final EventCategory getOrigin() {
        return origin;
    }

    public final void setCategory(@Nullable String category) {
        this.category = category;
    }

    @Nullable
    public final String getCategory() {
        return category;
    }

    @Nullable
    public final String getAction() {
        return action;
    }

    public final void setAction(@Nullable String action) {
        this.action = action;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final long getStartTime() {
        return startTime;
    }

    // Default-argument constructor: bits 0x20 and 0x40 of the mask reset start time and duration to 0.
    public TrackingEvent(String name, EventType2.ActionType type, EventCategory origin, String category, String action, long startTime, long duration, String label, String value, String extra, String referrer, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x60 passes 0 for both times whatever was supplied, while mask 0x20 alone
        // keeps the given duration. Other mask bits have no effect in this constructor.
        this(name, type, origin, category, action, (mask & 0x20) != 0 ? 0L : startTime, (mask & 0x40) != 0 ? 0L : duration, label, value, extra, referrer);
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final long getDuration() {
        return duration;
    }

    @NotNull
    public final String getLabel() {
        return label;
    }

    public final void setLabel(@NotNull String label) {
        // label goes through the same check as in the constructor before it replaces the stored
        // value.
        Checks.checkParameterNotNull(label, StringCrypto.decryptString(""));
        this.label = label;
    }

    public final void setValue(@Nullable String value) {
        this.value = value;
    }

    @Nullable
    public final String getValue() {
        return value;
    }

    @Nullable
    public final String getExtra() {
        return extra;
    }

    public final void setExtra(@Nullable String extra) {
        this.extra = extra;
    }

    public final void setReferrer(@Nullable String referrer) {
        this.referrer = referrer;
    }

    @Nullable
    public final String getReferrer() {
        return referrer;
    }

    @NotNull
    public final EventType2 getEventType() {
        return eventType;
    }

    public final void setEventType(@NotNull EventType2 eventType) {
        // The check keeps the non-null contract that toMap relies on when it calls
        // eventType.name().
        Checks.checkParameterNotNull(eventType, StringCrypto.decryptString(""));
        this.eventType = eventType;
    }

    @NotNull
    public final Map<String, String> toMap() {
        // Twelve pairs are built in a fixed order. A null field becomes a null map value rather
        // than being dropped.
        Pair[] entries = new Pair[12];
        entries[0] = TuplesKt.to(StringCrypto.decryptString(""), this.name);
        // eventType and origin are emitted by their enum name().
        entries[1] = TuplesKt.to(StringCrypto.decryptString(""), this.eventType.name());
        String typeKey = StringCrypto.decryptString("");
        EventType2.ActionType type = this.type;
        // type is stored as its getType() text, not its enum name, and stays null when type is
        // null.
        entries[2] = TuplesKt.to(typeKey, type != null ? type.getType() : null);
        entries[3] = TuplesKt.to(StringCrypto.decryptString(""), this.origin.name());
        String launchTagKey = StringCrypto.decryptString("");
        // The launch tag is read from the LaunchManager singleton on every call, so the same event
        // can map to different tags at different times.
        LaunchManager launchManager = LaunchManager.getInstance();
        // The singleton is checked non-null before its launch tag is read.
        Checks.checkValueNotNull(launchManager, StringCrypto.decryptString(""));
        entries[4] = TuplesKt.to(launchTagKey, launchManager.getLaunchTag());
        entries[5] = TuplesKt.to(StringCrypto.decryptString(""), this.action);
        // Times are written with String.valueOf; for example, a duration of 1500 becomes "1500".
        entries[6] = TuplesKt.to(StringCrypto.decryptString(""), String.valueOf(this.startTime));
        entries[7] = TuplesKt.to(StringCrypto.decryptString(""), String.valueOf(this.duration));
        entries[8] = TuplesKt.to(StringCrypto.decryptString(""), this.label);
        entries[9] = TuplesKt.to(StringCrypto.decryptString(""), this.value);
        entries[10] = TuplesKt.to(StringCrypto.decryptString(""), this.extra);
        entries[11] = TuplesKt.to(StringCrypto.decryptString(""), this.referrer);
        // Kotlin's mapOf keeps the pairs' insertion order. If two keys were equal, the later pair
        // would win.
        return MapsKt.mapOf(entries);
    }

    /**
     * Each mask bit chooses the receiver's own value over the argument, in parameter order: bit 0
     * (1) for name up to bit 10 (1024) for referrer. For example, mask 0x21 (33) keeps the
     * receiver's name and startTime and takes every other field from the arguments.
     */
    @NotNull
    public static TrackingEvent copy$default(TrackingEvent trackingEvent, String name, EventType2.ActionType type, EventCategory origin, String category, String action, long startTime, long duration, String label, String value, String extra, String referrer, int mask, Object unused) {
        return trackingEvent.copy((mask & 1) != 0 ? trackingEvent.name : name, (mask & 2) != 0 ? trackingEvent.type : type, (mask & 4) != 0 ? trackingEvent.origin : origin, (mask & 8) != 0 ? trackingEvent.category : category, (mask & 16) != 0 ? trackingEvent.action : action, (mask & 32) != 0 ? trackingEvent.startTime : startTime, (mask & 64) != 0 ? trackingEvent.duration : duration, (mask & 128) != 0 ? trackingEvent.label : label, (mask & 256) != 0 ? trackingEvent.value : value, (mask & 512) != 0 ? trackingEvent.extra : extra, (mask & 1024) != 0 ? trackingEvent.referrer : referrer);
    }

    /**
     * Alias of getDuration; both read the same field.
     */
    public final long getDurationMillis() {
        return this.duration;
    }

    /**
     * Builds a fresh event through the full constructor, so the copy's eventType is EVENT even
     * when the source had another eventType set.
     */
    @NotNull
    public final TrackingEvent copy(@Nullable String name, @Nullable EventType2.ActionType type, @NotNull EventCategory origin, @Nullable String category, @Nullable String action, long startTime, long duration, @NotNull String label, @Nullable String value, @Nullable String extra, @Nullable String referrer) {
        Checks.checkParameterNotNull(origin, StringCrypto.decryptString(""));
        Checks.checkParameterNotNull(label, StringCrypto.decryptString(""));
        return new TrackingEvent(name, type, origin, category, action, startTime, duration, label, value, extra, referrer);
    }

    /**
     * Alias of getStartTime. This and the getters below mirror the plain getters field for field.
     */
    public final long getStartTimeMillis() {
        return this.startTime;
    }

    @Nullable
    public final String getCategoryValue() {
        return this.category;
    }

    @Nullable
    public final String getValueText() {
        return this.value;
    }

    @Nullable
    public final EventType2.ActionType getTypeValue() {
        return this.type;
    }

    @Nullable
    public final String getExtraValue() {
        return this.extra;
    }

    @Nullable
    public final String getNameValue() {
        return this.name;
    }

    @NotNull
    public final String getLabelValue() {
        return this.label;
    }

    @NotNull
    public final EventCategory getOriginValue() {
        return this.origin;
    }

    @Nullable
    public final String getActionValue() {
        return this.action;
    }

    @Nullable
    public final String getReferrerValue() {
        return this.referrer;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity returns true at once; null or any non-TrackingEvent is unequal.
        if (this == other) return true;
        if (!(other instanceof TrackingEvent)) return false;
        TrackingEvent trackingEvent = (TrackingEvent) other;
        // Intrinsics.areEqual is null-aware, so two null names count as equal. The long fields
        // below are compared by value.
        if (!Intrinsics.areEqual(this.name, trackingEvent.name)) return false;
        if (!Intrinsics.areEqual(this.type, trackingEvent.type)) return false;
        if (!Intrinsics.areEqual(this.origin, trackingEvent.origin)) return false;
        if (!Intrinsics.areEqual(this.category, trackingEvent.category)) return false;
        if (!Intrinsics.areEqual(this.action, trackingEvent.action)) return false;
        if (!(this.startTime == trackingEvent.startTime)) return false;
        if (!(this.duration == trackingEvent.duration)) return false;
        if (!Intrinsics.areEqual(this.label, trackingEvent.label)) return false;
        if (!Intrinsics.areEqual(this.value, trackingEvent.value)) return false;
        if (!Intrinsics.areEqual(this.extra, trackingEvent.extra)) return false;
        return Intrinsics.areEqual(this.referrer, trackingEvent.referrer);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold over the same eleven fields equals compares, in the
        // same order, so equal events hash equally.
        String name = this.name;
        int referrerHash = 0;
        int afterName = (name != null ? name.hashCode() : 0) * 31;
        EventType2.ActionType actionType = this.type;
        int afterType = (afterName + (actionType != null ? actionType.hashCode() : 0)) * 31;
        EventCategory eventCategory = this.origin;
        int afterOrigin = (afterType + (eventCategory != null ? eventCategory.hashCode() : 0)) * 31;
        String category = this.category;
        int afterCategory = (afterOrigin + (category != null ? category.hashCode() : 0)) * 31;
        String action = this.action;
        // Each long is folded to an int by xoring its high and low halves. For example, a
        // startTime of 0x100000002 gives 2 ^ 1 = 3.
        int afterLabel = (((((((afterCategory + (action != null ? action.hashCode() : 0)) * 31) + (int) (this.startTime ^ (this.startTime >>> 32))) * 31) + (int) (this.duration ^ (this.duration >>> 32))) * 31) + (this.label != null ? this.label.hashCode() : 0)) * 31;
        String value = this.value;
        int afterValue = (afterLabel + (value != null ? value.hashCode() : 0)) * 31;
        String extra = this.extra;
        int afterExtra = (afterValue + (extra != null ? extra.hashCode() : 0)) * 31;
        String referrer = this.referrer;
        if (referrer != null) {
            referrerHash = referrer.hashCode();
        }
        // referrer enters last without a further multiply by 31, so a null referrer adds 0.
        return afterExtra + referrerHash;
    }

    @Override
    @NotNull
    public String toString() {
        // Joins fixed text fragments with the eleven compared fields. Null fields print as "null"
        // through string concatenation.
        return StringCrypto.decryptString("") + this.name + StringCrypto.decryptString("") + this.type + StringCrypto.decryptString("") + this.origin + StringCrypto.decryptString("") + this.category + StringCrypto.decryptString("") + this.action + StringCrypto.decryptString("") + this.startTime + StringCrypto.decryptString("") + this.duration + StringCrypto.decryptString("") + this.label + StringCrypto.decryptString("") + this.value + StringCrypto.decryptString("") + this.extra + StringCrypto.decryptString("") + this.referrer + StringCrypto.decryptString("");
    }
}
