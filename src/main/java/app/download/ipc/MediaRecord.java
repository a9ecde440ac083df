/*
 * Holds one media entry for event reporting: three typed descriptors (source, type, provider),
 * eight strings and five long counters, all mutable through setters. Instances come from the full
 * constructor, from the mask constructor that zeros chosen longs, or from copy and copy$default,
 * which build a fresh record instead of changing this one. Source, type, provider, path and hash
 * are null-checked by every constructor, copy and setter that sets them, while the other strings
 * may stay null. toMap flattens the record with the launch tag of LaunchManager's instance, and
 * equals, hashCode and toString each cover all sixteen fields.
 */
package app.download.ipc;

import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.Pair;

public final class MediaRecord {
    @NonNull
    private EventCategory provider;
    @Nullable
    private String key;
    /**
     * start and end, like offset, size and position below, take any long, negatives included.
     * Neither the constructor nor the setters check one value against another, so end may come
     * before start.
     */
    private long start;
    private long end;
    @NonNull
    private String path;
    private long offset;
    private long size;
    private long position;
    @NonNull
    private String hash;
    @Nullable
    private String tag;
    @Nullable
    private String note;
    @Nullable
    private String extra;
    @NonNull
    private EventType2 source;
    @NonNull
    private EventType2.MediaType2 type;
    @Nullable
    private String label;
    @Nullable
    private String title;

    public MediaRecord(@Nullable String title, @NonNull EventType2 eventType2, @NonNull EventType2.MediaType2 mediaType, @NonNull EventCategory eventCategory, @Nullable String label, @Nullable String key, long start, long end, @NonNull String path, long offset, long size, long position, @NonNull String hash, @Nullable String tag, @Nullable String note, @Nullable String extra) {
        // Validates the five @NonNull arguments before assigning anything. Title, label, key, tag,
        // note and extra are stored as given, whether null or not.
        Preconditions2.requireNonNull(eventType2, Aes.decrypt(""));
        Preconditions2.requireNonNull(mediaType, Aes.decrypt(""));
        Preconditions2.requireNonNull(eventCategory, Aes.decrypt(""));
        Preconditions2.requireNonNull(path, Aes.decrypt(""));
        Preconditions2.requireNonNull(hash, Aes.decrypt(""));
        this.title = title;
        source = eventType2;
        type = mediaType;
        provider = eventCategory;
        this.label = label;
        this.key = key;
        this.start = start;
        this.end = end;
        this.path = path;
        this.offset = offset;
        this.size = size;
        this.position = position;
        this.hash = hash;
        this.tag = tag;
        this.note = note;
        this.extra = extra;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    /**
     * setSource, setType, setProvider, setPath and setHash repeat the constructor's null check, so
     * the five required references stay guarded after construction. The nullable setters simply
     * assign.
     */
    public final void setSource(@NonNull EventType2 eventType2) {
        Preconditions2.requireNonNull(eventType2, Aes.decrypt(""));
        source = eventType2;
    }

    @NonNull
    public final EventType2 getSource() {
        return source;
    }

    public final void setType(@NonNull EventType2.MediaType2 mediaType) {
        Preconditions2.requireNonNull(mediaType, Aes.decrypt(""));
        type = mediaType;
    }

    @NonNull
    public final EventType2.MediaType2 getType() {
        return type;
    }

    public final void setProvider(@NonNull EventCategory value) {
        Preconditions2.requireNonNull(value, Aes.decrypt(""));
        provider = value;
    }

    @NonNull
    public final EventCategory getProvider() {
        return provider;
    }

    public final void setLabel(@Nullable String label) {
        this.label = label;
    }

    @Nullable
    public final String getLabel() {
        return label;
    }

    @Nullable
    public final String getKey() {
        return key;
    }

    public final void setKey(@Nullable String str) {
        key = str;
    }

    public final void setStart(long value) {
        start = value;
    }

    public final long getStart() {
        return start;
    }

    public final void setEnd(long value) {
        end = value;
    }

    public final long getEnd() {
        return end;
    }

    @NonNull
    public final String getPath() {
        return path;
    }

    public final void setPath(@NonNull String str) {
        Preconditions2.requireNonNull(str, Aes.decrypt(""));
        path = str;
    }

    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long value) {
        offset = value;
    }

    public final long getSize() {
        return size;
    }

    public final void setSize(long value) {
        size = value;
    }

    // Defaults the long fields to 0 for each bit set in the mask
    public MediaRecord(String title, EventType2 eventType2, EventType2.MediaType2 mediaType, EventCategory eventCategory, String label, String key, long start, long end, String path, long offset, long size, long position, String hash, String tag, String note, String extra, int mask, DefaultConstructorMarker marker) {
        // Bits map to parameter positions as in copy$default: 0x40 start, 0x80 end, 0x200 offset,
        // 0x400 size, 0x800 position. Any other bit has no effect here, and every non-long
        // argument passes through unchanged. For example, mask 0x440 zeros start and size but
        // keeps end, offset and position as passed.
        this(title, eventType2, mediaType, eventCategory, label, key, (mask & 0x40) != 0 ? 0L : start, (mask & 0x80) != 0 ? 0L : end, path,
                (mask & 0x200) != 0 ? 0L : offset, (mask & 0x400) != 0 ? 0L : size, (mask & 0x800) != 0 ? 0L : position, hash, tag, note, extra);
    }

    public final void setPosition(long value) {
        position = value;
    }

    public final long getPosition() {
        return position;
    }

    public final void setHash(@NonNull String str) {
        Preconditions2.requireNonNull(str, Aes.decrypt(""));
        hash = str;
    }

    @NonNull
    public final String getHash() {
        return hash;
    }

    @Nullable
    public final String getTag() {
        return tag;
    }

    public final void setTag(@Nullable String str) {
        tag = str;
    }

    public final void setNote(@Nullable String str) {
        note = str;
    }

    @Nullable
    public final String getNote() {
        return note;
    }

    public final void setExtra(@Nullable String str) {
        extra = str;
    }

    @Nullable
    public final String getExtra() {
        return extra;
    }

    @NonNull
    public final Map<String, String> toMap() {
        LaunchManager launchManager = LaunchManager.getInstance();
        // Checks the instance before getLaunchTag is read from it.
        Preconditions2.requireNonNullValue(launchManager, Aes.decrypt(""));
        // The sixteen pairs follow field order, except that label is left out and the launch tag
        // sits in its place after provider. Source and provider go in by name(), type by
        // getType(), and each long as its decimal string, so start 1500 becomes "1500". Nullable
        // fields such as key are passed as they are.
        return MapUtils.fromEntries(new Pair[]{Pairs.of(Aes.decrypt(""), title), Pairs.of(Aes.decrypt(""), source.name()), Pairs.of(Aes.decrypt(""), type.getType()), Pairs.of(Aes.decrypt(""), provider.name()), Pairs.of(Aes.decrypt(""), launchManager.getLaunchTag()), Pairs.of(Aes.decrypt(""), key), Pairs.of(Aes.decrypt(""), String.valueOf(start)), Pairs.of(Aes.decrypt(""), String.valueOf(end)), Pairs.of(Aes.decrypt(""), path), Pairs.of(Aes.decrypt(""), String.valueOf(offset)), Pairs.of(Aes.decrypt(""), String.valueOf(size)), Pairs.of(Aes.decrypt(""), String.valueOf(position)), Pairs.of(Aes.decrypt(""), hash), Pairs.of(Aes.decrypt(""), tag), Pairs.of(Aes.decrypt(""), note), Pairs.of(Aes.decrypt(""), extra)});
    }

    @NonNull
    public static MediaRecord copy$default(MediaRecord mode, String str, EventType2 eventType2, 
                                           EventType2.MediaType2 type2, EventCategory eventCategory, String str2,
                                           String str3, long j4, long j5, String str5, long j6,
                                           long j7, long j8, String str6, String str7,
                                           String str8, String str9, int i,
                                           Object obj) {
        // Each set bit of i keeps the receiver's own value for that parameter, and each clear bit
        // takes the argument. Bits run 1, 2, 4 up to 32768 in parameter order, from title to
        // extra. For example, i = 257 (1 + 256) keeps title and path from mode and uses the other
        // fourteen arguments. The result still goes through copy, so its null checks apply.
        return mode.copy(
                (i & 1) != 0 ? mode.title : str,
                (i & 2) != 0 ? mode.source : eventType2,
                (i & 4) != 0 ? mode.type : type2,
                (i & 8) != 0 ? mode.provider : eventCategory,
                (i & 16) != 0 ? mode.label : str2,
                (i & 32) != 0 ? mode.key : str3,
                (i & 64) != 0 ? mode.start : j4,
                (i & 128) != 0 ? mode.end : j5,
                (i & 256) != 0 ? mode.path : str5,
                (i & 512) != 0 ? mode.offset : j6,
                (i & 1024) != 0 ? mode.size : j7,
                (i & 2048) != 0 ? mode.position : j8,
                (i & 4096) != 0 ? mode.hash : str6,
                (i & 8192) != 0 ? mode.tag : str7,
                (i & 16384) != 0 ? mode.note : str8,
                (i & 32768) != 0 ? mode.extra : str9);
    }

    /**
     * This and the other get…Value methods below read the same fields as the plain getters above,
     * so getTypeValue and getType return the same object.
     */
    @NonNull
    public final EventType2.MediaType2 getTypeValue() {
        return type;
    }

    @NonNull
    public final MediaRecord copy(@Nullable String str, @NonNull EventType2 eventType2, @NonNull EventType2.MediaType2 mediaType, @NonNull EventCategory eventCategory, @Nullable String str2, @Nullable String str3, long j, long j2, @NonNull String str5, long j3, long j4, long j5, @NonNull String str6, @Nullable String str7, @Nullable String str8, @Nullable String str9) {
        // Validates the same five required references as the constructor, then returns a new
        // record; the receiver's fields are left untouched.
        Preconditions2.requireNonNull(eventType2, Aes.decrypt(""));
        Preconditions2.requireNonNull(mediaType, Aes.decrypt(""));
        Preconditions2.requireNonNull(eventCategory, Aes.decrypt(""));
        Preconditions2.requireNonNull(str5, Aes.decrypt(""));
        Preconditions2.requireNonNull(str6, Aes.decrypt(""));
        return new MediaRecord(str, eventType2, mediaType, eventCategory, str2, str3, j, j2, str5, j3, j4, j5, str6, str7, str8, str9);
    }

    @NonNull
    public final EventType2 getSourceValue() {
        return source;
    }

    @Nullable
    public final String getLabelValue() {
        return label;
    }

    @Nullable
    public final String getKeyValue() {
        return key;
    }

    @NonNull
    public final EventCategory getProviderValue() {
        return provider;
    }

    @Nullable
    public final String getTitleValue() {
        return title;
    }

    @Nullable
    public final String getExtraValue() {
        return extra;
    }

    public final long getStartValue() {
        return start;
    }

    @Nullable
    public final String getTagValue() {
        return tag;
    }

    public final long getSizeValue() {
        return size;
    }

    @NonNull
    public final String getHashValue() {
        return hash;
    }

    @NonNull
    public final String getPathValue() {
        return path;
    }

    public final long getEndValue() {
        return end;
    }

    public final long getOffsetValue() {
        return offset;
    }

    public final long getPositionValue() {
        return position;
    }

    @Nullable
    public final String getNoteValue() {
        return note;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // An identical reference is equal at once. Otherwise obj must be a MediaRecord whose
        // sixteen fields all match, with references compared through Preconditions2.equal and the
        // five longs by value, so any single difference, label included, gives false.
        if (this != obj) {
            if (obj instanceof MediaRecord) {
                MediaRecord contactRecord = (MediaRecord) obj;
                if (!Preconditions2.equal(title, contactRecord.title) || !Preconditions2.equal(source, contactRecord.source) || !Preconditions2.equal(type, contactRecord.type) || !Preconditions2.equal(provider, contactRecord.provider) || !Preconditions2.equal(label, contactRecord.label) || !Preconditions2.equal(key, contactRecord.key) || start != contactRecord.start || end != contactRecord.end || !Preconditions2.equal(path, contactRecord.path) || offset != contactRecord.offset || size != contactRecord.size || position != contactRecord.position || !Preconditions2.equal(hash, contactRecord.hash) || !Preconditions2.equal(tag, contactRecord.tag) || !Preconditions2.equal(note, contactRecord.note) || !Preconditions2.equal(extra, contactRecord.extra)) {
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
        int i2 = 0;
        // Folds the same sixteen fields in the order equals uses, multiplying the running sum by
        // 31 before each next field and letting int overflow wrap; a null field adds 0. Each long
        // folds its high and low halves, so start 0x100000005 gives (int)(start ^ 1) = 4. The last
        // field, extra, is added without a further multiply.
        int hashCode = (title != null ? title.hashCode() : 0) * 31;
        hashCode = (hashCode + (source != null ? source.hashCode() : 0)) * 31;
        hashCode = (hashCode + (type != null ? type.hashCode() : 0)) * 31;
        hashCode = (hashCode + (provider != null ? provider.hashCode() : 0)) * 31;
        hashCode = (hashCode + (label != null ? label.hashCode() : 0)) * 31;
        hashCode = (hashCode + (key != null ? key.hashCode() : 0)) * 31;
        hashCode = (hashCode + (int) (start ^ (start >>> 32))) * 31;
        hashCode = (hashCode + (int) (end ^ (end >>> 32))) * 31;
        hashCode = (hashCode + (path != null ? path.hashCode() : 0)) * 31;
        hashCode = (hashCode + (int) (offset ^ (offset >>> 32))) * 31;
        hashCode = (hashCode + (int) (size ^ (size >>> 32))) * 31;
        hashCode = (hashCode + (int) (position ^ (position >>> 32))) * 31;
        hashCode = (hashCode + (hash != null ? hash.hashCode() : 0)) * 31;
        hashCode = (hashCode + (tag != null ? tag.hashCode() : 0)) * 31;
        hashCode = (hashCode + (note != null ? note.hashCode() : 0)) * 31;
        if (extra != null) {
            i2 = extra.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    @NonNull
    public String toString() {
        // Concatenates all sixteen fields, label included, each preceded by an Aes.decrypt piece.
        // Java string concatenation prints a null field as null rather than throwing.
        return Aes.decrypt("") + title + Aes.decrypt("") + source + Aes.decrypt("") + type + Aes.decrypt("") + provider + Aes.decrypt("") + label + Aes.decrypt("") + key + Aes.decrypt("") + start + Aes.decrypt("") + end + Aes.decrypt("") + path + Aes.decrypt("") + offset + Aes.decrypt("") + size + Aes.decrypt("") + position + Aes.decrypt("") + hash + Aes.decrypt("") + tag + Aes.decrypt("") + note + Aes.decrypt("") + extra + Aes.decrypt("");
    }
}
