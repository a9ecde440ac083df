package com.daltedex.lamech.push.schema;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;

/**
 * Holder for the YPDataSchema message types; the private constructor keeps it from being
 * instantiated.
 */
public final class YPData {
    private YPData() {
    }

    /**
     * Registers nothing; the registry passed in is left unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view of the YPDataSchema fields. Getters for unset fields return defaults, so
     * check the matching has method before relying on a value.
     */
    public interface YPDataSchemaOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional MessageNew message_new = 1;</code>
         */
        boolean hasMessageNew();

        /**
         * <code>optional MessageNew message_new = 1;</code>
         */
        MessageNew getMessageNew();

        /**
         * <code>required Extra extra = 2;</code>
         */
        boolean hasExtra();

        /**
         * <code>required Extra extra = 2;</code>
         */
        Extra getExtra();

        /**
         * <code>optional string module = 3;</code>
         */
        boolean hasModule();

        /**
         * <code>optional string module = 3;</code>
         */
        String getModule();

        /**
         * <code>optional string module = 3;</code>
         */
        ByteString
        getModuleBytes();

        /**
         * <code>optional string action = 4;</code>
         */
        boolean hasAction();

        /**
         * <code>optional string action = 4;</code>
         */
        String getAction();

        /**
         * <code>optional string action = 4;</code>
         */
        ByteString
        getActionBytes();

        /**
         * <code>optional string oid = 5;</code>
         */
        boolean hasOid();

        /**
         * <code>optional string oid = 5;</code>
         */
        String getOid();

        /**
         * <code>optional string oid = 5;</code>
         */
        ByteString
        getOidBytes();

        /**
         * Field 6, time; true only when the field was set or parsed.
         */
        boolean hasTime();

        /**
         * Returns 0 when the field is unset; check hasTime to tell the two apart.
         */
        long getTime();

        /**
         * <code>optional string notification_title = 7;</code>
         */
        boolean hasNotificationTitle();

        /**
         * <code>optional string notification_title = 7;</code>
         */
        String getNotificationTitle();

        /**
         * <code>optional string notification_title = 7;</code>
         */
        ByteString
        getNotificationTitleBytes();

        /**
         * <code>optional string notification_msg = 8;</code>
         */
        boolean hasNotificationMsg();

        /**
         * <code>optional string notification_msg = 8;</code>
         */
        String getNotificationMsg();

        /**
         * <code>optional string notification_msg = 8;</code>
         */
        ByteString
        getNotificationMsgBytes();

        /**
         * <code>optional string notification_url = 9;</code>
         */
        boolean hasNotificationUrl();

        /**
         * <code>optional string notification_url = 9;</code>
         */
        String getNotificationUrl();

        /**
         * <code>optional string notification_url = 9;</code>
         */
        ByteString
        getNotificationUrlBytes();
    }

    /**
     * Protobuf type {@code YPDataSchema}
     */
    public static final class YPDataSchema extends
            GeneratedMessageLite<
                    YPDataSchema, YPDataSchema.Builder> implements
            YPDataSchemaOrBuilder {
        /**
         * Presence bits, one per field: bit (n - 1) marks field n. For example, 0x00000001 is
         * message_new (field 1) and 0x00000100 is notification_url (field 9). A field is
         * serialized only while its bit is set.
         */
        private int bitField0_;
        /**
         * Cached result of the required-field check: -1 not yet checked, 0 incomplete, 1 complete.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Strings start as "" rather than null, so the string getters never return null, even for
         * unset fields. Use the has methods to tell unset fields apart.
         */
        private YPDataSchema() {
            module_ = "";
            action_ = "";
            oid_ = "";
            notificationTitle_ = "";
            notificationMsg_ = "";
            notificationUrl_ = "";
        }

        public static final int MESSAGE_NEW_FIELD_NUMBER = 1;
        private MessageNew messageNew_;

        /**
         * <code>optional MessageNew message_new = 1;</code>
         */
        public boolean hasMessageNew() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional MessageNew message_new = 1;</code>
         */
        public MessageNew getMessageNew() {
            // An unset message_new reads as the shared default instance, never null. Only
            // hasMessageNew tells it apart from an explicitly set empty message.
            return messageNew_ == null ? MessageNew.getDefaultInstance() : messageNew_;
        }

        /**
         * <code>optional MessageNew message_new = 1;</code>
         */
        private void setMessageNew(MessageNew value) {
            // null is rejected here. clearMessageNew is the way to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            messageNew_ = value;
            bitField0_ |= 0x00000001;
        }

        /**
         * <code>optional MessageNew message_new = 1;</code>
         */
        private void setMessageNew(
                MessageNew.Builder builderForValue) {
            messageNew_ = builderForValue.build();
            bitField0_ |= 0x00000001;
        }

        /**
         * <code>optional MessageNew message_new = 1;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeMessageNew(MessageNew value) {
            // The identity check against the default instance is deliberate. An unset or default
            // field is simply replaced, while a real value is merged field by field. buildPartial
            // does not enforce required fields, so the result may still be incomplete.
            if (messageNew_ != null &&
                    messageNew_ != MessageNew.getDefaultInstance()) {
                messageNew_ =
                        MessageNew.newBuilder(messageNew_).mergeFrom(value).buildPartial();
            } else {
                messageNew_ = value;
            }
            bitField0_ |= 0x00000001;
        }

        /**
         * <code>optional MessageNew message_new = 1;</code>
         */
        private void clearMessageNew() {
            // After clearing, getMessageNew returns the default instance again.
            messageNew_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int EXTRA_FIELD_NUMBER = 2;
        private Extra extra_;

        /**
         * <code>required Extra extra = 2;</code>
         */
        public boolean hasExtra() {
            // extra is required: without this bit the IS_INITIALIZED check reports the message as
            // incomplete.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>required Extra extra = 2;</code>
         */
        public Extra getExtra() {
            return extra_ == null ? Extra.getDefaultInstance() : extra_;
        }

        /**
         * <code>required Extra extra = 2;</code>
         */
        private void setExtra(Extra value) {
            if (value == null) {
                throw new NullPointerException();
            }
            extra_ = value;
            bitField0_ |= 0x00000002;
        }

        /**
         * <code>required Extra extra = 2;</code>
         */
        private void setExtra(
                Extra.Builder builderForValue) {
            extra_ = builderForValue.build();
            bitField0_ |= 0x00000002;
        }

        /**
         * <code>required Extra extra = 2;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeExtra(Extra value) {
            if (extra_ != null &&
                    extra_ != Extra.getDefaultInstance()) {
                extra_ =
                        Extra.newBuilder(extra_).mergeFrom(value).buildPartial();
            } else {
                extra_ = value;
            }
            bitField0_ |= 0x00000002;
        }

        /**
         * <code>required Extra extra = 2;</code>
         */
        private void clearExtra() {
            extra_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        public static final int MODULE_FIELD_NUMBER = 3;
        private String module_;

        /**
         * <code>optional string module = 3;</code>
         */
        public boolean hasModule() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>optional string module = 3;</code>
         */
        public String getModule() {
            return module_;
        }

        /**
         * <code>optional string module = 3;</code>
         */
        public ByteString
        getModuleBytes() {
            // Encodes module_ as UTF-8 on every call; the result is not cached.
            return ByteString.copyFromUtf8(module_);
        }

        /**
         * <code>optional string module = 3;</code>
         */
        private void setModule(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The bit is set even for an empty string, so an explicitly empty module is still
            // written and hasModule returns true.
            bitField0_ |= 0x00000004;
            module_ = value;
        }

        /**
         * <code>optional string module = 3;</code>
         */
        private void clearModule() {
            bitField0_ = (bitField0_ & ~0x00000004);
            // Resets to the default instance's value, so a cleared field reads the same as one
            // never set.
            module_ = getDefaultInstance().getModule();
        }

        /**
         * <code>optional string module = 3;</code>
         */
        private void setModuleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            // The bytes are decoded as UTF-8 before being stored; only the decoded String is kept.
            module_ = value.toStringUtf8();
        }

        public static final int ACTION_FIELD_NUMBER = 4;
        private String action_;

        /**
         * <code>optional string action = 4;</code>
         */
        public boolean hasAction() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * <code>optional string action = 4;</code>
         */
        public String getAction() {
            return action_;
        }

        /**
         * <code>optional string action = 4;</code>
         */
        public ByteString
        getActionBytes() {
            return ByteString.copyFromUtf8(action_);
        }

        /**
         * <code>optional string action = 4;</code>
         */
        private void setAction(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            action_ = value;
        }

        /**
         * <code>optional string action = 4;</code>
         */
        private void clearAction() {
            bitField0_ = (bitField0_ & ~0x00000008);
            action_ = getDefaultInstance().getAction();
        }

        /**
         * <code>optional string action = 4;</code>
         */
        private void setActionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            action_ = value.toStringUtf8();
        }

        public static final int OID_FIELD_NUMBER = 5;
        private String oid_;

        /**
         * <code>optional string oid = 5;</code>
         */
        public boolean hasOid() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * <code>optional string oid = 5;</code>
         */
        public String getOid() {
            return oid_;
        }

        /**
         * <code>optional string oid = 5;</code>
         */
        public ByteString
        getOidBytes() {
            return ByteString.copyFromUtf8(oid_);
        }

        /**
         * <code>optional string oid = 5;</code>
         */
        private void setOid(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            oid_ = value;
        }

        /**
         * <code>optional string oid = 5;</code>
         */
        private void clearOid() {
            bitField0_ = (bitField0_ & ~0x00000010);
            oid_ = getDefaultInstance().getOid();
        }

        /**
         * <code>optional string oid = 5;</code>
         */
        private void setOidBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            oid_ = value.toStringUtf8();
        }

        public static final int TIME_FIELD_NUMBER = 6;
        private long time_;

        public boolean hasTime() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public long getTime() {
            return time_;
        }

        private void setTime(long value) {
            bitField0_ |= 0x00000020;
            time_ = value;
        }

        private void clearTime() {
            bitField0_ = (bitField0_ & ~0x00000020);
            // A cleared time reads as 0, the same as one never set; only hasTime tells them apart.
            time_ = 0L;
        }

        public static final int NOTIFICATION_TITLE_FIELD_NUMBER = 7;
        private String notificationTitle_;

        /**
         * <code>optional string notification_title = 7;</code>
         */
        public boolean hasNotificationTitle() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * <code>optional string notification_title = 7;</code>
         */
        public String getNotificationTitle() {
            return notificationTitle_;
        }

        /**
         * <code>optional string notification_title = 7;</code>
         */
        public ByteString
        getNotificationTitleBytes() {
            return ByteString.copyFromUtf8(notificationTitle_);
        }

        /**
         * <code>optional string notification_title = 7;</code>
         */
        private void setNotificationTitle(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            notificationTitle_ = value;
        }

        /**
         * <code>optional string notification_title = 7;</code>
         */
        private void clearNotificationTitle() {
            bitField0_ = (bitField0_ & ~0x00000040);
            notificationTitle_ = getDefaultInstance().getNotificationTitle();
        }

        /**
         * <code>optional string notification_title = 7;</code>
         */
        private void setNotificationTitleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            notificationTitle_ = value.toStringUtf8();
        }

        public static final int NOTIFICATION_MSG_FIELD_NUMBER = 8;
        private String notificationMsg_;

        /**
         * <code>optional string notification_msg = 8;</code>
         */
        public boolean hasNotificationMsg() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * <code>optional string notification_msg = 8;</code>
         */
        public String getNotificationMsg() {
            return notificationMsg_;
        }

        /**
         * <code>optional string notification_msg = 8;</code>
         */
        public ByteString
        getNotificationMsgBytes() {
            return ByteString.copyFromUtf8(notificationMsg_);
        }

        /**
         * <code>optional string notification_msg = 8;</code>
         */
        private void setNotificationMsg(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            notificationMsg_ = value;
        }

        /**
         * <code>optional string notification_msg = 8;</code>
         */
        private void clearNotificationMsg() {
            bitField0_ = (bitField0_ & ~0x00000080);
            notificationMsg_ = getDefaultInstance().getNotificationMsg();
        }

        /**
         * <code>optional string notification_msg = 8;</code>
         */
        private void setNotificationMsgBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            notificationMsg_ = value.toStringUtf8();
        }

        public static final int NOTIFICATION_URL_FIELD_NUMBER = 9;
        private String notificationUrl_;

        /**
         * <code>optional string notification_url = 9;</code>
         */
        public boolean hasNotificationUrl() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        /**
         * <code>optional string notification_url = 9;</code>
         */
        public String getNotificationUrl() {
            return notificationUrl_;
        }

        /**
         * <code>optional string notification_url = 9;</code>
         */
        public ByteString
        getNotificationUrlBytes() {
            return ByteString.copyFromUtf8(notificationUrl_);
        }

        /**
         * <code>optional string notification_url = 9;</code>
         */
        private void setNotificationUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000100;
            notificationUrl_ = value;
        }

        /**
         * <code>optional string notification_url = 9;</code>
         */
        private void clearNotificationUrl() {
            bitField0_ = (bitField0_ & ~0x00000100);
            notificationUrl_ = getDefaultInstance().getNotificationUrl();
        }

        /**
         * <code>optional string notification_url = 9;</code>
         */
        private void setNotificationUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000100;
            notificationUrl_ = value.toStringUtf8();
        }

        /**
         * Fields are written in field-number order, each only while its presence bit is set. An
         * unset field writes nothing, whatever value it holds. Unknown fields kept from parsing
         * are written last.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, getMessageNew());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, getExtra());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getModule());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeString(4, getAction());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeString(5, getOid());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt64(6, time_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeString(7, getNotificationTitle());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeString(8, getNotificationMsg());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeString(9, getNotificationUrl());
            }
            unknownFields.writeTo(output);
        }

        /**
         * The result is cached in memoizedSerializedSize, where -1 means not yet computed. Once
         * computed it is returned unchanged, so fields must not change after the first call. Each
         * branch must count exactly what the matching branch of writeTo writes, or lengths taken
         * from this size will not match the bytes written.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeMessageSize(1, getMessageNew());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeMessageSize(2, getExtra());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeStringSize(3, getModule());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeStringSize(4, getAction());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream.computeStringSize(5, getOid());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream.computeInt64Size(6, time_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream.computeStringSize(7, getNotificationTitle());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream.computeStringSize(8, getNotificationMsg());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream.computeStringSize(9, getNotificationUrl());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload uses DEFAULT_INSTANCE as the prototype for the new message.
         */
        public static YPDataSchema parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static YPDataSchema parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YPDataSchema parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static YPDataSchema parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YPDataSchema parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YPDataSchema parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YPDataSchema parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YPDataSchema parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YPDataSchema parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YPDataSchema parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from the empty default and merges the prototype's fields into the new builder.
         */
        public static Builder newBuilder(YPDataSchema prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Single entry point used for creation, the required-field check, merging, parsing and
         * parser lookup. Any other operation throws UnsupportedOperationException.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new YPDataSchema();
                // Reports whether required fields are present: a non-null return
                // (DEFAULT_INSTANCE) means complete and null means incomplete. A cached 1 or 0
                // skips the checks. arg0 decides whether this answer is cached.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }
                    boolean shouldMemoize = (Boolean) arg0;
                    // extra is a required field
                    if (!hasExtra()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // message_new is optional, so it is checked only when present. extra is
                    // checked unconditionally because it is required and its presence was just
                    // confirmed.
                    if (hasMessageNew() && !getMessageNew().isInitialized()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!getExtra().isInitialized()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // There are no repeated or map fields to freeze, so nothing is done.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Copies or merges every field from other through the visitor. Strings and time
                // pass both presence flags, so the visitor can tell an unset field from one set to
                // its default.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    YPDataSchema other = (YPDataSchema) arg1;
                    messageNew_ = visitor.visitMessage(messageNew_, other.messageNew_);
                    extra_ = visitor.visitMessage(extra_, other.extra_);
                    module_ = visitor.visitString(hasModule(), module_, other.hasModule(), other.module_);
                    action_ = visitor.visitString(hasAction(), action_, other.hasAction(), other.action_);
                    oid_ = visitor.visitString(hasOid(), oid_, other.hasOid(), other.oid_);
                    time_ = visitor.visitLong(hasTime(), time_, other.hasTime(), other.time_);
                    notificationTitle_ = visitor.visitString(hasNotificationTitle(), notificationTitle_,
                            other.hasNotificationTitle(), other.notificationTitle_);
                    notificationMsg_ = visitor.visitString(hasNotificationMsg(), notificationMsg_,
                            other.hasNotificationMsg(), other.notificationMsg_);
                    notificationUrl_ = visitor.visitString(hasNotificationUrl(), notificationUrl_,
                            other.hasNotificationUrl(), other.notificationUrl_);
                    // a merge also takes over the presence bits of the other message
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads one tag per pass until tag 0 or an unknown field ends the message.
                    // Each known tag also sets its presence bit.
                    while (!done) {
                        try {
                            // tag = (field number << 3) | wire type; 0 marks the end of input
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a
                                // length-delimited message. The other tags follow the same rule,
                                // e.g. 18 = 2 << 3 | 2 for extra and 74 = 9 << 3 | 2 for
                                // notification_url.
                                if (tag == 10) {
                                    MessageNew.Builder builder;
                                    // If message_new already appeared earlier in the stream, the
                                    // later occurrence is merged into the earlier one instead of
                                    // replacing it. With no earlier occurrence, the parsed message
                                    // is kept as it is.
                                    if ((bitField0_ & 0x00000001) == 0x00000001) {
                                        builder = messageNew_.toBuilder();
                                    } else {
                                        builder = null;
                                    }
                                    messageNew_ = input.readMessage(MessageNew.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(messageNew_);
                                        messageNew_ = builder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000001;
                                    continue;
                                }
                                if (tag == 18) {
                                    Extra.Builder builder;
                                    // Same rule as message_new: a repeated extra is merged into
                                    // the one already read.
                                    if ((bitField0_ & 0x00000002) == 0x00000002) {
                                        builder = extra_.toBuilder();
                                    } else {
                                        builder = null;
                                    }
                                    extra_ = input.readMessage(Extra.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(extra_);
                                        extra_ = builder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000002;
                                    continue;
                                }
                                // String fields are not merged: when a tag repeats, the last
                                // occurrence in the stream wins.
                                if (tag == 26) {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    module_ = s;
                                    continue;
                                }
                                if (tag == 34) {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000008;
                                    action_ = s;
                                    continue;
                                }
                                if (tag == 42) {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000010;
                                    oid_ = s;
                                    continue;
                                }
                                // Tag 48 is field 6 with wire type 0 (6 << 3 | 0), so time is read
                                // as a varint, not as a length-delimited value.
                                if (tag == 48) {
                                    bitField0_ |= 0x00000020;
                                    time_ = input.readInt64();
                                    continue;
                                }
                                if (tag == 58) {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000040;
                                    notificationTitle_ = s;
                                    continue;
                                }
                                if (tag == 66) {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000080;
                                    notificationMsg_ = s;
                                    continue;
                                }
                                if (tag == 74) {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000100;
                                    notificationUrl_ = s;
                                    continue;
                                }
                                // Unrecognised tags are kept as unknown fields so that writeTo
                                // writes them back. A false return ends the loop, as tag 0 does.
                                if (parseUnknownField(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors leave as a RuntimeException wrapping the protocol
                            // exception, with this partly filled message attached as the
                            // unfinished message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O errors are turned into InvalidProtocolBufferException
                            // first, so the cause always has the same type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                // The break leads to the final return of DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking on the class. Because PARSER is volatile, the parser
                    // is built at most once and other threads see it fully constructed.
                    if (PARSER == null) {
                        synchronized (YPDataSchema.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * The default instance has every field unset. parseFrom, newBuilder and getDefaultInstance
         * all start from it.
         */
        private static final YPDataSchema DEFAULT_INSTANCE = new YPDataSchema();

        static {
            // The default instance is made immutable during class initialization, before any
            // caller can reach it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YPDataSchema getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<YPDataSchema> PARSER;

        public static Parser<YPDataSchema> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
