/*
 * Defines a closed set of immutable response value types under the abstract base ApiResponse2,
 * each mapping named JSON keys to final fields through Gson's @SerializedName. Every nested class
 * follows one pattern: a constructor that throws on null for each @NonNull string parameter, plain
 * getters, positional componentN accessors, a copy method that builds a fresh instance, a static
 * copy$default that chooses field by field between an existing instance and supplied values using
 * mask bits, and value-based equals, hashCode and toString. Fields are final and no method changes
 * them, so a "change" is always a new object made through copy or copy$default.
 */
package app.download.ipc;

import com.google.gson.annotations.SerializedName;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract root of the response family; it holds no state and declares no methods, so it serves
 * only as a common type for the nine nested subclasses.
 */
public abstract class ApiResponse2 {
    /**
     * Being private, this constructor can be called only from code inside ApiResponse2, so only
     * the nested classes here can extend it and the set of subclasses stays closed.
     */
    private ApiResponse2() {}

    /**
     * Response that carries a method string and a success flag; it is final, so instanceof in
     * equals matches exactly this class.
     */
    public static final class MethodResponse extends ApiResponse2 {
        /**
         * Gson reads and writes this field under the JSON key "method" rather than the Java field
         * name.
         */
        @SerializedName("method")
        @NonNull
        private final String method;
        /**
         * Stored from the JSON key "is_success"; the getter is named isSuccess() rather than
         * getIsSuccess().
         */
        @SerializedName("is_success") private final boolean isSuccess;

        /**
         * Rejects a null method up front, so every instance built through this constructor holds a
         * non-null method.
         */
        public MethodResponse(@NonNull String method, boolean isSuccess) {
            super();
            // Intrinsics.checkNotNullParameter throws a NullPointerException when method is null,
            // before any field is assigned.
            Intrinsics.checkNotNullParameter(method, StringCrypto.decryptString(""));
            this.method = method;
            this.isSuccess = isSuccess;
        }

        @NonNull public final String getMethod() {
            return this.method;
        }

        public final boolean isSuccess() {
            return this.isSuccess;
        }

        /**
         * componentN accessors return fields in constructor order, following Kotlin's
         * destructuring convention: component1 is method, component2 is isSuccess.
         */
        @NonNull
        public final String component1() {
            return this.method;
        }

        public final boolean component2() {
            return this.isSuccess;
        }

        // Fields whose bit is set in mask keep this instance's value.
        public static MethodResponse copy$default(MethodResponse response, String method, boolean isSuccess, int mask,
                Object marker) {
            // Bit 1 picks method and bit 2 picks isSuccess; for example mask 1 with isSuccess true
            // keeps the old method and sets the flag to true, mask 3 copies both fields unchanged,
            // and mask 0 takes both supplied arguments.
            return response.copy((mask & 1) != 0 ? response.method : method,
                    (mask & 2) != 0 ? response.isSuccess : isSuccess);
        }

        /**
         * Builds a new instance rather than altering this one; the receiver's fields are not read,
         * so the result depends only on the arguments.
         */
        @NonNull
        public final MethodResponse copy(@NonNull String method, boolean isSuccess) {
            // The same null check as the constructor runs here too, so a null method throws before
            // the new object is allocated.
            Intrinsics.checkNotNullParameter(method, StringCrypto.decryptString(""));
            return new MethodResponse(method, isSuccess);
        }

        /**
         * Two instances are equal when method and isSuccess both match; identity is checked first
         * as a shortcut.
         */
        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof test also rejects null and every other ApiResponse2 subclass, so a
            // MethodStatusResponse with the same fields is never equal to this.
            if (!(o instanceof MethodResponse)) {
                return false;
            }
            MethodResponse other = (MethodResponse) o;
            // Intrinsics.areEqual returns true when both values are null and otherwise delegates
            // to equals, so the comparison does not throw on a null field.
            return Intrinsics.areEqual(this.method, other.method) && this.isSuccess == other.isSuccess;
        }

        /**
         * Consistent with equals, since it mixes exactly the two fields equals compares.
         */
        @Override
        public int hashCode() {
            // A null method contributes 0 instead of throwing, so hashing still works on an
            // instance whose field was never checked.
            int result = this.method != null ? this.method.hashCode() : 0;
            // For method "a" (hash 97) the result is 97 * 31 + 1 = 3008 when isSuccess is true and
            // 3007 when false; overflow on long strings wraps silently in int arithmetic.
            return result * 31 + (this.isSuccess ? 1 : 0);
        }

        @Override
        @NonNull
        public String toString() {
            // Joins the field values with pieces returned by StringCrypto.decryptString between
            // them; boolean values print as "true" or "false".
            return StringCrypto.decryptString("") + this.method + StringCrypto.decryptString("") + this.isSuccess
                    + StringCrypto.decryptString("");
        }
    }

    /**
     * Same two fields and JSON keys as MethodResponse but a separate final class, so values of the
     * two types never compare equal and can be told apart by type.
     */
    public static final class MethodStatusResponse extends ApiResponse2 {
        @SerializedName("method")
        @NonNull
        private final String method;
        @SerializedName("is_success") private final boolean isSuccess;

        /**
         * Throws a NullPointerException through checkNotNullParameter when method is null;
         * isSuccess, being primitive, needs no check.
         */
        public MethodStatusResponse(@NonNull String method, boolean isSuccess) {
            super();
            Intrinsics.checkNotNullParameter(method, StringCrypto.decryptString(""));
            this.method = method;
            this.isSuccess = isSuccess;
        }

        @NonNull public final String getMethod() {
            return this.method;
        }

        public final boolean isSuccess() {
            return this.isSuccess;
        }

        @NonNull
        public final String component1() {
            return this.method;
        }

        public final boolean component2() {
            return this.isSuccess;
        }

        // Fields whose bit is set in mask keep this instance's value.
        public static MethodStatusResponse copy$default(MethodStatusResponse response, String method,
                boolean isSuccess, int mask, Object marker) {
            // Mask bit 1 keeps this instance's method and bit 2 keeps its isSuccess; with mask 2
            // and a new method "m", the result has method "m" and the old flag.
            return response.copy((mask & 1) != 0 ? response.method : method,
                    (mask & 2) != 0 ? response.isSuccess : isSuccess);
        }

        /**
         * Any null method passed here throws, including one that copy$default forwards because bit
         * 1 of its mask was clear.
         */
        @NonNull
        public final MethodStatusResponse copy(@NonNull String method, boolean isSuccess) {
            Intrinsics.checkNotNullParameter(method, StringCrypto.decryptString(""));
            return new MethodStatusResponse(method, isSuccess);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            // Only another MethodStatusResponse can match; null and all other subclasses fall
            // through to false.
            if (!(o instanceof MethodStatusResponse)) {
                return false;
            }
            MethodStatusResponse other = (MethodStatusResponse) o;
            return Intrinsics.areEqual(this.method, other.method) && this.isSuccess == other.isSuccess;
        }

        @Override
        public int hashCode() {
            // Same scheme as MethodResponse, so equal field values in the two classes give equal
            // hash codes even though equals between them is false.
            int result = this.method != null ? this.method.hashCode() : 0;
            return result * 31 + (this.isSuccess ? 1 : 0);
        }

        @Override
        @NonNull
        public String toString() {
            // Text form is built from the method and the flag in declaration order, with separator
            // strings from StringCrypto.decryptString.
            return StringCrypto.decryptString("") + this.method + StringCrypto.decryptString("") + this.isSuccess
                    + StringCrypto.decryptString("");
        }
    }

    /**
     * Response that carries an account type string, read from JSON key "account_type", together
     * with a success flag.
     */
    public static final class AccountTypeResponse extends ApiResponse2 {
        /**
         * Gson fills this from "account_type"; the constructor path guarantees it is non-null.
         */
        @SerializedName("account_type")
        @NonNull
        private final String accountType;
        @SerializedName("is_success") private final boolean isSuccess;

        /**
         * Throws when accountType is null; the flag is stored as given.
         */
        public AccountTypeResponse(@NonNull String accountType, boolean isSuccess) {
            super();
            Intrinsics.checkNotNullParameter(accountType, StringCrypto.decryptString(""));
            this.accountType = accountType;
            this.isSuccess = isSuccess;
        }

        @NonNull public final String getAccountType() {
            return this.accountType;
        }

        public final boolean isSuccess() {
            return this.isSuccess;
        }

        @NonNull
        public final String component1() {
            return this.accountType;
        }

        public final boolean component2() {
            return this.isSuccess;
        }

        // Fields whose bit is set in mask keep this instance's value.
        public static AccountTypeResponse copy$default(AccountTypeResponse response, String accountType,
                boolean isSuccess, int mask, Object marker) {
            // Bit 1 selects the stored accountType and bit 2 the stored isSuccess; a clear bit
            // takes the corresponding argument instead.
            return response.copy((mask & 1) != 0 ? response.accountType : accountType,
                    (mask & 2) != 0 ? response.isSuccess : isSuccess);
        }

        @NonNull
        public final AccountTypeResponse copy(@NonNull String accountType, boolean isSuccess) {
            Intrinsics.checkNotNullParameter(accountType, StringCrypto.decryptString(""));
            return new AccountTypeResponse(accountType, isSuccess);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            // Instances of other response types, and null, are never equal to an
            // AccountTypeResponse.
            if (!(o instanceof AccountTypeResponse)) {
                return false;
            }
            AccountTypeResponse other = (AccountTypeResponse) o;
            return Intrinsics.areEqual(this.accountType, other.accountType) && this.isSuccess == other.isSuccess;
        }

        @Override
        public int hashCode() {
            // For accountType "ab" (hash 97 * 31 + 98 = 3105) and isSuccess true, the result is
            // 3105 * 31 + 1 = 96256.
            int result = this.accountType != null ? this.accountType.hashCode() : 0;
            return result * 31 + (this.isSuccess ? 1 : 0);
        }

        @Override
        @NonNull
        public String toString() {
            // Prints accountType then isSuccess, each preceded by a piece returned by
            // StringCrypto.decryptString and followed by a closing piece.
            return StringCrypto.decryptString("") + this.accountType + StringCrypto.decryptString("") + this.isSuccess
                    + StringCrypto.decryptString("");
        }
    }

    /**
     * Response holding six quest fields: four non-null strings, an int quest number and a success
     * flag, with constructor, copy and componentN all in the same order.
     */
    public static final class QuestResponse extends ApiResponse2 {
        @SerializedName("quest_id")
        @NonNull
        private final String questId;
        @SerializedName("quest_type")
        @NonNull
        private final String questType;
        @SerializedName("quest_name")
        @NonNull
        private final String questName;
        /**
         * The JSON key is "quest_no" while the Java name is questNumber; both getQuestNumber and
         * component4 return it.
         */
        @SerializedName("quest_no")
        private final int questNumber;
        @SerializedName("is_success") private final boolean isSuccess;
        @SerializedName("description")
        @NonNull
        private final String description;

        /**
         * Parameter order matches the JSON field order and is the order copy, copy$default and the
         * componentN accessors rely on.
         */
        public QuestResponse(
                @NonNull String questId,
                @NonNull String questType,
                @NonNull String questName,
                int questNumber,
                boolean isSuccess,
                @NonNull String description
        ) {
            super();
            // Each of the four string parameters is checked in order before any assignment, so the
            // first null among questId, questType, questName and description throws and no field
            // is set.
            Intrinsics.checkNotNullParameter(questId, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(questType, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(questName, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(description, StringCrypto.decryptString(""));
            this.questId = questId;
            this.questType = questType;
            this.questName = questName;
            this.questNumber = questNumber;
            this.isSuccess = isSuccess;
            this.description = description;
        }

        /**
         * Getters return the stored references directly with no defensive copying; the values are
         * immutable Strings and primitives.
         */
        @NonNull public final String getQuestId() { return this.questId; }
        @NonNull public final String getQuestType() { return this.questType; }
        @NonNull public final String getQuestName() { return this.questName; }
        public final int getQuestNumber() { return this.questNumber; }
        public final boolean isSuccess() { return this.isSuccess; }
        @NonNull public final String getDescription() { return this.description; }

        /**
         * component1 through component6 map to questId, questType, questName, questNumber,
         * isSuccess and description in that order.
         */
        @NonNull public final String component1() { return this.questId; }
        @NonNull public final String component2() { return this.questType; }
        @NonNull public final String component3() { return this.questName; }
        public final int component4() { return this.questNumber; }
        public final boolean component5() { return this.isSuccess; }
        @NonNull public final String component6() { return this.description; }

        // Fields whose bit is set in mask keep this instance's value.
        public static QuestResponse copy$default(QuestResponse response, String questId, String questType,
                String questName, int questNumber, boolean isSuccess, String description, int mask, Object marker) {
            // Bits 1, 2, 4, 8, 0x10 and 0x20 select questId through description in turn; mask 0x37
            // keeps every stored field except questNumber, so passing questNumber 5 yields a copy
            // that differs only in its number.
            return response.copy(
                    (mask & 1) != 0 ? response.questId : questId,
                    (mask & 2) != 0 ? response.questType : questType,
                    (mask & 4) != 0 ? response.questName : questName,
                    (mask & 8) != 0 ? response.questNumber : questNumber,
                    (mask & 0x10) != 0 ? response.isSuccess : isSuccess,
                    (mask & 0x20) != 0 ? response.description : description
            );
        }

        @NonNull
        public final QuestResponse copy(
                @NonNull String questId,
                @NonNull String questType,
                @NonNull String questName,
                int questNumber,
                boolean isSuccess,
                @NonNull String description
        ) {
            // Null checks run only on the four strings; questNumber and isSuccess are primitives
            // and cannot be null.
            Intrinsics.checkNotNullParameter(questId, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(questType, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(questName, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(description, StringCrypto.decryptString(""));
            return new QuestResponse(questId, questType, questName, questNumber, isSuccess, description);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof QuestResponse)) {
                return false;
            }
            QuestResponse other = (QuestResponse) o;
            // Fields are compared in declaration order and the && chain stops at the first
            // mismatch, so questId is always compared first.
            return Intrinsics.areEqual(this.questId, other.questId)
                    && Intrinsics.areEqual(this.questType, other.questType)
                    && Intrinsics.areEqual(this.questName, other.questName)
                    && this.questNumber == other.questNumber
                    && this.isSuccess == other.isSuccess
                    && Intrinsics.areEqual(this.description, other.description);
        }

        @Override
        public int hashCode() {
            // Each step multiplies the running result by 31 before adding the next field, so
            // swapping questType and questName values gives a different hash.
            int result = this.questId != null ? this.questId.hashCode() : 0;
            result = result * 31 + (this.questType != null ? this.questType.hashCode() : 0);
            result = result * 31 + (this.questName != null ? this.questName.hashCode() : 0);
            // The int questNumber is added as is; questNumber 3 after a running result r
            // contributes r * 31 + 3.
            result = result * 31 + this.questNumber;
            result = result * 31 + (this.isSuccess ? 1 : 0);
            result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
            return result;
        }

        @Override
        @NonNull
        public String toString() {
            // Concatenates all six fields in declaration order with separator pieces from
            // StringCrypto.decryptString between them; the int and boolean print through their
            // standard string forms.
            return StringCrypto.decryptString("") + this.questId + StringCrypto.decryptString("") + this.questType
                    + StringCrypto.decryptString("") + this.questName + StringCrypto.decryptString("") + this.questNumber
                    + StringCrypto.decryptString("") + this.isSuccess + StringCrypto.decryptString("") + this.description
                    + StringCrypto.decryptString("");
        }
    }

    /**
     * Response holding a single int level from JSON key "level"; it has no string fields and so no
     * null checks.
     */
    public static final class LevelResponse extends ApiResponse2 {
        @SerializedName("level") private final int level;

        /**
         * Any int is accepted, including zero and negative values; no range is enforced.
         */
        public LevelResponse(int level) {
            super();
            this.level = level;
        }

        public final int getLevel() { return this.level; }

        public final int component1() { return this.level; }

        // Fields whose bit is set in mask keep this instance's value.
        public static LevelResponse copy$default(LevelResponse response, int level, int mask, Object marker) {
            // Mask bit 1 keeps the stored level; with it clear, the supplied level is used, so
            // copy$default(r, 9, 0, null) gives level 9.
            return response.copy((mask & 1) != 0 ? response.level : level);
        }

        @NonNull
        public final LevelResponse copy(int level) {
            // Simply wraps the given level in a new instance; nothing from the receiver is carried
            // over.
            return new LevelResponse(level);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LevelResponse)) {
                return false;
            }
            LevelResponse other = (LevelResponse) o;
            // Equality depends only on level, so two LevelResponse objects with level 4 are equal
            // regardless of identity.
            return this.level == other.level;
        }

        @Override
        public int hashCode() {
            // The hash is the level itself, so level 7 hashes to 7 and level -3 to -3, which keeps
            // it consistent with equals.
            return this.level;
        }

        @Override
        @NonNull
        public String toString() {
            // Prints the level between two pieces returned by StringCrypto.decryptString.
            return StringCrypto.decryptString("") + this.level + StringCrypto.decryptString("");
        }
    }

    /**
     * Response describing a piece of content by type, name and id, all non-null strings taken from
     * keys "content_type", "content_name" and "content_id".
     */
    public static final class ContentResponse extends ApiResponse2 {
        @SerializedName("content_type")
        @NonNull
        private final String contentType;
        @SerializedName("content_name")
        @NonNull
        private final String contentName;
        @SerializedName("content_id")
        @NonNull
        private final String contentId;

        /**
         * The three strings are stored in this order, which is also the order of component1 to
         * component3 and of the copy arguments.
         */
        public ContentResponse(
                @NonNull String contentType,
                @NonNull String contentName,
                @NonNull String contentId
        ) {
            super();
            // Throws on the first null among contentType, contentName and contentId, checked in
            // that order.
            Intrinsics.checkNotNullParameter(contentType, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(contentName, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(contentId, StringCrypto.decryptString(""));
            this.contentType = contentType;
            this.contentName = contentName;
            this.contentId = contentId;
        }

        @NonNull public final String getContentType() { return this.contentType; }
        @NonNull public final String getContentName() { return this.contentName; }
        @NonNull public final String getContentId() { return this.contentId; }

        @NonNull public final String component1() { return this.contentType; }
        @NonNull public final String component2() { return this.contentName; }
        @NonNull public final String component3() { return this.contentId; }

        // Fields whose bit is set in mask keep this instance's value.
        public static ContentResponse copy$default(ContentResponse response, String contentType, String contentName,
                String contentId, int mask, Object marker) {
            // Bits 1, 2 and 4 pick contentType, contentName and contentId; mask 3 with contentId
            // "c9" keeps type and name and replaces only the id.
            return response.copy(
                    (mask & 1) != 0 ? response.contentType : contentType,
                    (mask & 2) != 0 ? response.contentName : contentName,
                    (mask & 4) != 0 ? response.contentId : contentId
            );
        }

        @NonNull
        public final ContentResponse copy(
                @NonNull String contentType,
                @NonNull String contentName,
                @NonNull String contentId
        ) {
            Intrinsics.checkNotNullParameter(contentType, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(contentName, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(contentId, StringCrypto.decryptString(""));
            return new ContentResponse(contentType, contentName, contentId);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ContentResponse)) {
                return false;
            }
            ContentResponse other = (ContentResponse) o;
            // All three strings must match; null-tolerant comparison comes from
            // Intrinsics.areEqual.
            return Intrinsics.areEqual(this.contentType, other.contentType)
                    && Intrinsics.areEqual(this.contentName, other.contentName)
                    && Intrinsics.areEqual(this.contentId, other.contentId);
        }

        @Override
        public int hashCode() {
            // For contentType "a", contentName "b" and contentId "c" the steps give 97, then 97 *
            // 31 + 98 = 3105, then 3105 * 31 + 99 = 96354.
            int result = this.contentType != null ? this.contentType.hashCode() : 0;
            result = result * 31 + (this.contentName != null ? this.contentName.hashCode() : 0);
            result = result * 31 + (this.contentId != null ? this.contentId.hashCode() : 0);
            return result;
        }

        @Override
        @NonNull
        public String toString() {
            // Prints type, name and id in order, each set off by pieces from
            // StringCrypto.decryptString.
            return StringCrypto.decryptString("") + this.contentType + StringCrypto.decryptString("") + this.contentName
                    + StringCrypto.decryptString("") + this.contentId + StringCrypto.decryptString("");
        }
    }

    /**
     * Extends the ContentResponse fields with an int count and a success flag; it is a sibling
     * class, not a subclass, so it never equals a ContentResponse.
     */
    public static final class ContentNumResponse extends ApiResponse2 {
        @SerializedName("content_type")
        @NonNull
        private final String contentType;
        @SerializedName("content_name")
        @NonNull
        private final String contentName;
        @SerializedName("content_id")
        @NonNull
        private final String contentId;
        /**
         * Count read from "content_num"; no range check is made, so zero or negative values are
         * stored as given.
         */
        @SerializedName("content_num") private final int contentNum;
        @SerializedName("is_success") private final boolean isSuccess;

        /**
         * Only the three strings are null-checked; contentNum and isSuccess are taken as given.
         */
        public ContentNumResponse(
                @NonNull String contentType,
                @NonNull String contentName,
                @NonNull String contentId,
                int contentNum,
                boolean isSuccess
        ) {
            super();
            Intrinsics.checkNotNullParameter(contentType, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(contentName, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(contentId, StringCrypto.decryptString(""));
            this.contentType = contentType;
            this.contentName = contentName;
            this.contentId = contentId;
            this.contentNum = contentNum;
            this.isSuccess = isSuccess;
        }

        @NonNull public final String getContentType() { return this.contentType; }
        @NonNull public final String getContentName() { return this.contentName; }
        @NonNull public final String getContentId() { return this.contentId; }
        public final int getContentNum() { return this.contentNum; }
        public final boolean isSuccess() { return this.isSuccess; }

        @NonNull public final String component1() { return this.contentType; }
        @NonNull public final String component2() { return this.contentName; }
        @NonNull public final String component3() { return this.contentId; }
        public final int component4() { return this.contentNum; }
        public final boolean component5() { return this.isSuccess; }

        // Fields whose bit is set in mask keep this instance's value.
        public static ContentNumResponse copy$default(ContentNumResponse response, String contentType,
                String contentName, String contentId, int contentNum, boolean isSuccess, int mask, Object marker) {
            // Bits 1 to 0x10 cover the five fields in constructor order; mask 0x0F keeps the three
            // strings and the count and takes the supplied isSuccess.
            return response.copy(
                    (mask & 1) != 0 ? response.contentType : contentType,
                    (mask & 2) != 0 ? response.contentName : contentName,
                    (mask & 4) != 0 ? response.contentId : contentId,
                    (mask & 8) != 0 ? response.contentNum : contentNum,
                    (mask & 0x10) != 0 ? response.isSuccess : isSuccess
            );
        }

        @NonNull
        public final ContentNumResponse copy(
                @NonNull String contentType,
                @NonNull String contentName,
                @NonNull String contentId,
                int contentNum,
                boolean isSuccess
        ) {
            Intrinsics.checkNotNullParameter(contentType, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(contentName, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(contentId, StringCrypto.decryptString(""));
            return new ContentNumResponse(contentType, contentName, contentId, contentNum, isSuccess);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ContentNumResponse)) {
                return false;
            }
            ContentNumResponse other = (ContentNumResponse) o;
            // Compares the three strings, then the count, then the flag, stopping at the first
            // difference.
            return Intrinsics.areEqual(this.contentType, other.contentType)
                    && Intrinsics.areEqual(this.contentName, other.contentName)
                    && Intrinsics.areEqual(this.contentId, other.contentId)
                    && this.contentNum == other.contentNum
                    && this.isSuccess == other.isSuccess;
        }

        @Override
        public int hashCode() {
            int result = this.contentType != null ? this.contentType.hashCode() : 0;
            result = result * 31 + (this.contentName != null ? this.contentName.hashCode() : 0);
            result = result * 31 + (this.contentId != null ? this.contentId.hashCode() : 0);
            // The count is added after the three string hashes, each step multiplying the running
            // value by 31.
            result = result * 31 + this.contentNum;
            result = result * 31 + (this.isSuccess ? 1 : 0);
            return result;
        }

        @Override
        @NonNull
        public String toString() {
            // Five fields printed in declaration order, separated by pieces returned by
            // StringCrypto.decryptString.
            return StringCrypto.decryptString("") + this.contentType + StringCrypto.decryptString("") + this.contentName
                    + StringCrypto.decryptString("") + this.contentId + StringCrypto.decryptString("") + this.contentNum
                    + StringCrypto.decryptString("") + this.isSuccess + StringCrypto.decryptString("");
        }
    }

    /**
     * Content response with eight fields that adds an is-virtual-currency flag and two currency
     * strings to the content fields; of its six strings, five are non-null while the two booleans
     * and the int count are primitives.
     */
    public static final class VirtualCurrencyResponse extends ApiResponse2 {
        @SerializedName("content_type")
        @NonNull
        private final String contentType;
        @SerializedName("content_name")
        @NonNull
        private final String contentName;
        @SerializedName("content_id")
        @NonNull
        private final String contentId;
        @SerializedName("content_num") private final int contentNum;
        /**
         * Boolean from "is_virtual_currency"; it is independent of isSuccess and both are stored
         * and compared separately.
         */
        @SerializedName("is_virtual_currency") private final boolean isVirtualCurrency;
        @SerializedName("virtual_currency")
        @NonNull
        private final String virtualCurrency;
        @SerializedName("currency")
        @NonNull
        private final String currency;
        @SerializedName("is_success") private final boolean isSuccess;

        /**
         * Constructor order is contentType, contentName, contentId, contentNum, isVirtualCurrency,
         * virtualCurrency, currency, isSuccess, and every positional method follows it.
         */
        public VirtualCurrencyResponse(
                @NonNull String contentType,
                @NonNull String contentName,
                @NonNull String contentId,
                int contentNum,
                boolean isVirtualCurrency,
                @NonNull String virtualCurrency,
                @NonNull String currency,
                boolean isSuccess
        ) {
            super();
            // Five string checks run in parameter order; virtualCurrency and currency are checked
            // after the three content strings.
            Intrinsics.checkNotNullParameter(contentType, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(contentName, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(contentId, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(virtualCurrency, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(currency, StringCrypto.decryptString(""));
            this.contentType = contentType;
            this.contentName = contentName;
            this.contentId = contentId;
            this.contentNum = contentNum;
            this.isVirtualCurrency = isVirtualCurrency;
            this.virtualCurrency = virtualCurrency;
            this.currency = currency;
            this.isSuccess = isSuccess;
        }

        @NonNull public final String getContentType() { return this.contentType; }
        @NonNull public final String getContentName() { return this.contentName; }
        @NonNull public final String getContentId() { return this.contentId; }
        public final int getContentNum() { return this.contentNum; }
        public final boolean isVirtualCurrency() { return this.isVirtualCurrency; }
        @NonNull public final String getVirtualCurrency() { return this.virtualCurrency; }
        @NonNull public final String getCurrency() { return this.currency; }
        public final boolean isSuccess() { return this.isSuccess; }

        @NonNull public final String component1() { return this.contentType; }
        @NonNull public final String component2() { return this.contentName; }
        @NonNull public final String component3() { return this.contentId; }
        public final int component4() { return this.contentNum; }
        public final boolean component5() { return this.isVirtualCurrency; }
        @NonNull public final String component6() { return this.virtualCurrency; }
        @NonNull public final String component7() { return this.currency; }
        public final boolean component8() { return this.isSuccess; }

        // Fields whose bit is set in mask keep this instance's value.
        public static VirtualCurrencyResponse copy$default(VirtualCurrencyResponse response, String contentType,
                String contentName, String contentId, int contentNum, boolean isVirtualCurrency,
                String virtualCurrency, String currency, boolean isSuccess, int mask, Object marker) {
            // Eight mask bits from 1 to 0x80 follow constructor order; mask 0x7F keeps every
            // stored field and takes only the supplied isSuccess, while 0xFF reproduces the
            // instance field for field.
            return response.copy(
                    (mask & 1) != 0 ? response.contentType : contentType,
                    (mask & 2) != 0 ? response.contentName : contentName,
                    (mask & 4) != 0 ? response.contentId : contentId,
                    (mask & 8) != 0 ? response.contentNum : contentNum,
                    (mask & 0x10) != 0 ? response.isVirtualCurrency : isVirtualCurrency,
                    (mask & 0x20) != 0 ? response.virtualCurrency : virtualCurrency,
                    (mask & 0x40) != 0 ? response.currency : currency,
                    (mask & 0x80) != 0 ? response.isSuccess : isSuccess
            );
        }

        @NonNull
        public final VirtualCurrencyResponse copy(
                @NonNull String contentType,
                @NonNull String contentName,
                @NonNull String contentId,
                int contentNum,
                boolean isVirtualCurrency,
                @NonNull String virtualCurrency,
                @NonNull String currency,
                boolean isSuccess
        ) {
            Intrinsics.checkNotNullParameter(contentType, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(contentName, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(contentId, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(virtualCurrency, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(currency, StringCrypto.decryptString(""));
            // A fresh instance is returned, and its constructor repeats the same five null checks
            // already done above.
            return new VirtualCurrencyResponse(
                    contentType, contentName, contentId, contentNum,
                    isVirtualCurrency, virtualCurrency, currency, isSuccess
            );
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof VirtualCurrencyResponse)) {
                return false;
            }
            VirtualCurrencyResponse other = (VirtualCurrencyResponse) o;
            // Equality needs all eight fields to match, including both booleans and both currency
            // strings.
            return Intrinsics.areEqual(this.contentType, other.contentType)
                    && Intrinsics.areEqual(this.contentName, other.contentName)
                    && Intrinsics.areEqual(this.contentId, other.contentId)
                    && this.contentNum == other.contentNum
                    && this.isVirtualCurrency == other.isVirtualCurrency
                    && Intrinsics.areEqual(this.virtualCurrency, other.virtualCurrency)
                    && Intrinsics.areEqual(this.currency, other.currency)
                    && this.isSuccess == other.isSuccess;
        }

        @Override
        public int hashCode() {
            // Eight fields fold into one int by repeated multiply-by-31 and add, with null strings
            // counted as 0 and booleans as 1 or 0.
            int result = this.contentType != null ? this.contentType.hashCode() : 0;
            result = result * 31 + (this.contentName != null ? this.contentName.hashCode() : 0);
            result = result * 31 + (this.contentId != null ? this.contentId.hashCode() : 0);
            result = result * 31 + this.contentNum;
            result = result * 31 + (this.isVirtualCurrency ? 1 : 0);
            result = result * 31 + (this.virtualCurrency != null ? this.virtualCurrency.hashCode() : 0);
            result = result * 31 + (this.currency != null ? this.currency.hashCode() : 0);
            result = result * 31 + (this.isSuccess ? 1 : 0);
            return result;
        }

        @Override
        @NonNull
        public String toString() {
            // Prints all eight fields in declaration order with separator pieces from
            // StringCrypto.decryptString.
            return StringCrypto.decryptString("") + this.contentType + StringCrypto.decryptString("") + this.contentName
                    + StringCrypto.decryptString("") + this.contentId + StringCrypto.decryptString("") + this.contentNum
                    + StringCrypto.decryptString("") + this.isVirtualCurrency + StringCrypto.decryptString("")
                    + this.virtualCurrency + StringCrypto.decryptString("") + this.currency
                    + StringCrypto.decryptString("") + this.isSuccess + StringCrypto.decryptString("");
        }
    }

    public static final class PaymentResponse extends ApiResponse2 {
        /**
         * Any string field here may be null, and getters and componentN return that null
         * unchanged.
         */
        @SerializedName("content_type") @Nullable private final String contentType;
        @SerializedName("content_name") @Nullable private final String contentName;
        @SerializedName("content_id") @Nullable private final String contentId;
        /**
         * Count and currencyAmount are plain ints and isSuccess a plain boolean, so these three
         * always have a value.
         */
        @SerializedName("content_num") private final int contentNum;
        @SerializedName("payment_channel") @Nullable private final String paymentChannel;
        @SerializedName("currency") @Nullable private final String currency;
        @SerializedName("is_success") private final boolean isSuccess;
        @SerializedName("currency_amount") private final int currencyAmount;

        /**
         * Accepts null for every string parameter; all eight arguments are stored exactly as
         * passed.
         */
        public PaymentResponse(
                @Nullable String contentType,
                @Nullable String contentName,
                @Nullable String contentId,
                int contentNum,
                @Nullable String paymentChannel,
                @Nullable String currency,
                boolean isSuccess,
                int currencyAmount
        ) {
            // No Intrinsics checks precede the assignments, which is what lets null strings reach
            // the fields.
            super();
            this.contentType = contentType;
            this.contentName = contentName;
            this.contentId = contentId;
            this.contentNum = contentNum;
            this.paymentChannel = paymentChannel;
            this.currency = currency;
            this.isSuccess = isSuccess;
            this.currencyAmount = currencyAmount;
        }

        @Nullable public final String getContentType() { return this.contentType; }
        @Nullable public final String getContentName() { return this.contentName; }
        @Nullable public final String getContentId() { return this.contentId; }
        public final int getContentNum() { return this.contentNum; }
        @Nullable public final String getPaymentChannel() { return this.paymentChannel; }
        @Nullable public final String getCurrency() { return this.currency; }
        public final boolean isSuccess() { return this.isSuccess; }
        public final int getCurrencyAmount() { return this.currencyAmount; }

        @Nullable public final String component1() { return this.contentType; }
        @Nullable public final String component2() { return this.contentName; }
        @Nullable public final String component3() { return this.contentId; }
        public final int component4() { return this.contentNum; }
        @Nullable public final String component5() { return this.paymentChannel; }
        @Nullable public final String component6() { return this.currency; }
        public final boolean component7() { return this.isSuccess; }
        public final int component8() { return this.currencyAmount; }

        // Fields whose bit is set in mask keep this instance's value.
        public static PaymentResponse copy$default(PaymentResponse response, String contentType, String contentName,
                String contentId, int contentNum, String paymentChannel, String currency, boolean isSuccess,
                int currencyAmount, int mask, Object marker) {
            // Mask bits 1 to 0x80 follow constructor order; mask 0x7F keeps all stored values and
            // replaces only currencyAmount, and a null string passed with its bit clear is kept as
            // null.
            return response.copy(
                    (mask & 1) != 0 ? response.contentType : contentType,
                    (mask & 2) != 0 ? response.contentName : contentName,
                    (mask & 4) != 0 ? response.contentId : contentId,
                    (mask & 8) != 0 ? response.contentNum : contentNum,
                    (mask & 0x10) != 0 ? response.paymentChannel : paymentChannel,
                    (mask & 0x20) != 0 ? response.currency : currency,
                    (mask & 0x40) != 0 ? response.isSuccess : isSuccess,
                    (mask & 0x80) != 0 ? response.currencyAmount : currencyAmount
            );
        }

        /**
         * Since no argument is checked, copy with nulls produces an instance with null fields
         * rather than throwing.
         */
        @NonNull
        public final PaymentResponse copy(
                @Nullable String contentType,
                @Nullable String contentName,
                @Nullable String contentId,
                int contentNum,
                @Nullable String paymentChannel,
                @Nullable String currency,
                boolean isSuccess,
                int currencyAmount
        ) {
            // Builds the replacement directly through the constructor, in the same eight-field
            // order.
            return new PaymentResponse(
                    contentType, contentName, contentId, contentNum,
                    paymentChannel, currency, isSuccess, currencyAmount
            );
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PaymentResponse)) {
                return false;
            }
            PaymentResponse other = (PaymentResponse) o;
            // Intrinsics.areEqual treats two null strings as equal, so instances with matching
            // nulls compare equal.
            return Intrinsics.areEqual(this.contentType, other.contentType)
                    && Intrinsics.areEqual(this.contentName, other.contentName)
                    && Intrinsics.areEqual(this.contentId, other.contentId)
                    && this.contentNum == other.contentNum
                    && Intrinsics.areEqual(this.paymentChannel, other.paymentChannel)
                    && Intrinsics.areEqual(this.currency, other.currency)
                    && this.isSuccess == other.isSuccess
                    && this.currencyAmount == other.currencyAmount;
        }

        @Override
        public int hashCode() {
            // Null strings contribute 0 at their step, so a payment with every string null and
            // every primitive zero or false hashes to 0.
            int result = this.contentType != null ? this.contentType.hashCode() : 0;
            result = result * 31 + (this.contentName != null ? this.contentName.hashCode() : 0);
            result = result * 31 + (this.contentId != null ? this.contentId.hashCode() : 0);
            result = result * 31 + this.contentNum;
            result = result * 31 + (this.paymentChannel != null ? this.paymentChannel.hashCode() : 0);
            result = result * 31 + (this.currency != null ? this.currency.hashCode() : 0);
            result = result * 31 + (this.isSuccess ? 1 : 0);
            result = result * 31 + this.currencyAmount;
            return result;
        }

        @Override
        @NonNull
        public String toString() {
            // Null string fields print as "null" through string concatenation; the eight values
            // appear in declaration order between pieces from StringCrypto.decryptString.
            return StringCrypto.decryptString("") + this.contentType + StringCrypto.decryptString("") + this.contentName
                    + StringCrypto.decryptString("") + this.contentId + StringCrypto.decryptString("") + this.contentNum
                    + StringCrypto.decryptString("") + this.paymentChannel + StringCrypto.decryptString("")
                    + this.currency + StringCrypto.decryptString("") + this.isSuccess
                    + StringCrypto.decryptString("") + this.currencyAmount + StringCrypto.decryptString("");
        }
    }
}
