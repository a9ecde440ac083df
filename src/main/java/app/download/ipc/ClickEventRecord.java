/*
 * Holds one immutable analytics record of eleven fields and turns it into a string map or a
 * string. The checking constructor is the only one that assigns fields, and copy, copy$default and
 * the masked constructor all reach it. No instance built through them can hold a null category,
 * action, target or page. toMap, toString, hashCode and equals read the fields in declaration
 * order. equals and hashCode use all eleven, while toMap leaves out the label and puts the current
 * launch tag in its place.
 */
package app.download.ipc;

import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClickEventRecord{
    @Nullable
    private final String eventName;
    @NonNull
    private final EventType2 category;
    @NonNull
    private final EventType2.ActionType action;
    /**
     * category, action, target and page are required, and every construction path rejects a null
     * one. The masked constructor can supply EVENT and CLICK for category and action.
     */
    @NonNull
    private final EventCategory target;
    @Nullable
    private final String label;
    @Nullable
    private final String detail;
    private final long timestamp;
    private final long duration;
    @NonNull
    private final String page;
    @Nullable
    private final String referrer;
    @Nullable
    private final String extra;

    @NonNull
    public final Map<String, String> toMap() {
        // Builds eleven pairs in field order. The fifth pair takes LaunchManager's launch tag at
        // call time, not the label, so the map shows whatever tag is current when toMap runs. Null
        // eventName, detail, referrer or extra go in as null values. The two longs become decimal
        // text, so a timestamp of 1500 becomes "1500".
        Pair[] entries = new Pair[]{Pairs.of(StringCrypto.decryptString(""), this.eventName), Pairs.of(StringCrypto.decryptString(""), this.category.name()), Pairs.of(StringCrypto.decryptString(""), this.action.getType()), Pairs.of(StringCrypto.decryptString(""), this.target.name()), Pairs.of(StringCrypto.decryptString(""), LaunchManager.getInstance().getLaunchTag()), Pairs.of(StringCrypto.decryptString(""), this.detail), Pairs.of(StringCrypto.decryptString(""), String.valueOf(this.timestamp)), Pairs.of(StringCrypto.decryptString(""), String.valueOf(this.duration)), Pairs.of(StringCrypto.decryptString(""), this.page), Pairs.of(StringCrypto.decryptString(""), this.referrer), Pairs.of(StringCrypto.decryptString(""), this.extra)};

        return MapsKt.toMap(entries);
    }

    @NonNull
    public final ClickEventRecord copy(@Nullable String eventName, @NonNull EventType2 category, @NonNull EventType2.ActionType action, @NonNull EventCategory target, @Nullable String label, @Nullable String detail, long timestamp, long durationValue, @NonNull String page, @Nullable String referrer, @Nullable String extra) {
        // Runs the same checks as the constructor, so a null required argument fails before any
        // record is built.
        Intrinsics.checkNotNull(category, StringCrypto.decryptString(""));
        Intrinsics.checkNotNull(action, StringCrypto.decryptString(""));
        Intrinsics.checkNotNull(target, StringCrypto.decryptString(""));
        Intrinsics.checkNotNull(page, StringCrypto.decryptString(""));

        return new ClickEventRecord(eventName, category, action, target, label, detail, timestamp, durationValue, page, referrer, extra);
    }

    // Copies the event, taking every field whose bit is set in the mask from the source event
    @NonNull
    public static ClickEventRecord copy$default(ClickEventRecord source, String eventName, EventType2 category, EventType2.ActionType action, EventCategory target, String label, String detail, long timestamp, long duration, String page, String referrer, String extra, int mask, Object marker) {
        // For mask 65 (1 + 64), the result keeps the source's eventName and timestamp and takes
        // the other nine values from the arguments. Mask 0 uses only the arguments, and mask 2047
        // yields a record equal to the source. The marker argument is never read.
        return source.copy((mask & 1) != 0 ? source.eventName : eventName,
                (mask & 2) != 0 ? source.category : category,
                (mask & 4) != 0 ? source.action : action,
                (mask & 8) != 0 ? source.target : target,
                (mask & 16) != 0 ? source.label : label,
                (mask & 32) != 0 ? source.detail : detail,
                (mask & 64) != 0 ? source.timestamp : timestamp,
                (mask & 128) != 0 ? source.duration : duration,
                (mask & 256) != 0 ? source.page : page,
                (mask & 512) != 0 ? source.referrer : referrer,
                (mask & 1024) != 0 ? source.extra : extra);
    }

    @Override
    @NonNull
    public String toString() {
        // Puts a separator string before each field in declaration order and one closing string at
        // the end. A null field prints as the text null through Java string concatenation.
        return StringCrypto.decryptString("") + this.eventName + StringCrypto.decryptString("") + this.category + StringCrypto.decryptString("") + this.action + StringCrypto.decryptString("") + this.target + StringCrypto.decryptString("") + this.label + StringCrypto.decryptString("") + this.detail + StringCrypto.decryptString("") + this.timestamp + StringCrypto.decryptString("") + this.duration + StringCrypto.decryptString("") + this.page + StringCrypto.decryptString("") + this.referrer + StringCrypto.decryptString("") + this.extra + StringCrypto.decryptString("");
    }

    @Override
    public int hashCode() {
        String name = this.eventName;
        // Folds all eleven fields in declaration order with multiplier 31, and a null field counts
        // as 0. Int overflow simply wraps.
        int result = (name != null ? name.hashCode() : 0) * 31;
        EventType2 categoryValue = this.category;

        result = (result + (categoryValue != null ? categoryValue.hashCode() : 0)) * 31;
        EventType2.ActionType actionValue = this.action;
        result = (result + (actionValue != null ? actionValue.hashCode() : 0)) * 31;
        EventCategory targetValue = this.target;
        int hash = result + (targetValue != null ? targetValue.hashCode() : 0);
        hash *= 31;
        String text = this.label;
        hash += text != null ? text.hashCode() : 0;
        hash *= 31;
        text = this.detail;
        hash += text != null ? text.hashCode() : 0;
        hash *= 31;
        long number = this.timestamp;
        // A long is reduced to an int by XOR-ing its high and low halves. For example, 0x100000002
        // ^ 0x1 = 0x100000003, which truncates to 3.
        hash += (int)(number ^ number >>> 32);
        hash *= 31;
        number = this.duration;
        hash += (int)(number ^ number >>> 32);
        hash *= 31;
        text = this.page;
        hash += text != null ? text.hashCode() : 0;
        hash *= 31;
        text = this.referrer;
        hash += text != null ? text.hashCode() : 0;
        hash *= 31;
        text = this.extra;

        return hash + (text != null ? text.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable  Object other) {
        // The same reference returns true at once. Otherwise the other object must be a
        // ClickEventRecord that matches on all eleven fields, which keeps equals consistent with
        // hashCode.
        if (this != other) {

            if (other instanceof ClickEventRecord) {
                ClickEventRecord event = (ClickEventRecord)other;

                // Object fields are compared through Preconditions2.equal and the two longs with
                // ==. The chain stops at the first mismatch.
                if (Preconditions2.equal(this.eventName, event.eventName) &&
                        Preconditions2.equal(this.category, event.category) &&
                        Preconditions2.equal(this.action, event.action) &&
                        Preconditions2.equal(this.target, event.target) &&
                        Preconditions2.equal(this.label, event.label) &&
                       Preconditions2.equal(this.detail, event.detail) &&  (this.timestamp == event.timestamp? true : false) &&  (this.duration == event.duration? true : false) &&  Preconditions2.equal(this.page, event.page) &&  Preconditions2.equal(this.referrer, event.referrer) &&  Preconditions2.equal(this.extra, event.extra)
                ) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Nullable
    public final String getEventName() {
        return this.eventName;
    }

    @NonNull
    public final EventType2 getCategory() {
        return this.category;
    }

    @NonNull
    public final EventType2.ActionType getAction() {
        return this.action;
    }

    @NonNull
    public final EventCategory getTarget() {
        return this.target;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    @Nullable
    public final String getDetail() {
        return this.detail;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final long getDuration() {
        return this.duration;
    }

    @NonNull
    public final String getPage() {
        return this.page;
    }

    @Nullable
    public final String getReferrer() {
        return this.referrer;
    }

    @Nullable
    public final String getExtra() {
        return this.extra;
    }

    /**
     * component1 to component11 return the fields in declaration order for positional
     * destructuring. Their numbering must stay aligned with the constructor's parameter order.
     */
    @Nullable
    public final String component1() {
        return this.eventName;
    }

    @NonNull
    public final EventType2 component2() {
        return this.category;
    }

    @NonNull
    public final EventType2.ActionType component3() {
        return this.action;
    }

    @NonNull
    public final EventCategory component4() {
        return this.target;
    }

    @Nullable
    public final String component5() {
        return this.label;
    }

    @Nullable
    public final String component6() {
        return this.detail;
    }

    public final long component7() {
        return this.timestamp;
    }

    public final long component8() {
        return this.duration;
    }

    @NonNull
    public final String component9() {
        return this.page;
    }

    @Nullable
    public final String component10() {
        return this.referrer;
    }

    @Nullable
    public final String component11() {
        return this.extra;
    }

    /**
     * All four checks run before any assignment, so a null category, action, target or page throws
     * and no instance is built.
     */
    public ClickEventRecord(@Nullable String eventName, @NonNull EventType2 category, @NonNull EventType2.ActionType action, @NonNull EventCategory target, @Nullable String label, @Nullable String detail, long timestamp, long duration, @NonNull String page, @Nullable String referrer, @Nullable String extra) {
        Intrinsics.checkNotNull(category, StringCrypto.decryptString(""));
        Intrinsics.checkNotNull(action, StringCrypto.decryptString(""));
        Intrinsics.checkNotNull(target, StringCrypto.decryptString(""));
        Intrinsics.checkNotNull(page, StringCrypto.decryptString(""));
        this.eventName = eventName;
        this.category = category;
        this.action = action;
        this.target = target;
        this.label = label;
        this.detail = detail;
        this.timestamp = timestamp;
        this.duration = duration;
        this.page = page;
        this.referrer = referrer;
        this.extra = extra;
    }

    // Bits 2 and 4 of the mask select the default category and action
    public ClickEventRecord(String eventName, EventType2 category, EventType2.ActionType action, EventCategory target, String label, String detail, long timestamp, long duration, String page, String referrer, String extra, int mask, DefaultConstructorMarker marker) {
        // Mask 6 swaps in both EVENT and CLICK, and mask 2 swaps in only the category. Other bits
        // are ignored, and every other argument passes through unchanged, so a null target or page
        // still fails in the main constructor.
        this(eventName, (mask & 2) != 0 ? EventType2.EVENT : category, (mask & 4) != 0 ? EventType2.ActionType.CLICK : action, target, label, detail, timestamp, duration, page, referrer, extra);
    }
}
