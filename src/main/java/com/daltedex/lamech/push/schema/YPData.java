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
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Internal;
import java.util.Collections;
import java.util.List;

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

        /**
         * Each Builder method forwards to the YPDataSchema it wraps. Setters and clears copy
         * first, and every mutator returns the Builder.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<YPDataSchema, Builder>
                implements YPDataSchemaOrBuilder {

            /**
             * The constructor is private, so only code inside YPData can create a Builder.
             */
            private Builder() {
                // instance begins as the shared DEFAULT_INSTANCE, which every new Builder also
                // starts from. So no write may reach it before copyOnWrite has run.
                super(YPDataSchema.DEFAULT_INSTANCE);
            }

            /**
             * Reads skip copyOnWrite because they leave instance unchanged. Before any setter
             * runs, they report the shared default's values.
             */
            @Override
            public boolean hasMessageNew() {
                return this.instance.hasMessageNew();
            }

            @Override
            public MessageNew getMessageNew() {
                return this.instance.getMessageNew();
            }

            public Builder setMessageNew(MessageNew value) {
                // Keep copyOnWrite ahead of the write, as in every mutator here. A builder that
                // has not yet copied still points at the shared default, and writing there would
                // change every builder and default read.
                copyOnWrite();
                this.instance.setMessageNew(value);
                return this;
            }

            /**
             * This overload takes a MessageNew.Builder, so callers need not build the value first.
             * Like every mutator, it returns this so calls can be chained.
             */
            public Builder setMessageNew(MessageNew.Builder builderForValue) {
                copyOnWrite();
                this.instance.setMessageNew(builderForValue);
                return this;
            }

            /**
             * Merge and set are separate calls because they are meant to combine with or replace
             * the current MessageNew. What the merge keeps is decided by
             * YPDataSchema.mergeMessageNew.
             */
            public Builder mergeMessageNew(MessageNew value) {
                copyOnWrite();
                this.instance.mergeMessageNew(value);
                return this;
            }

            /**
             * Clearing also goes through copyOnWrite, so clearing on a fresh builder leaves the
             * shared default untouched.
             */
            public Builder clearMessageNew() {
                copyOnWrite();
                this.instance.clearMessageNew();
                return this;
            }

            @Override
            public boolean hasExtra() {
                return this.instance.hasExtra();
            }

            @Override
            public Extra getExtra() {
                return this.instance.getExtra();
            }

            public Builder setExtra(Extra value) {
                copyOnWrite();
                this.instance.setExtra(value);
                return this;
            }

            public Builder setExtra(Extra.Builder builderForValue) {
                copyOnWrite();
                this.instance.setExtra(builderForValue);
                return this;
            }

            public Builder mergeExtra(Extra value) {
                copyOnWrite();
                this.instance.mergeExtra(value);
                return this;
            }

            public Builder clearExtra() {
                copyOnWrite();
                this.instance.clearExtra();
                return this;
            }

            @Override
            public boolean hasModule() {
                return this.instance.hasModule();
            }

            @Override
            public String getModule() {
                return this.instance.getModule();
            }

            @Override
            public ByteString getModuleBytes() {
                return this.instance.getModuleBytes();
            }

            /**
             * Module can be set either from a String here or from raw bytes through
             * setModuleBytes. Both go through copyOnWrite first.
             */
            public Builder setModule(String value) {
                copyOnWrite();
                this.instance.setModule(value);
                return this;
            }

            public Builder clearModule() {
                copyOnWrite();
                this.instance.clearModule();
                return this;
            }

            public Builder setModuleBytes(ByteString value) {
                copyOnWrite();
                this.instance.setModuleBytes(value);
                return this;
            }

            @Override
            public boolean hasAction() {
                return this.instance.hasAction();
            }

            @Override
            public String getAction() {
                return this.instance.getAction();
            }

            @Override
            public ByteString getActionBytes() {
                return this.instance.getActionBytes();
            }

            public Builder setAction(String value) {
                copyOnWrite();
                this.instance.setAction(value);
                return this;
            }

            public Builder clearAction() {
                copyOnWrite();
                this.instance.clearAction();
                return this;
            }

            public Builder setActionBytes(ByteString value) {
                copyOnWrite();
                this.instance.setActionBytes(value);
                return this;
            }

            @Override
            public boolean hasOid() {
                return this.instance.hasOid();
            }

            @Override
            public String getOid() {
                return this.instance.getOid();
            }

            @Override
            public ByteString getOidBytes() {
                return this.instance.getOidBytes();
            }

            public Builder setOid(String value) {
                copyOnWrite();
                this.instance.setOid(value);
                return this;
            }

            public Builder clearOid() {
                copyOnWrite();
                this.instance.clearOid();
                return this;
            }

            public Builder setOidBytes(ByteString value) {
                copyOnWrite();
                this.instance.setOidBytes(value);
                return this;
            }

            @Override
            public boolean hasTime() {
                return this.instance.hasTime();
            }

            @Override
            public long getTime() {
                return this.instance.getTime();
            }

            /**
             * time is a long, so values beyond the int range need no conversion.
             */
            public Builder setTime(long value) {
                copyOnWrite();
                this.instance.setTime(value);
                return this;
            }

            public Builder clearTime() {
                copyOnWrite();
                this.instance.clearTime();
                return this;
            }

            @Override
            public boolean hasNotificationTitle() {
                return this.instance.hasNotificationTitle();
            }

            @Override
            public String getNotificationTitle() {
                return this.instance.getNotificationTitle();
            }

            @Override
            public ByteString getNotificationTitleBytes() {
                return this.instance.getNotificationTitleBytes();
            }

            public Builder setNotificationTitle(String value) {
                copyOnWrite();
                this.instance.setNotificationTitle(value);
                return this;
            }

            public Builder clearNotificationTitle() {
                copyOnWrite();
                this.instance.clearNotificationTitle();
                return this;
            }

            public Builder setNotificationTitleBytes(ByteString value) {
                copyOnWrite();
                this.instance.setNotificationTitleBytes(value);
                return this;
            }

            @Override
            public boolean hasNotificationMsg() {
                return this.instance.hasNotificationMsg();
            }

            @Override
            public String getNotificationMsg() {
                return this.instance.getNotificationMsg();
            }

            @Override
            public ByteString getNotificationMsgBytes() {
                return this.instance.getNotificationMsgBytes();
            }

            public Builder setNotificationMsg(String value) {
                copyOnWrite();
                this.instance.setNotificationMsg(value);
                return this;
            }

            public Builder clearNotificationMsg() {
                copyOnWrite();
                this.instance.clearNotificationMsg();
                return this;
            }

            public Builder setNotificationMsgBytes(ByteString value) {
                copyOnWrite();
                this.instance.setNotificationMsgBytes(value);
                return this;
            }

            @Override
            public boolean hasNotificationUrl() {
                return this.instance.hasNotificationUrl();
            }

            @Override
            public String getNotificationUrl() {
                return this.instance.getNotificationUrl();
            }

            @Override
            public ByteString getNotificationUrlBytes() {
                return this.instance.getNotificationUrlBytes();
            }

            public Builder setNotificationUrl(String value) {
                copyOnWrite();
                this.instance.setNotificationUrl(value);
                return this;
            }

            public Builder clearNotificationUrl() {
                copyOnWrite();
                this.instance.clearNotificationUrl();
                return this;
            }

            public Builder setNotificationUrlBytes(ByteString value) {
                copyOnWrite();
                this.instance.setNotificationUrlBytes(value);
                return this;
            }
        }
    }

    /**
     * Holds a single optional push_feedback message (field 1), tracked by bit 1 of bitField0_.
     */
    public static final class Extra extends GeneratedMessageLite<Extra, Extra.Builder>
            implements ExtraOrBuilder {
        private static final Extra DEFAULT_INSTANCE;
        private static volatile Parser<Extra> PARSER;
        public static final int PUSH_FEEDBACK_FIELD_NUMBER = 1;
        private int bitField0_;
        private Extra.PushFeedback pushFeedback_;
        private byte memoizedIsInitialized = -1;

        private Extra() {}

        /**
         * service_id (1), version (2) and message_id (3). Presence is tracked in bitField0_ with
         * bits 1, 2 and 4 respectively.
         */
        public static final class PushFeedback extends GeneratedMessageLite<Extra.PushFeedback, Extra.PushFeedback.Builder>
                implements Extra.PushFeedbackOrBuilder {
            private static final Extra.PushFeedback DEFAULT_INSTANCE;
            public static final int MESSAGE_ID_FIELD_NUMBER = 3;
            private static volatile Parser<Extra.PushFeedback> PARSER = null;
            public static final int SERVICE_ID_FIELD_NUMBER = 1;
            public static final int VERSION_FIELD_NUMBER = 2;
            private int bitField0_;
            private String serviceId_ = "";
            private int version_;
            private String messageId_ = "";
            private byte memoizedIsInitialized = -1;

            private PushFeedback() {}

            /**
             * Reads delegate to the wrapped instance. Every mutator calls copyOnWrite before
             * changing it.
             */
            public static final class Builder extends GeneratedMessageLite.Builder<Extra.PushFeedback, Builder> implements Extra.PushFeedbackOrBuilder {
                private Builder() {
                    super(Extra.PushFeedback.DEFAULT_INSTANCE);
                }

                @Override
                public boolean hasServiceId() {
                    return this.instance.hasServiceId();
                }

                @Override
                public String getServiceId() {
                    return this.instance.getServiceId();
                }

                @Override
                public ByteString getServiceIdBytes() {
                    return this.instance.getServiceIdBytes();
                }

                public Builder setServiceId(String value) {
                    copyOnWrite();
                    this.instance.setServiceId(value);
                    return this;
                }

                public Builder clearServiceId() {
                    copyOnWrite();
                    this.instance.clearServiceId();
                    return this;
                }

                public Builder setServiceIdBytes(ByteString value) {
                    copyOnWrite();
                    this.instance.setServiceIdBytes(value);
                    return this;
                }

                @Override
                public boolean hasVersion() {
                    return this.instance.hasVersion();
                }

                @Override
                public int getVersion() {
                    return this.instance.getVersion();
                }

                public Builder setVersion(int value) {
                    copyOnWrite();
                    this.instance.setVersion(value);
                    return this;
                }

                public Builder clearVersion() {
                    copyOnWrite();
                    this.instance.clearVersion();
                    return this;
                }

                @Override
                public boolean hasMessageId() {
                    return this.instance.hasMessageId();
                }

                @Override
                public String getMessageId() {
                    return this.instance.getMessageId();
                }

                @Override
                public ByteString getMessageIdBytes() {
                    return this.instance.getMessageIdBytes();
                }

                public Builder setMessageId(String value) {
                    copyOnWrite();
                    this.instance.setMessageId(value);
                    return this;
                }

                public Builder clearMessageId() {
                    copyOnWrite();
                    this.instance.clearMessageId();
                    return this;
                }

                public Builder setMessageIdBytes(ByteString value) {
                    copyOnWrite();
                    this.instance.setMessageIdBytes(value);
                    return this;
                }
            }

            @Override
            public boolean hasServiceId() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public String getServiceId() {
                return this.serviceId_;
            }

            @Override
            public ByteString getServiceIdBytes() {
                // A new ByteString is encoded from the string on every call. Nothing is cached between
                // calls.
                return ByteString.copyFromUtf8(this.serviceId_);
            }

            private void setServiceId(String value) {
                // Null is rejected before the presence bit is touched, so a failed call leaves the
                // message unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.serviceId_ = value;
            }

            private void clearServiceId() {
                // -2 is ~1, so this clears only the service_id presence bit and leaves version and
                // message_id untouched.
                this.bitField0_ &= -2;
                this.serviceId_ = getDefaultInstance().getServiceId();
            }

            private void setServiceIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.serviceId_ = value.toStringUtf8();
            }

            @Override
            public boolean hasVersion() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public int getVersion() {
                return this.version_;
            }

            private void setVersion(int value) {
                this.bitField0_ |= 2;
                this.version_ = value;
            }

            private void clearVersion() {
                // -3 is ~2, which clears just the version bit. The value goes back to 0, and
                // hasVersion tells an explicit 0 apart from an unset one.
                this.bitField0_ &= -3;
                this.version_ = 0;
            }

            @Override
            public boolean hasMessageId() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public String getMessageId() {
                return this.messageId_;
            }

            @Override
            public ByteString getMessageIdBytes() {
                return ByteString.copyFromUtf8(this.messageId_);
            }

            private void setMessageId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.messageId_ = value;
            }

            private void clearMessageId() {
                // -5 is ~4, which clears just the message_id bit.
                this.bitField0_ &= -5;
                this.messageId_ = getDefaultInstance().getMessageId();
            }

            private void setMessageIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.messageId_ = value.toStringUtf8();
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                // Only fields whose presence bit is set are written, in field-number order,
                // followed by any unknown fields kept from parsing.
                if ((this.bitField0_ & 1) == 1) {
                    output.writeString(1, getServiceId());
                }
                if ((this.bitField0_ & 2) == 2) {
                    output.writeInt32(2, this.version_);
                }
                if ((this.bitField0_ & 4) == 4) {
                    output.writeString(3, getMessageId());
                }
                this.unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                // -1 means the size has not been computed yet. The cached value stays valid only
                // while no field changes after the first call.
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                // Each condition here must match writeTo exactly, or the computed size disagrees
                // with the bytes actually written.
                if ((this.bitField0_ & 1) == 1) {
                    size = 0 + CodedOutputStream.computeStringSize(1, getServiceId());
                }
                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeInt32Size(2, this.version_);
                }
                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeStringSize(3, getMessageId());
                }
                size += this.unknownFields.getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }

            public static PushFeedback parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static PushFeedback parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static PushFeedback parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static PushFeedback parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static PushFeedback parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static PushFeedback parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static PushFeedback parseDelimitedFrom(InputStream input) throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static PushFeedback parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static PushFeedback parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static PushFeedback parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(PushFeedback prototype) {
                // Starts from the default instance and merges prototype in, so only the fields set
                // on prototype are copied.
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static PushFeedback getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<PushFeedback> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new PushFeedback();
                    case IS_INITIALIZED: {
                        // memoizedIsInitialized: -1 not yet checked, 0 missing a required field, 1 complete
                        byte isInitialized = this.memoizedIsInitialized;
                        if (isInitialized == (byte) 1) {
                            return DEFAULT_INSTANCE;
                        }
                        if (isInitialized == (byte) 0) {
                            return null;
                        }
                        boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                        // service_id is the only field this check requires. A PushFeedback with
                        // just version or message_id set still reports as not initialized.
                        if (!hasServiceId()) {
                            if (shouldMemoize) {
                                this.memoizedIsInitialized = (byte) 0;
                            }
                            return null;
                        }
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 1;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    case MAKE_IMMUTABLE:
                        return null;
                    case NEW_BUILDER:
                        return new Builder();
                    case VISIT: {
                        PushFeedback other = (PushFeedback) arg1;
                        // Each field is combined using both sides' presence flags, so an unset
                        // field in other does not overwrite a set one here.
                        this.serviceId_ = ((GeneratedMessageLite.Visitor) arg0).visitString(hasServiceId(), this.serviceId_, other.hasServiceId(), other.serviceId_);
                        this.version_ = ((GeneratedMessageLite.Visitor) arg0).visitInt(hasVersion(), this.version_, other.hasVersion(), other.version_);
                        this.messageId_ = ((GeneratedMessageLite.Visitor) arg0).visitString(hasMessageId(), this.messageId_, other.hasMessageId(), other.messageId_);
                        // Presence bits from other are OR-ed in only for the GeneratedMessageLite.MergeFromVisitor.INSTANCE visitor. With
                        // any other visitor the bits of this instance are left as they were.
                        if (arg0 == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                            this.bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.readTag();
                                // A tag of 0 marks the end of input and stops the loop. A repeated
                                // scalar field is simply overwritten, so the last occurrence wins.
                                if (tag != 0) {
                                    // Tag values follow the wire format: (field number << 3) |
                                    // wire type. Here 10 = 1<<3|2 (service_id, length-delimited),
                                    // 16 = 2<<3|0 (version, varint), 26 = 3<<3|2 (message_id,
                                    // length-delimited). Renumbering a field means changing these
                                    // constants together with writeTo.
                                    if (tag == 10) {
                                        String s = input.readString();
                                        this.bitField0_ |= 1;
                                        this.serviceId_ = s;
                                    } else if (tag == 16) {
                                        this.bitField0_ |= 2;
                                        this.version_ = input.readInt32();
                                    } else if (tag == 26) {
                                        String s2 = input.readString();
                                        this.bitField0_ |= 4;
                                        this.messageId_ = s2;
                                    } else if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                } else {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // Parse errors leave the loop as unchecked exceptions with this
                                // partly filled message attached. Fields read before the failure
                                // stay set on it.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e2) {
                                // A plain IOException is first converted to
                                // InvalidProtocolBufferException so callers see a single failure
                                // type carrying the unfinished message.
                                throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                            }
                        }
                        break;
                    }
                    case GET_DEFAULT_INSTANCE:
                        break;
                    case GET_PARSER:
                        // PARSER is volatile, so the unlocked null check sees a fully built
                        // parser. The second check under the class lock stops two threads from
                        // both creating one.
                        if (PARSER == null) {
                            synchronized (PushFeedback.class) {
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

            static {
                // The default instance is made immutable before use. Every Builder and parse
                // starts from it, and getters fall back to it for absent messages.
                PushFeedback defaultInstance = new PushFeedback();
                DEFAULT_INSTANCE = defaultInstance;
                defaultInstance.makeImmutable();
            }
        }

        public interface PushFeedbackOrBuilder extends MessageLiteOrBuilder {
            String getMessageId();

            ByteString getMessageIdBytes();

            String getServiceId();

            ByteString getServiceIdBytes();

            int getVersion();

            boolean hasMessageId();

            boolean hasServiceId();

            boolean hasVersion();
        }

        /**
         * Reads delegate to the wrapped Extra. Each mutator calls copyOnWrite before the change.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Extra, Builder> implements ExtraOrBuilder {
            private Builder() {
                super(Extra.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasPushFeedback() {
                return this.instance.hasPushFeedback();
            }

            @Override
            public PushFeedback getPushFeedback() {
                return this.instance.getPushFeedback();
            }

            public Builder setPushFeedback(PushFeedback value) {
                copyOnWrite();
                this.instance.setPushFeedback(value);
                return this;
            }

            public Builder setPushFeedback(PushFeedback.Builder builderForValue) {
                copyOnWrite();
                this.instance.setPushFeedback(builderForValue);
                return this;
            }

            public Builder mergePushFeedback(PushFeedback value) {
                copyOnWrite();
                this.instance.mergePushFeedback(value);
                return this;
            }

            public Builder clearPushFeedback() {
                copyOnWrite();
                this.instance.clearPushFeedback();
                return this;
            }
        }

        @Override
        public boolean hasPushFeedback() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public PushFeedback getPushFeedback() {
            // Never returns null. When unset it returns the shared default PushFeedback, so check
            // hasPushFeedback to tell absent from empty.
            return this.pushFeedback_ == null ? PushFeedback.getDefaultInstance() : this.pushFeedback_;
        }

        private void setPushFeedback(PushFeedback value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.pushFeedback_ = value;
            this.bitField0_ |= 1;
        }

        private void setPushFeedback(PushFeedback.Builder builderForValue) {
            this.pushFeedback_ = builderForValue.build();
            this.bitField0_ |= 1;
        }

        private void mergePushFeedback(PushFeedback value) {
            // When nothing real is stored yet, value is taken as is and no merge happens.
            // Otherwise its set fields are layered over the current ones, and the result may still
            // lack service_id.
            if (this.pushFeedback_ == null || this.pushFeedback_ == PushFeedback.getDefaultInstance()) {
                this.pushFeedback_ = value;
            } else {
                // Merging goes through a builder seeded from the current value, so fields that
                // value leaves unset keep their present contents.
                this.pushFeedback_ = PushFeedback.newBuilder(this.pushFeedback_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        private void clearPushFeedback() {
            this.pushFeedback_ = null;
            // -2 is ~1, which clears the push_feedback bit. The null field makes getPushFeedback
            // fall back to the default instance.
            this.bitField0_ &= -2;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, getPushFeedback());
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Must count the same fields as writeTo, which writes only field 1 and the unknown
            // fields.
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeMessageSize(1, getPushFeedback());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static Extra parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Extra parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Extra parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Extra parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Extra parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Extra parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Extra parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Extra parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Extra parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Extra parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Extra prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Extra getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Extra> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Extra();
                case IS_INITIALIZED: {
                    // memoizedIsInitialized: -1 not yet checked, 0 missing a required field, 1 complete
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == (byte) 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == (byte) 0) {
                        return null;
                    }
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Extra counts as initialized only when push_feedback is present and itself
                    // initialized. A nested PushFeedback without service_id therefore fails the
                    // outer check as well.
                    if (!hasPushFeedback()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    }
                    if (!getPushFeedback().isInitialized()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        this.memoizedIsInitialized = (byte) 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    Extra other = (Extra) arg1;
                    this.pushFeedback_ = ((GeneratedMessageLite.Visitor) arg0).visitMessage(this.pushFeedback_, other.pushFeedback_);
                    if (arg0 == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1 with wire type 2 (1<<3|2), the
                                // length-delimited push_feedback message.
                                if (tag == 10) {
                                    PushFeedback.Builder subBuilder_ = null;
                                    // If push_feedback was already read, a later occurrence is
                                    // merged into it field by field instead of replacing it. So
                                    // two chunks each setting different PushFeedback fields
                                    // combine into one value.
                                    if ((this.bitField0_ & 1) == 1) {
                                        subBuilder_ = this.pushFeedback_.toBuilder();
                                    }
                                    this.pushFeedback_ = input.readMessage(PushFeedback.parser(), extensionRegistry);
                                    if (subBuilder_ != null) {
                                        subBuilder_.mergeFrom(this.pushFeedback_);
                                        this.pushFeedback_ = subBuilder_.buildPartial();
                                    }
                                    this.bitField0_ |= 1;
                                } else if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked creation of the shared parser, as in PushFeedback. Keep
                    // PARSER volatile for the unlocked read.
                    if (PARSER == null) {
                        synchronized (Extra.class) {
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

        static {
            // Same setup as PushFeedback: Extra's default instance is frozen here and seeds every
            // Builder and parse.
            Extra defaultInstance = new Extra();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }
    }

    public interface ExtraOrBuilder extends MessageLiteOrBuilder {
        Extra.PushFeedback getPushFeedback();

        boolean hasPushFeedback();
    }

    /**
     * Immutable once built, with one presence bit per optional field and a copy-on-write list for
     * keynotes. The private mutators are reachable only from inside this class.
     */
    public static final class MessageNew extends
            GeneratedMessageLite<
                    MessageNew, MessageNew.Builder> implements
            MessageNewOrBuilder {
        /**
         * Shared prototype instance. Its fields are never set, so it also supplies the default
         * values that the clear methods restore.
         */
        private static final MessageNew DEFAULT_INSTANCE = new MessageNew();
        // One presence bit per optional field
        private int bitField0_;
        private byte memoizedIsInitialized = -1;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private MessageNew() {
        }

        private String msgId_ = "";

        @Override
        public boolean hasMsgId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public String getMsgId() {
            return msgId_;
        }

        @Override
        public ByteString
        getMsgIdBytes() {
            // Builds a new UTF-8 ByteString from the stored String on each call.
            return ByteString.copyFromUtf8(msgId_);
        }

        /**
         * Private, so only code inside this class, such as its nested Builder, can change a
         * message. A null value is rejected before the presence bit is touched.
         */
        private void setMsgId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            msgId_ = value;
        }

        /**
         * Clears the presence bit and restores the default instance's value, so writeTo and
         * getSerializedSize skip field 1 again.
         */
        private void clearMsgId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            msgId_ = getDefaultInstance().getMsgId();
        }

        /**
         * The bytes are decoded as UTF-8 and stored as a String. getMsgIdBytes re-encodes on every
         * call instead of caching the bytes.
         */
        private void setMsgIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            msgId_ = value.toStringUtf8();
        }

        private ItemFilter filter_;

        @Override
        public boolean hasFilter() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Never returns null. An unset or cleared filter reads as the shared default instance, so
         * use hasFilter to tell "absent" from "present but empty".
         */
        @Override
        public ItemFilter getFilter() {
            return filter_ == null ? ItemFilter.getDefaultInstance() : filter_;
        }

        private void setFilter(ItemFilter value) {
            if (value == null) {
                throw new NullPointerException();
            }
            filter_ = value;
            bitField0_ |= 0x00000002;
        }

        /**
         * No null check here. A null builder fails with NullPointerException at build() before the
         * presence bit is set.
         */
        private void setFilter(
                ItemFilter.Builder builderForValue) {
            filter_ = builderForValue.build();
            bitField0_ |= 0x00000002;
        }

        /**
         * A null or default-instance filter is replaced by value outright. Otherwise the two are
         * merged field by field through a builder. The check is by identity, so an equal but
         * distinct empty instance is still merged. buildPartial does not reject an incomplete
         * result.
         */
        private void mergeFilter(ItemFilter value) {
            if (filter_ != null &&
                    filter_ != ItemFilter.getDefaultInstance()) {
                filter_ =
                        ItemFilter.newBuilder(filter_).mergeFrom(value).buildPartial();
            } else {
                filter_ = value;
            }
            bitField0_ |= 0x00000002;
        }

        /**
         * Both the reference and the bit are dropped, so getFilter falls back to the default
         * instance and writeTo skips field 2.
         */
        private void clearFilter() {
            filter_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        private String msgType_ = "";

        @Override
        public boolean hasMsgType() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public String getMsgType() {
            return msgType_;
        }

        @Override
        public ByteString
        getMsgTypeBytes() {
            return ByteString.copyFromUtf8(msgType_);
        }

        private void setMsgType(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            msgType_ = value;
        }

        private void clearMsgType() {
            bitField0_ = (bitField0_ & ~0x00000004);
            msgType_ = getDefaultInstance().getMsgType();
        }

        private void setMsgTypeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            msgType_ = value.toStringUtf8();
        }

        private String serviceId_ = "";

        @Override
        public boolean hasServiceId() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public String getServiceId() {
            return serviceId_;
        }

        @Override
        public ByteString
        getServiceIdBytes() {
            return ByteString.copyFromUtf8(serviceId_);
        }

        private void setServiceId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            serviceId_ = value;
        }

        private void clearServiceId() {
            bitField0_ = (bitField0_ & ~0x00000008);
            serviceId_ = getDefaultInstance().getServiceId();
        }

        private void setServiceIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            serviceId_ = value.toStringUtf8();
        }

        private String notify_ = "";

        @Override
        public boolean hasNotify() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        @Override
        public String getNotify() {
            return notify_;
        }

        @Override
        public ByteString
        getNotifyBytes() {
            return ByteString.copyFromUtf8(notify_);
        }

        private void setNotify(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            notify_ = value;
        }

        private void clearNotify() {
            bitField0_ = (bitField0_ & ~0x00000010);
            notify_ = getDefaultInstance().getNotify();
        }

        private void setNotifyBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            notify_ = value.toStringUtf8();
        }

        /**
         * A primitive cannot be null, so it reads 0 when unset. Only hasCreateTime distinguishes
         * unset from an explicit 0.
         */
        private int createTime_;

        @Override
        public boolean hasCreateTime() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        @Override
        public int getCreateTime() {
            return createTime_;
        }

        private void setCreateTime(int value) {
            bitField0_ |= 0x00000020;
            createTime_ = value;
        }

        /**
         * Resets both the bit and the value, so getCreateTime reads 0 again.
         */
        private void clearCreateTime() {
            bitField0_ = (bitField0_ & ~0x00000020);
            createTime_ = 0;
        }

        private String title_ = "";

        @Override
        public boolean hasTitle() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        @Override
        public String getTitle() {
            return title_;
        }

        @Override
        public ByteString
        getTitleBytes() {
            return ByteString.copyFromUtf8(title_);
        }

        private void setTitle(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            title_ = value;
        }

        private void clearTitle() {
            bitField0_ = (bitField0_ & ~0x00000040);
            title_ = getDefaultInstance().getTitle();
        }

        private void setTitleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            title_ = value.toStringUtf8();
        }

        private CTLink link_;

        @Override
        public boolean hasLink() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        @Override
        public CTLink getLink() {
            return link_ == null ? CTLink.getDefaultInstance() : link_;
        }

        private void setLink(CTLink value) {
            if (value == null) {
                throw new NullPointerException();
            }
            link_ = value;
            bitField0_ |= 0x00000080;
        }

        private void setLink(
                CTLink.Builder builderForValue) {
            link_ = builderForValue.build();
            bitField0_ |= 0x00000080;
        }

        /**
         * Same rule as mergeFilter: a null or default-instance link is replaced by value,
         * otherwise the two are merged through a builder. The bit is always set afterwards.
         */
        private void mergeLink(CTLink value) {
            if (link_ != null &&
                    link_ != CTLink.getDefaultInstance()) {
                link_ =
                        CTLink.newBuilder(link_).mergeFrom(value).buildPartial();
            } else {
                link_ = value;
            }
            bitField0_ |= 0x00000080;
        }

        private void clearLink() {
            link_ = null;
            bitField0_ = (bitField0_ & ~0x00000080);
        }

        private NativeLink nativeUrl_;

        @Override
        public boolean hasNativeUrl() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        @Override
        public NativeLink getNativeUrl() {
            return nativeUrl_ == null ? NativeLink.getDefaultInstance() : nativeUrl_;
        }

        private void setNativeUrl(NativeLink value) {
            if (value == null) {
                throw new NullPointerException();
            }
            nativeUrl_ = value;
            bitField0_ |= 0x00000100;
        }

        private void setNativeUrl(
                NativeLink.Builder builderForValue) {
            nativeUrl_ = builderForValue.build();
            bitField0_ |= 0x00000100;
        }

        /**
         * Replaces a null or default-instance nativeUrl with value, otherwise merges the two. Sets
         * bit 0x100 in both cases.
         */
        private void mergeNativeUrl(NativeLink value) {
            if (nativeUrl_ != null &&
                    nativeUrl_ != NativeLink.getDefaultInstance()) {
                nativeUrl_ =
                        NativeLink.newBuilder(nativeUrl_).mergeFrom(value).buildPartial();
            } else {
                nativeUrl_ = value;
            }
            bitField0_ |= 0x00000100;
        }

        private void clearNativeUrl() {
            nativeUrl_ = null;
            bitField0_ = (bitField0_ & ~0x00000100);
        }

        private ColoredString description_;

        @Override
        public boolean hasDescription() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        @Override
        public ColoredString getDescription() {
            return description_ == null ? ColoredString.getDefaultInstance() : description_;
        }

        private void setDescription(ColoredString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            description_ = value;
            bitField0_ |= 0x00000200;
        }

        private void setDescription(
                ColoredString.Builder builderForValue) {
            description_ = builderForValue.build();
            bitField0_ |= 0x00000200;
        }

        /**
         * Replaces a null or default-instance description with value, otherwise merges the two.
         * Sets bit 0x200 in both cases.
         */
        private void mergeDescription(ColoredString value) {
            if (description_ != null &&
                    description_ != ColoredString.getDefaultInstance()) {
                description_ =
                        ColoredString.newBuilder(description_).mergeFrom(value).buildPartial();
            } else {
                description_ = value;
            }
            bitField0_ |= 0x00000200;
        }

        private void clearDescription() {
            description_ = null;
            bitField0_ = (bitField0_ & ~0x00000200);
        }

        private ColoredString remark_;

        @Override
        public boolean hasRemark() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        @Override
        public ColoredString getRemark() {
            return remark_ == null ? ColoredString.getDefaultInstance() : remark_;
        }

        private void setRemark(ColoredString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            remark_ = value;
            bitField0_ |= 0x00000400;
        }

        private void setRemark(
                ColoredString.Builder builderForValue) {
            remark_ = builderForValue.build();
            bitField0_ |= 0x00000400;
        }

        /**
         * Replaces a null or default-instance remark with value, otherwise merges the two. Sets
         * bit 0x400 in both cases.
         */
        private void mergeRemark(ColoredString value) {
            if (remark_ != null &&
                    remark_ != ColoredString.getDefaultInstance()) {
                remark_ =
                        ColoredString.newBuilder(remark_).mergeFrom(value).buildPartial();
            } else {
                remark_ = value;
            }
            bitField0_ |= 0x00000400;
        }

        private void clearRemark() {
            remark_ = null;
            bitField0_ = (bitField0_ & ~0x00000400);
        }

        private Internal.ProtobufList<KeyColorValue> keynotes_ = emptyProtobufList();

        /**
         * Returns the internal list itself, not a copy.
         */
        @Override
        public List<KeyColorValue> getKeynotesList() {
            return keynotes_;
        }

        public List<? extends KeyColorValueOrBuilder>
        getKeynotesOrBuilderList() {
            return keynotes_;
        }

        @Override
        public int getKeynotesCount() {
            return keynotes_.size();
        }

        @Override
        public KeyColorValue getKeynotes(int index) {
            return keynotes_.get(index);
        }

        public KeyColorValueOrBuilder getKeynotesOrBuilder(
                int index) {
            return keynotes_.get(index);
        }

        /**
         * The list starts as the shared empty list, or one frozen by makeImmutable. The first
         * mutation swaps in a private mutable copy so the shared list is never altered.
         */
        private void ensureKeynotesIsMutable() {
            if (!keynotes_.isModifiable()) {
                keynotes_ =
                        GeneratedMessageLite.mutableCopy(keynotes_);
            }
        }

        /**
         * index must be in 0..getKeynotesCount()-1. A null value is rejected before the list is
         * copied or touched.
         */
        private void setKeynotes(
                int index, KeyColorValue value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureKeynotesIsMutable();
            keynotes_.set(index, value);
        }

        private void setKeynotes(
                int index, KeyColorValue.Builder builderForValue) {
            ensureKeynotesIsMutable();
            keynotes_.set(index, builderForValue.build());
        }

        private void addKeynotes(KeyColorValue value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureKeynotesIsMutable();
            keynotes_.add(value);
        }

        /**
         * index may range from 0 to getKeynotesCount(), inclusive, where the upper end appends.
         */
        private void addKeynotes(
                int index, KeyColorValue value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureKeynotesIsMutable();
            keynotes_.add(index, value);
        }

        private void addKeynotes(
                KeyColorValue.Builder builderForValue) {
            ensureKeynotesIsMutable();
            keynotes_.add(builderForValue.build());
        }

        private void addKeynotes(
                int index, KeyColorValue.Builder builderForValue) {
            ensureKeynotesIsMutable();
            keynotes_.add(index, builderForValue.build());
        }

        /**
         * The list is made mutable first, then every element of values is appended in iteration
         * order.
         */
        private void addAllKeynotes(
                Iterable<? extends KeyColorValue> values) {
            ensureKeynotesIsMutable();
            AbstractMessageLite.addAll(
                    values, keynotes_);
        }

        /**
         * Swaps in the shared empty list instead of clearing in place. The next mutation copies it
         * again through ensureKeynotesIsMutable.
         */
        private void clearKeynotes() {
            keynotes_ = emptyProtobufList();
        }

        /**
         * index must be in 0..getKeynotesCount()-1. Later elements shift down by one.
         */
        private void removeKeynotes(int index) {
            ensureKeynotesIsMutable();
            keynotes_.remove(index);
        }

        /**
         * Reads false when unset. hasAssignDest distinguishes that from an explicit false.
         */
        private boolean assignDest_;

        @Override
        public boolean hasAssignDest() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        @Override
        public boolean getAssignDest() {
            return assignDest_;
        }

        /**
         * Sets bit 0x800, so field 13 is written even when value is false.
         */
        private void setAssignDest(boolean value) {
            bitField0_ |= 0x00000800;
            assignDest_ = value;
        }

        private void clearAssignDest() {
            bitField0_ = (bitField0_ & ~0x00000800);
            assignDest_ = false;
        }

        private Notification notification_;

        @Override
        public boolean hasNotification() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        @Override
        public Notification getNotification() {
            return notification_ == null ? Notification.getDefaultInstance() : notification_;
        }

        private void setNotification(Notification value) {
            if (value == null) {
                throw new NullPointerException();
            }
            notification_ = value;
            bitField0_ |= 0x00001000;
        }

        private void setNotification(
                Notification.Builder builderForValue) {
            notification_ = builderForValue.build();
            bitField0_ |= 0x00001000;
        }

        /**
         * Replaces a null or default-instance notification with value, otherwise merges the two.
         * Sets bit 0x1000 in both cases.
         */
        private void mergeNotification(Notification value) {
            if (notification_ != null &&
                    notification_ != Notification.getDefaultInstance()) {
                notification_ =
                        Notification.newBuilder(notification_).mergeFrom(value).buildPartial();
            } else {
                notification_ = value;
            }
            bitField0_ |= 0x00001000;
        }

        private void clearNotification() {
            notification_ = null;
            bitField0_ = (bitField0_ & ~0x00001000);
        }

        private String iconLink_ = "";

        @Override
        public boolean hasIconLink() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        @Override
        public String getIconLink() {
            return iconLink_;
        }

        @Override
        public ByteString
        getIconLinkBytes() {
            return ByteString.copyFromUtf8(iconLink_);
        }

        private void setIconLink(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00002000;
            iconLink_ = value;
        }

        private void clearIconLink() {
            bitField0_ = (bitField0_ & ~0x00002000);
            iconLink_ = getDefaultInstance().getIconLink();
        }

        private void setIconLinkBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00002000;
            iconLink_ = value.toStringUtf8();
        }

        private String status_ = "";

        @Override
        public boolean hasStatus() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }

        @Override
        public String getStatus() {
            return status_;
        }

        @Override
        public ByteString
        getStatusBytes() {
            return ByteString.copyFromUtf8(status_);
        }

        private void setStatus(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00004000;
            status_ = value;
        }

        private void clearStatus() {
            bitField0_ = (bitField0_ & ~0x00004000);
            status_ = getDefaultInstance().getStatus();
        }

        private void setStatusBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00004000;
            status_ = value.toStringUtf8();
        }

        private String statKey_ = "";

        @Override
        public boolean hasStatKey() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }

        @Override
        public String getStatKey() {
            return statKey_;
        }

        @Override
        public ByteString
        getStatKeyBytes() {
            return ByteString.copyFromUtf8(statKey_);
        }

        private void setStatKey(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00008000;
            statKey_ = value;
        }

        private void clearStatKey() {
            bitField0_ = (bitField0_ & ~0x00008000);
            statKey_ = getDefaultInstance().getStatKey();
        }

        private void setStatKeyBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00008000;
            statKey_ = value.toStringUtf8();
        }

        private String event_ = "";

        @Override
        public boolean hasEvent() {
            return ((bitField0_ & 0x00010000) == 0x00010000);
        }

        @Override
        public String getEvent() {
            return event_;
        }

        @Override
        public ByteString
        getEventBytes() {
            return ByteString.copyFromUtf8(event_);
        }

        private void setEvent(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00010000;
            event_ = value;
        }

        private void clearEvent() {
            bitField0_ = (bitField0_ & ~0x00010000);
            event_ = getDefaultInstance().getEvent();
        }

        private void setEventBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00010000;
            event_ = value.toStringUtf8();
        }

        /**
         * Fields go out in ascending field number, and each optional field only when its presence
         * bit is set. The repeated keynotes (field 12) has no bit, so every element is written,
         * none when the list is empty. Bits therefore stop matching field numbers after field 11:
         * assignDest (13) uses 0x800, bit 11, and event (18) uses 0x10000, bit 16.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getMsgId());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, getFilter());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getMsgType());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeString(4, getServiceId());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeString(5, getNotify());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // Written only when bit 0x20 is set, so an explicit setCreateTime(0) still emits
                // field 6, while a cleared or never-set createTime emits nothing.
                output.writeInt32(6, createTime_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeString(7, getTitle());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeMessage(8, getLink());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeMessage(9, getNativeUrl());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeMessage(10, getDescription());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeMessage(11, getRemark());
            }
            // One tag-and-length record per element, in list order. Repeated fields carry no
            // presence bit.
            for (int i = 0; i < keynotes_.size(); i++) {
                output.writeMessage(12, keynotes_.get(i));
            }
            // Field 13 comes after the keynotes loop to keep field numbers ascending, although its
            // bit, 0x800, is lower than the bits of later fields.
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeBool(13, assignDest_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeMessage(14, getNotification());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeString(15, getIconLink());
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeString(16, getStatus());
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                output.writeString(17, getStatKey());
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                output.writeString(18, getEvent());
            }
            // Unknown fields kept from parsing are written last, after all known ones, so they
            // survive a parse and re-serialize cycle.
            unknownFields.writeTo(output);
        }

        /**
         * Must count exactly the fields writeTo emits, under the same bit tests and in the same
         * way, or a length prefix computed from this size will not match the bytes written.
         */
        @Override
        public int getSerializedSize() {
            // -1 means no size has been counted yet. Any other value is the total from an earlier
            // call and is returned without recounting.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeStringSize(1, getMsgId());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeMessageSize(2, getFilter());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeStringSize(3, getMsgType());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeStringSize(4, getServiceId());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeStringSize(5, getNotify());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // Mirrors the field 6 write in writeTo under the same 0x20 test.
                size += CodedOutputStream
                        .computeInt32Size(6, createTime_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeStringSize(7, getTitle());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeMessageSize(8, getLink());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .computeMessageSize(9, getNativeUrl());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                        .computeMessageSize(10, getDescription());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                        .computeMessageSize(11, getRemark());
            }
            // Each element is sized separately, matching the per-element records written by
            // writeTo.
            for (int i = 0; i < keynotes_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(12, keynotes_.get(i));
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream
                        .computeBoolSize(13, assignDest_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream
                        .computeMessageSize(14, getNotification());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += CodedOutputStream
                        .computeStringSize(15, getIconLink());
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += CodedOutputStream
                        .computeStringSize(16, getStatus());
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                size += CodedOutputStream
                        .computeStringSize(17, getStatKey());
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                size += CodedOutputStream
                        .computeStringSize(18, getEvent());
            }
            // Counts the same unknown-field bytes that writeTo appends.
            size += unknownFields.getSerializedSize();
            // Cached so later calls, including nested computeMessageSize calls from enclosing
            // messages, reuse the total.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses into a new message using the frozen default as prototype. Malformed input throws
         * InvalidProtocolBufferException instead of returning a partial message.
         */
        public static MessageNew parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Same as the overload above, with extensionRegistry supplied for the parse.
         */
        public static MessageNew parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static final int ASSIGN_DEST_FIELD_NUMBER = 13;
        public static final int CREATE_TIME_FIELD_NUMBER = 6;
        public static final int DESCRIPTION_FIELD_NUMBER = 10;
        public static final int EVENT_FIELD_NUMBER = 18;
        public static final int FILTER_FIELD_NUMBER = 2;
        public static final int ICON_LINK_FIELD_NUMBER = 15;
        public static final int KEYNOTES_FIELD_NUMBER = 12;
        public static final int LINK_FIELD_NUMBER = 8;
        public static final int MSG_ID_FIELD_NUMBER = 1;
        public static final int MSG_TYPE_FIELD_NUMBER = 3;
        public static final int NATIVE_URL_FIELD_NUMBER = 9;
        public static final int NOTIFICATION_FIELD_NUMBER = 14;
        public static final int NOTIFY_FIELD_NUMBER = 5;
        private static volatile Parser<MessageNew> PARSER = null;
        public static final int REMARK_FIELD_NUMBER = 11;
        public static final int SERVICE_ID_FIELD_NUMBER = 4;
        public static final int STATUS_FIELD_NUMBER = 16;
        public static final int STAT_KEY_FIELD_NUMBER = 17;
        public static final int TITLE_FIELD_NUMBER = 7;

        // Each change copies the wrapped message before writing to it.
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MessageNew prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static MessageNew getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MessageNew> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MessageNew();
                case IS_INITIALIZED: {
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == (byte) 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == (byte) 0) {
                        return null;
                    }
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // no field of its own is required; a set sub-message must be complete
                    if (hasFilter() && !getFilter().isInitialized()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    }
                    if (hasLink() && !getLink().isInitialized()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    }
                    if (hasNativeUrl() && !getNativeUrl().isInitialized()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    }
                    if (hasDescription() && !getDescription().isInitialized()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    }
                    if (hasRemark() && !getRemark().isInitialized()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    }
                    for (int i = 0; i < getKeynotesCount(); i++) {
                        if (!getKeynotes(i).isInitialized()) {
                            if (shouldMemoize) {
                                this.memoizedIsInitialized = (byte) 0;
                            }
                            return null;
                        }
                    }
                    if (hasNotification() && !getNotification().isInitialized()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = (byte) 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        this.memoizedIsInitialized = (byte) 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE:
                    keynotes_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    MessageNew other = (MessageNew) arg1;
                    this.msgId_ = visitor.visitString(hasMsgId(), this.msgId_, other.hasMsgId(), other.msgId_);
                    this.filter_ = visitor.visitMessage(this.filter_, other.filter_);
                    this.msgType_ = visitor.visitString(hasMsgType(), this.msgType_, other.hasMsgType(), other.msgType_);
                    this.serviceId_ = visitor.visitString(hasServiceId(), this.serviceId_, other.hasServiceId(), other.serviceId_);
                    this.notify_ = visitor.visitString(hasNotify(), this.notify_, other.hasNotify(), other.notify_);
                    this.createTime_ = visitor.visitInt(hasCreateTime(), this.createTime_, other.hasCreateTime(), other.createTime_);
                    this.title_ = visitor.visitString(hasTitle(), this.title_, other.hasTitle(), other.title_);
                    this.link_ = visitor.visitMessage(this.link_, other.link_);
                    this.nativeUrl_ = visitor.visitMessage(this.nativeUrl_, other.nativeUrl_);
                    this.description_ = visitor.visitMessage(this.description_, other.description_);
                    this.remark_ = visitor.visitMessage(this.remark_, other.remark_);
                    this.keynotes_ = visitor.visitList(this.keynotes_, other.keynotes_);
                    this.assignDest_ = visitor.visitBoolean(hasAssignDest(), this.assignDest_, other.hasAssignDest(), other.assignDest_);
                    this.notification_ = visitor.visitMessage(this.notification_, other.notification_);
                    this.iconLink_ = visitor.visitString(hasIconLink(), this.iconLink_, other.hasIconLink(), other.iconLink_);
                    this.status_ = visitor.visitString(hasStatus(), this.status_, other.hasStatus(), other.status_);
                    this.statKey_ = visitor.visitString(hasStatKey(), this.statKey_, other.hasStatKey(), other.statKey_);
                    this.event_ = visitor.visitString(hasEvent(), this.event_, other.hasEvent(), other.event_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    msgId_ = s;
                                    break;
                                }
                                case 18: {
                                    ItemFilter.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                        subBuilder = filter_.toBuilder();
                                    }
                                    filter_ = input.readMessage(ItemFilter.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(filter_);
                                        filter_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000002;
                                    break;
                                }
                                case 26: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    msgType_ = s;
                                    break;
                                }
                                case 34: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000008;
                                    serviceId_ = s;
                                    break;
                                }
                                case 42: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000010;
                                    notify_ = s;
                                    break;
                                }
                                case 48: {
                                    bitField0_ |= 0x00000020;
                                    createTime_ = input.readInt32();
                                    break;
                                }
                                case 58: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000040;
                                    title_ = s;
                                    break;
                                }
                                case 66: {
                                    CTLink.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000080) == 0x00000080)) {
                                        subBuilder = link_.toBuilder();
                                    }
                                    link_ = input.readMessage(CTLink.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(link_);
                                        link_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000080;
                                    break;
                                }
                                case 74: {
                                    NativeLink.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000100) == 0x00000100)) {
                                        subBuilder = nativeUrl_.toBuilder();
                                    }
                                    nativeUrl_ = input.readMessage(NativeLink.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(nativeUrl_);
                                        nativeUrl_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000100;
                                    break;
                                }
                                case 82: {
                                    ColoredString.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000200) == 0x00000200)) {
                                        subBuilder = description_.toBuilder();
                                    }
                                    description_ = input.readMessage(ColoredString.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(description_);
                                        description_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000200;
                                    break;
                                }
                                case 90: {
                                    ColoredString.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000400) == 0x00000400)) {
                                        subBuilder = remark_.toBuilder();
                                    }
                                    remark_ = input.readMessage(ColoredString.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(remark_);
                                        remark_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000400;
                                    break;
                                }
                                case 98: {
                                    if (!keynotes_.isModifiable()) {
                                        keynotes_ = GeneratedMessageLite.mutableCopy(keynotes_);
                                    }
                                    keynotes_.add(input.readMessage(KeyColorValue.parser(), extensionRegistry));
                                    break;
                                }
                                case 104: {
                                    bitField0_ |= 0x00000800;
                                    assignDest_ = input.readBool();
                                    break;
                                }
                                case 114: {
                                    Notification.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00001000) == 0x00001000)) {
                                        subBuilder = notification_.toBuilder();
                                    }
                                    notification_ = input.readMessage(Notification.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(notification_);
                                        notification_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00001000;
                                    break;
                                }
                                case 122: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00002000;
                                    iconLink_ = s;
                                    break;
                                }
                                case 130: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00004000;
                                    status_ = s;
                                    break;
                                }
                                case 138: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00008000;
                                    statKey_ = s;
                                    break;
                                }
                                case 146: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00010000;
                                    event_ = s;
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (MessageNew.class) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<MessageNew, Builder> implements MessageNewOrBuilder {
            /**
             * Private, so a Builder can only be created inside YPData. Its starting state is
             * always DEFAULT_INSTANCE.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Getters go straight to the current instance with no copyOnWrite. Reading between
             * setters costs no copy and sees every write made so far.
             */
            @Override
            public boolean hasMsgId() {
                return instance.hasMsgId();
            }

            @Override
            public String getMsgId() {
                return instance.getMsgId();
            }

            @Override
            public ByteString getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }

            /**
             * Keep copyOnWrite() ahead of the write in every mutator. Writing first would change
             * whatever message the builder wraps at that moment, which may still be the shared
             * DEFAULT_INSTANCE. Every mutator returns this so calls can be chained.
             */
            public Builder setMsgId(String value) {
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }

            public Builder clearMsgId() {
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }

            /**
             * The String and ByteString setters are two entry points for msgId. Both copy before writing,
             * like every other mutator here.
             */
            public Builder setMsgIdBytes(ByteString value) {
                copyOnWrite();
                instance.setMsgIdBytes(value);
                return this;
            }

            @Override
            public boolean hasFilter() {
                return instance.hasFilter();
            }

            @Override
            public ItemFilter getFilter() {
                return instance.getFilter();
            }

            /**
             * The Builder itself does no null or content checks on value. Whatever checking
             * happens is left to MessageNew.setFilter.
             */
            public Builder setFilter(ItemFilter value) {
                copyOnWrite();
                instance.setFilter(value);
                return this;
            }

            /**
             * The builderForValue overload hands the builder object on unchanged. What is read
             * from it, and when, is decided by MessageNew.
             */
            public Builder setFilter(ItemFilter.Builder builderForValue) {
                copyOnWrite();
                instance.setFilter(builderForValue);
                return this;
            }

            /**
             * mergeFilter is a separate path from setFilter and is forwarded as is. Which one to
             * call depends on whether the existing filter should be kept and combined or replaced.
             */
            public Builder mergeFilter(ItemFilter value) {
                copyOnWrite();
                instance.mergeFilter(value);
                return this;
            }

            public Builder clearFilter() {
                copyOnWrite();
                instance.clearFilter();
                return this;
            }

            @Override
            public boolean hasMsgType() {
                return instance.hasMsgType();
            }

            @Override
            public String getMsgType() {
                return instance.getMsgType();
            }

            @Override
            public ByteString getMsgTypeBytes() {
                return instance.getMsgTypeBytes();
            }

            public Builder setMsgType(String value) {
                copyOnWrite();
                instance.setMsgType(value);
                return this;
            }

            public Builder clearMsgType() {
                copyOnWrite();
                instance.clearMsgType();
                return this;
            }

            public Builder setMsgTypeBytes(ByteString value) {
                copyOnWrite();
                instance.setMsgTypeBytes(value);
                return this;
            }

            @Override
            public boolean hasServiceId() {
                return instance.hasServiceId();
            }

            @Override
            public String getServiceId() {
                return instance.getServiceId();
            }

            @Override
            public ByteString getServiceIdBytes() {
                return instance.getServiceIdBytes();
            }

            public Builder setServiceId(String value) {
                copyOnWrite();
                instance.setServiceId(value);
                return this;
            }

            public Builder clearServiceId() {
                copyOnWrite();
                instance.clearServiceId();
                return this;
            }

            public Builder setServiceIdBytes(ByteString value) {
                copyOnWrite();
                instance.setServiceIdBytes(value);
                return this;
            }

            @Override
            public boolean hasNotify() {
                return instance.hasNotify();
            }

            @Override
            public String getNotify() {
                return instance.getNotify();
            }

            @Override
            public ByteString getNotifyBytes() {
                return instance.getNotifyBytes();
            }

            public Builder setNotify(String value) {
                copyOnWrite();
                instance.setNotify(value);
                return this;
            }

            public Builder clearNotify() {
                copyOnWrite();
                instance.clearNotify();
                return this;
            }

            public Builder setNotifyBytes(ByteString value) {
                copyOnWrite();
                instance.setNotifyBytes(value);
                return this;
            }

            @Override
            public boolean hasCreateTime() {
                return instance.hasCreateTime();
            }

            @Override
            public int getCreateTime() {
                return instance.getCreateTime();
            }

            /**
             * createTime is a plain int with no range check in the Builder. Any value, including
             * zero or negative, is passed on as given.
             */
            public Builder setCreateTime(int value) {
                copyOnWrite();
                instance.setCreateTime(value);
                return this;
            }

            public Builder clearCreateTime() {
                copyOnWrite();
                instance.clearCreateTime();
                return this;
            }

            @Override
            public boolean hasTitle() {
                return instance.hasTitle();
            }

            @Override
            public String getTitle() {
                return instance.getTitle();
            }

            @Override
            public ByteString getTitleBytes() {
                return instance.getTitleBytes();
            }

            public Builder setTitle(String value) {
                copyOnWrite();
                instance.setTitle(value);
                return this;
            }

            public Builder clearTitle() {
                copyOnWrite();
                instance.clearTitle();
                return this;
            }

            public Builder setTitleBytes(ByteString value) {
                copyOnWrite();
                instance.setTitleBytes(value);
                return this;
            }

            @Override
            public boolean hasLink() {
                return instance.hasLink();
            }

            @Override
            public CTLink getLink() {
                return instance.getLink();
            }

            public Builder setLink(CTLink value) {
                copyOnWrite();
                instance.setLink(value);
                return this;
            }

            public Builder setLink(CTLink.Builder builderForValue) {
                copyOnWrite();
                instance.setLink(builderForValue);
                return this;
            }

            public Builder mergeLink(CTLink value) {
                copyOnWrite();
                instance.mergeLink(value);
                return this;
            }

            public Builder clearLink() {
                copyOnWrite();
                instance.clearLink();
                return this;
            }

            @Override
            public boolean hasNativeUrl() {
                return instance.hasNativeUrl();
            }

            @Override
            public NativeLink getNativeUrl() {
                return instance.getNativeUrl();
            }

            public Builder setNativeUrl(NativeLink value) {
                copyOnWrite();
                instance.setNativeUrl(value);
                return this;
            }

            public Builder setNativeUrl(NativeLink.Builder builderForValue) {
                copyOnWrite();
                instance.setNativeUrl(builderForValue);
                return this;
            }

            public Builder mergeNativeUrl(NativeLink value) {
                copyOnWrite();
                instance.mergeNativeUrl(value);
                return this;
            }

            public Builder clearNativeUrl() {
                copyOnWrite();
                instance.clearNativeUrl();
                return this;
            }

            @Override
            public boolean hasDescription() {
                return instance.hasDescription();
            }

            @Override
            public ColoredString getDescription() {
                return instance.getDescription();
            }

            public Builder setDescription(ColoredString value) {
                copyOnWrite();
                instance.setDescription(value);
                return this;
            }

            public Builder setDescription(ColoredString.Builder builderForValue) {
                copyOnWrite();
                instance.setDescription(builderForValue);
                return this;
            }

            public Builder mergeDescription(ColoredString value) {
                copyOnWrite();
                instance.mergeDescription(value);
                return this;
            }

            public Builder clearDescription() {
                copyOnWrite();
                instance.clearDescription();
                return this;
            }

            @Override
            public boolean hasRemark() {
                return instance.hasRemark();
            }

            @Override
            public ColoredString getRemark() {
                return instance.getRemark();
            }

            public Builder setRemark(ColoredString value) {
                copyOnWrite();
                instance.setRemark(value);
                return this;
            }

            public Builder setRemark(ColoredString.Builder builderForValue) {
                copyOnWrite();
                instance.setRemark(builderForValue);
                return this;
            }

            public Builder mergeRemark(ColoredString value) {
                copyOnWrite();
                instance.mergeRemark(value);
                return this;
            }

            public Builder clearRemark() {
                copyOnWrite();
                instance.clearRemark();
                return this;
            }

            /**
             * The list is wrapped read-only so callers cannot add, remove or replace keynotes
             * through it. Such changes would bypass copyOnWrite, so every list change has to go
             * through the add, set, remove and clear methods below.
             */
            @Override
            public List<KeyColorValue> getKeynotesList() {
                return Collections.unmodifiableList(
                        instance.getKeynotesList());
            }

            @Override
            public int getKeynotesCount() {
                return instance.getKeynotesCount();
            }

            @Override
            public KeyColorValue getKeynotes(int index) {
                return instance.getKeynotes(index);
            }

            /**
             * Methods that take an index work on positions in the keynotes list. The Builder
             * checks no bounds itself, so an out-of-range index is handled, or rejected, by
             * MessageNew.
             */
            public Builder setKeynotes(int index, KeyColorValue value) {
                copyOnWrite();
                instance.setKeynotes(index, value);
                return this;
            }

            /**
             * Same as the KeyColorValue overload, but takes a builder. The builder is passed
             * through unchanged, and MessageNew decides what is taken from it.
             */
            public Builder setKeynotes(int index, KeyColorValue.Builder builderForValue) {
                copyOnWrite();
                instance.setKeynotes(index, builderForValue);
                return this;
            }

            public Builder addKeynotes(KeyColorValue value) {
                copyOnWrite();
                instance.addKeynotes(value);
                return this;
            }

            /**
             * The overloads with an index place the new keynote at that position. The ones without
             * an index take no position at all.
             */
            public Builder addKeynotes(int index, KeyColorValue value) {
                copyOnWrite();
                instance.addKeynotes(index, value);
                return this;
            }

            public Builder addKeynotes(KeyColorValue.Builder builderForValue) {
                copyOnWrite();
                instance.addKeynotes(builderForValue);
                return this;
            }

            public Builder addKeynotes(int index, KeyColorValue.Builder builderForValue) {
                copyOnWrite();
                instance.addKeynotes(index, builderForValue);
                return this;
            }

            /**
             * Adds every element of values under a single copyOnWrite. The Builder does not
             * inspect the elements, so empty or null entries are left for MessageNew to deal with.
             */
            public Builder addAllKeynotes(
                    Iterable<? extends KeyColorValue> values) {
                copyOnWrite();
                instance.addAllKeynotes(values);
                return this;
            }

            /**
             * Empties the keynotes list. Because keynotes has no has-method, an empty list is the
             * only "unset" state it has.
             */
            public Builder clearKeynotes() {
                copyOnWrite();
                instance.clearKeynotes();
                return this;
            }

            public Builder removeKeynotes(int index) {
                copyOnWrite();
                instance.removeKeynotes(index);
                return this;
            }

            @Override
            public boolean hasAssignDest() {
                return instance.hasAssignDest();
            }

            @Override
            public boolean getAssignDest() {
                return instance.getAssignDest();
            }

            /**
             * assignDest is the only boolean field. hasAssignDest is offered alongside
             * getAssignDest, so a caller that needs to know whether the field was set should ask
             * hasAssignDest rather than rely on the value alone.
             */
            public Builder setAssignDest(boolean value) {
                copyOnWrite();
                instance.setAssignDest(value);
                return this;
            }

            public Builder clearAssignDest() {
                copyOnWrite();
                instance.clearAssignDest();
                return this;
            }

            @Override
            public boolean hasNotification() {
                return instance.hasNotification();
            }

            @Override
            public Notification getNotification() {
                return instance.getNotification();
            }

            public Builder setNotification(Notification value) {
                copyOnWrite();
                instance.setNotification(value);
                return this;
            }

            public Builder setNotification(Notification.Builder builderForValue) {
                copyOnWrite();
                instance.setNotification(builderForValue);
                return this;
            }

            public Builder mergeNotification(Notification value) {
                copyOnWrite();
                instance.mergeNotification(value);
                return this;
            }

            public Builder clearNotification() {
                copyOnWrite();
                instance.clearNotification();
                return this;
            }

            @Override
            public boolean hasIconLink() {
                return instance.hasIconLink();
            }

            @Override
            public String getIconLink() {
                return instance.getIconLink();
            }

            @Override
            public ByteString getIconLinkBytes() {
                return instance.getIconLinkBytes();
            }

            public Builder setIconLink(String value) {
                copyOnWrite();
                instance.setIconLink(value);
                return this;
            }

            public Builder clearIconLink() {
                copyOnWrite();
                instance.clearIconLink();
                return this;
            }

            public Builder setIconLinkBytes(ByteString value) {
                copyOnWrite();
                instance.setIconLinkBytes(value);
                return this;
            }

            @Override
            public boolean hasStatus() {
                return instance.hasStatus();
            }

            @Override
            public String getStatus() {
                return instance.getStatus();
            }

            @Override
            public ByteString getStatusBytes() {
                return instance.getStatusBytes();
            }

            public Builder setStatus(String value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            public Builder setStatusBytes(ByteString value) {
                copyOnWrite();
                instance.setStatusBytes(value);
                return this;
            }

            @Override
            public boolean hasStatKey() {
                return instance.hasStatKey();
            }

            @Override
            public String getStatKey() {
                return instance.getStatKey();
            }

            @Override
            public ByteString getStatKeyBytes() {
                return instance.getStatKeyBytes();
            }

            public Builder setStatKey(String value) {
                copyOnWrite();
                instance.setStatKey(value);
                return this;
            }

            public Builder clearStatKey() {
                copyOnWrite();
                instance.clearStatKey();
                return this;
            }

            public Builder setStatKeyBytes(ByteString value) {
                copyOnWrite();
                instance.setStatKeyBytes(value);
                return this;
            }

            @Override
            public boolean hasEvent() {
                return instance.hasEvent();
            }

            @Override
            public String getEvent() {
                return instance.getEvent();
            }

            @Override
            public ByteString getEventBytes() {
                return instance.getEventBytes();
            }

            public Builder setEvent(String value) {
                copyOnWrite();
                instance.setEvent(value);
                return this;
            }

            public Builder clearEvent() {
                copyOnWrite();
                instance.clearEvent();
                return this;
            }

            public Builder setEventBytes(ByteString value) {
                copyOnWrite();
                instance.setEventBytes(value);
                return this;
            }
        }
    }

  /**
   * Read side shared by KeyColorValue and its Builder. All three strings are declared required, so
   * a message is only complete with key, color and value present.
   */
  public interface KeyColorValueOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>required string key = 1;</code>
     */
    boolean hasKey();
    /**
     * <code>required string key = 1;</code>
     */
    String getKey();
    /**
     * <code>required string key = 1;</code>
     */
    ByteString 
        getKeyBytes();

    /**
     * <code>required string color = 2;</code>
     */
    boolean hasColor();
    /**
     * <code>required string color = 2;</code>
     */
    String getColor();
    /**
     * <code>required string color = 2;</code>
     */
    ByteString 
        getColorBytes();

    /**
     * <code>required string value = 3;</code>
     */
    boolean hasValue();
    /**
     * <code>required string value = 3;</code>
     */
    String getValue();
    /**
     * <code>required string value = 3;</code>
     */
    ByteString 
        getValueBytes();
  }

    /**
     * The read-only view shared by MessageNew and its Builder. Every field has a has-method except
     * keynotes, whose only presence signal is getKeynotesCount.
     */
    public interface MessageNewOrBuilder extends MessageLiteOrBuilder {
        boolean hasMsgId();

        String getMsgId();

        ByteString getMsgIdBytes();

        boolean hasFilter();

        ItemFilter getFilter();

        boolean hasMsgType();

        String getMsgType();

        ByteString getMsgTypeBytes();

        boolean hasServiceId();

        String getServiceId();

        ByteString getServiceIdBytes();

        boolean hasNotify();

        String getNotify();

        ByteString getNotifyBytes();

        boolean hasCreateTime();

        int getCreateTime();

        boolean hasTitle();

        String getTitle();

        ByteString getTitleBytes();

        boolean hasLink();

        CTLink getLink();

        boolean hasNativeUrl();

        NativeLink getNativeUrl();

        boolean hasDescription();

        ColoredString getDescription();

        boolean hasRemark();

        ColoredString getRemark();

        /**
         * Unlike the other fields, keynotes is read as a whole list, as a count, or one element by
         * position. getKeynotes(index) expects 0 to getKeynotesCount() - 1.
         */
        List<KeyColorValue> getKeynotesList();

        int getKeynotesCount();

        KeyColorValue getKeynotes(int index);

        boolean hasAssignDest();

        boolean getAssignDest();

        boolean hasNotification();

        Notification getNotification();

        boolean hasIconLink();

        String getIconLink();

        ByteString getIconLinkBytes();

        boolean hasStatus();

        String getStatus();

        ByteString getStatusBytes();

        boolean hasStatKey();

        String getStatKey();

        ByteString getStatKeyBytes();

        boolean hasEvent();

        String getEvent();

        ByteString getEventBytes();
    }

    /**
     * Read-only view shared by Notification and its Builder. has* reports presence, and get*
     * returns the value or its default whether or not the field is set.
     */
    public static interface NotificationOrBuilder extends MessageLiteOrBuilder {

        /**
         * <pre>
         * 通知标题
         * </pre>
         *
         * <code>optional string title = 1;</code>
         */
        boolean hasTitle();
        /**
         * <pre>
         * 通知标题
         * </pre>
         *
         * <code>optional string title = 1;</code>
         */
        String getTitle();
        /**
         * <pre>
         * 通知标题
         * </pre>
         *
         * <code>optional string title = 1;</code>
         */
        ByteString
        getTitleBytes();

        /**
         * <pre>
         * 通知的主要文字信息
         * </pre>
         *
         * <code>optional string msg = 2;</code>
         */
        boolean hasMsg();
        /**
         * <pre>
         * 通知的主要文字信息
         * </pre>
         *
         * <code>optional string msg = 2;</code>
         */
        String getMsg();
        /**
         * <pre>
         * 通知的主要文字信息
         * </pre>
         *
         * <code>optional string msg = 2;</code>
         */
        ByteString
        getMsgBytes();

        /**
         * <pre>
         * 通知标识符
         * </pre>
         *
         * <code>optional string noti_key = 3;</code>
         */
        boolean hasNotiKey();
        /**
         * <pre>
         * 通知标识符
         * </pre>
         *
         * <code>optional string noti_key = 3;</code>
         */
        String getNotiKey();
        /**
         * <pre>
         * 通知标识符
         * </pre>
         *
         * <code>optional string noti_key = 3;</code>
         */
        ByteString
        getNotiKeyBytes();

        /**
         * <pre>
         * 消息跳转链接
         * </pre>
         *
         * <code>optional CTLink link = 4;</code>
         */
        boolean hasLink();
        /**
         * <pre>
         * 消息跳转链接
         * </pre>
         *
         * <code>optional CTLink link = 4;</code>
         */
        CTLink getLink();
    }
    /**
     * <pre>
     * 通知详细字段
     * </pre>
     */
    public  static final class Notification extends
            GeneratedMessageLite<
                    Notification, Notification.Builder> implements NotificationOrBuilder {
        /**
         * Strings start as "" so getters never return null for an unset field. Presence is known
         * only from bitField0_, never from the value.
         */
        private Notification() {
            title_ = "";
            msg_ = "";
            notiKey_ = "";
        }
        /**
         * Presence bits are 0x1 title, 0x2 msg, 0x4 notiKey and 0x8 link. Each setter ORs its bit
         * in, and each clear masks it out.
         */
        private int bitField0_;
        public static final int TITLE_FIELD_NUMBER = 1;
        private String title_;
        /**
         * <pre>
         * 通知标题
         * </pre>
         *
         * <code>optional string title = 1;</code>
         */
        public boolean hasTitle() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <pre>
         * 通知标题
         * </pre>
         *
         * <code>optional string title = 1;</code>
         */
        public String getTitle() {
            return title_;
        }
        /**
         * <pre>
         * 通知标题
         * </pre>
         *
         * <code>optional string title = 1;</code>
         */
        public ByteString
        getTitleBytes() {
            // title_ is encoded as UTF-8 on every call, and the result is not cached.
            return ByteString.copyFromUtf8(title_);
        }
        /**
         * <pre>
         * 通知标题
         * </pre>
         *
         * <code>optional string title = 1;</code>
         */
        private void setTitle(
                String value) {
            // A null value throws before the has-bit or the field is touched, so a rejected call
            // changes nothing. Call clearTitle to unset the field instead.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            title_ = value;
        }
        /**
         * <pre>
         * 通知标题
         * </pre>
         *
         * <code>optional string title = 1;</code>
         */
        private void clearTitle() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // Clearing drops the has-bit and restores the default instance's title, so getTitle
            // still returns a non-null value afterwards.
            title_ = getDefaultInstance().getTitle();
        }
        /**
         * <pre>
         * 通知标题
         * </pre>
         *
         * <code>optional string title = 1;</code>
         */
        private void setTitleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            // The bytes are decoded as UTF-8 when stored, so only the String form is kept.
            title_ = value.toStringUtf8();
        }

        public static final int MSG_FIELD_NUMBER = 2;
        private String msg_;
        /**
         * <pre>
         * 通知的主要文字信息
         * </pre>
         *
         * <code>optional string msg = 2;</code>
         */
        public boolean hasMsg() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <pre>
         * 通知的主要文字信息
         * </pre>
         *
         * <code>optional string msg = 2;</code>
         */
        public String getMsg() {
            return msg_;
        }
        /**
         * <pre>
         * 通知的主要文字信息
         * </pre>
         *
         * <code>optional string msg = 2;</code>
         */
        public ByteString
        getMsgBytes() {
            return ByteString.copyFromUtf8(msg_);
        }
        /**
         * <pre>
         * 通知的主要文字信息
         * </pre>
         *
         * <code>optional string msg = 2;</code>
         */
        private void setMsg(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            msg_ = value;
        }
        /**
         * <pre>
         * 通知的主要文字信息
         * </pre>
         *
         * <code>optional string msg = 2;</code>
         */
        private void clearMsg() {
            bitField0_ = (bitField0_ & ~0x00000002);
            msg_ = getDefaultInstance().getMsg();
        }
        /**
         * <pre>
         * 通知的主要文字信息
         * </pre>
         *
         * <code>optional string msg = 2;</code>
         */
        private void setMsgBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            msg_ = value.toStringUtf8();
        }

        public static final int NOTI_KEY_FIELD_NUMBER = 3;
        private String notiKey_;
        /**
         * <pre>
         * 通知标识符
         * </pre>
         *
         * <code>optional string noti_key = 3;</code>
         */
        public boolean hasNotiKey() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <pre>
         * 通知标识符
         * </pre>
         *
         * <code>optional string noti_key = 3;</code>
         */
        public String getNotiKey() {
            return notiKey_;
        }
        /**
         * <pre>
         * 通知标识符
         * </pre>
         *
         * <code>optional string noti_key = 3;</code>
         */
        public ByteString
        getNotiKeyBytes() {
            return ByteString.copyFromUtf8(notiKey_);
        }
        /**
         * <pre>
         * 通知标识符
         * </pre>
         *
         * <code>optional string noti_key = 3;</code>
         */
        private void setNotiKey(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            notiKey_ = value;
        }
        /**
         * <pre>
         * 通知标识符
         * </pre>
         *
         * <code>optional string noti_key = 3;</code>
         */
        private void clearNotiKey() {
            bitField0_ = (bitField0_ & ~0x00000004);
            notiKey_ = getDefaultInstance().getNotiKey();
        }
        /**
         * <pre>
         * 通知标识符
         * </pre>
         *
         * <code>optional string noti_key = 3;</code>
         */
        private void setNotiKeyBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            notiKey_ = value.toStringUtf8();
        }

        public static final int LINK_FIELD_NUMBER = 4;
        private CTLink link_;
        /**
         * <pre>
         * 消息跳转链接
         * </pre>
         *
         * <code>optional CTLink link = 4;</code>
         */
        public boolean hasLink() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <pre>
         * 消息跳转链接
         * </pre>
         *
         * <code>optional CTLink link = 4;</code>
         */
        public CTLink getLink() {
            // An unset link reads as CTLink's default instance, never null. Use hasLink to tell an
            // unset link from an empty one.
            return link_ == null ? CTLink.getDefaultInstance() : link_;
        }
        /**
         * <pre>
         * 消息跳转链接
         * </pre>
         *
         * <code>optional CTLink link = 4;</code>
         */
        private void setLink(CTLink value) {
            if (value == null) {
                throw new NullPointerException();
            }
            link_ = value;

            // The has-bit is set only after the null check passes.
            bitField0_ |= 0x00000008;
        }
        /**
         * <pre>
         * 消息跳转链接
         * </pre>
         *
         * <code>optional CTLink link = 4;</code>
         */
        private void setLink(
                CTLink.Builder builderForValue) {
            link_ = builderForValue.build();

            bitField0_ |= 0x00000008;
        }
        /**
         * <pre>
         * 消息跳转链接
         * </pre>
         *
         * <code>optional CTLink link = 4;</code>
         */
        private void mergeLink(CTLink value) {
            // If no link is set, or it is the shared default instance, value is stored as is.
            // Otherwise value's fields are merged over the current link. buildPartial skips any
            // initialization check on the merged result.
            if (link_ != null &&
                    link_ != CTLink.getDefaultInstance()) {
                link_ =
                        CTLink.newBuilder(link_).mergeFrom(value).buildPartial();
            } else {
                link_ = value;
            }

            bitField0_ |= 0x00000008;
        }
        /**
         * <pre>
         * 消息跳转链接
         * </pre>
         *
         * <code>optional CTLink link = 4;</code>
         */
        private void clearLink() {
            // Clearing stores null rather than the default instance. getLink still returns the
            // default instance.
            link_ = null;
            bitField0_ = (bitField0_ & ~0x00000008);
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // A field is written only when its has-bit is set, in ascending field-number order,
            // followed by unknownFields. An explicitly set empty string still counts as present.
            // For example, after setTitle("") field 1 is written with length 0, but after
            // clearTitle it is left out.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getTitle());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getMsg());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getNotiKey());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeMessage(4, getLink());
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            // -1 means the size has not been computed yet. After the first call the cached value
            // is returned. It counts exactly the fields writeTo writes, under the same has-bit
            // tests, so the two methods must change together.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeStringSize(1, getTitle());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getMsg());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeStringSize(3, getNotiKey());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeMessageSize(4, getLink());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static Notification parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Every parse entry point starts from DEFAULT_INSTANCE. Malformed bytes raise
            // InvalidProtocolBufferException, and the stream variants may also raise IOException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Notification parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Notification parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Notification parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Notification parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Notification parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Expects a length prefix before the message bytes, so several messages can be read one
         * after another from the same stream.
         */
        public static Notification parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Notification parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Notification parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Notification parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Every builder starts from the immutable DEFAULT_INSTANCE.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Notification prototype) {
            // prototype is merged into an empty builder, so the builder begins with prototype's
            // set fields.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * <pre>
         * 通知详细字段
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Notification, Builder> implements
                NotificationOrBuilder {
            // Construct using com.daltedex.lamech.push.schema.YPData.Notification.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 通知标题
             * </pre>
             *
             * <code>optional string title = 1;</code>
             */
            public boolean hasTitle() {
                // Reads go straight to instance and need no copyOnWrite.
                return instance.hasTitle();
            }
            /**
             * <pre>
             * 通知标题
             * </pre>
             *
             * <code>optional string title = 1;</code>
             */
            public String getTitle() {
                return instance.getTitle();
            }
            /**
             * <pre>
             * 通知标题
             * </pre>
             *
             * <code>optional string title = 1;</code>
             */
            public ByteString
            getTitleBytes() {
                return instance.getTitleBytes();
            }
            /**
             * <pre>
             * 通知标题
             * </pre>
             *
             * <code>optional string title = 1;</code>
             */
            public Builder setTitle(
                    String value) {
                // copyOnWrite must run before every write to instance. Keep this order in any
                // mutator added here.
                copyOnWrite();
                instance.setTitle(value);
                return this;
            }
            /**
             * <pre>
             * 通知标题
             * </pre>
             *
             * <code>optional string title = 1;</code>
             */
            public Builder clearTitle() {
                copyOnWrite();
                instance.clearTitle();
                return this;
            }
            /**
             * <pre>
             * 通知标题
             * </pre>
             *
             * <code>optional string title = 1;</code>
             */
            public Builder setTitleBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTitleBytes(value);
                return this;
            }

            /**
             * <pre>
             * 通知的主要文字信息
             * </pre>
             *
             * <code>optional string msg = 2;</code>
             */
            public boolean hasMsg() {
                return instance.hasMsg();
            }
            /**
             * <pre>
             * 通知的主要文字信息
             * </pre>
             *
             * <code>optional string msg = 2;</code>
             */
            public String getMsg() {
                return instance.getMsg();
            }
            /**
             * <pre>
             * 通知的主要文字信息
             * </pre>
             *
             * <code>optional string msg = 2;</code>
             */
            public ByteString
            getMsgBytes() {
                return instance.getMsgBytes();
            }
            /**
             * <pre>
             * 通知的主要文字信息
             * </pre>
             *
             * <code>optional string msg = 2;</code>
             */
            public Builder setMsg(
                    String value) {
                copyOnWrite();
                instance.setMsg(value);
                return this;
            }
            /**
             * <pre>
             * 通知的主要文字信息
             * </pre>
             *
             * <code>optional string msg = 2;</code>
             */
            public Builder clearMsg() {
                copyOnWrite();
                instance.clearMsg();
                return this;
            }
            /**
             * <pre>
             * 通知的主要文字信息
             * </pre>
             *
             * <code>optional string msg = 2;</code>
             */
            public Builder setMsgBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMsgBytes(value);
                return this;
            }

            /**
             * <pre>
             * 通知标识符
             * </pre>
             *
             * <code>optional string noti_key = 3;</code>
             */
            public boolean hasNotiKey() {
                return instance.hasNotiKey();
            }
            /**
             * <pre>
             * 通知标识符
             * </pre>
             *
             * <code>optional string noti_key = 3;</code>
             */
            public String getNotiKey() {
                return instance.getNotiKey();
            }
            /**
             * <pre>
             * 通知标识符
             * </pre>
             *
             * <code>optional string noti_key = 3;</code>
             */
            public ByteString
            getNotiKeyBytes() {
                return instance.getNotiKeyBytes();
            }
            /**
             * <pre>
             * 通知标识符
             * </pre>
             *
             * <code>optional string noti_key = 3;</code>
             */
            public Builder setNotiKey(
                    String value) {
                copyOnWrite();
                instance.setNotiKey(value);
                return this;
            }
            /**
             * <pre>
             * 通知标识符
             * </pre>
             *
             * <code>optional string noti_key = 3;</code>
             */
            public Builder clearNotiKey() {
                copyOnWrite();
                instance.clearNotiKey();
                return this;
            }
            /**
             * <pre>
             * 通知标识符
             * </pre>
             *
             * <code>optional string noti_key = 3;</code>
             */
            public Builder setNotiKeyBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNotiKeyBytes(value);
                return this;
            }

            /**
             * <pre>
             * 消息跳转链接
             * </pre>
             *
             * <code>optional CTLink link = 4;</code>
             */
            public boolean hasLink() {
                return instance.hasLink();
            }
            /**
             * <pre>
             * 消息跳转链接
             * </pre>
             *
             * <code>optional CTLink link = 4;</code>
             */
            public CTLink getLink() {
                return instance.getLink();
            }
            /**
             * <pre>
             * 消息跳转链接
             * </pre>
             *
             * <code>optional CTLink link = 4;</code>
             */
            public Builder setLink(CTLink value) {
                copyOnWrite();
                instance.setLink(value);
                return this;
            }
            /**
             * <pre>
             * 消息跳转链接
             * </pre>
             *
             * <code>optional CTLink link = 4;</code>
             */
            public Builder setLink(
                    CTLink.Builder builderForValue) {
                copyOnWrite();
                instance.setLink(builderForValue);
                return this;
            }
            /**
             * <pre>
             * 消息跳转链接
             * </pre>
             *
             * <code>optional CTLink link = 4;</code>
             */
            public Builder mergeLink(CTLink value) {
                copyOnWrite();
                instance.mergeLink(value);
                return this;
            }
            /**
             * <pre>
             * 消息跳转链接
             * </pre>
             *
             * <code>optional CTLink link = 4;</code>
             */
            public Builder clearLink() {
                copyOnWrite();
                instance.clearLink();
                return this;
            }
        }
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Returns a fresh instance with every field unset and every string set to "".
                    return new Notification();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Notification other = (Notification) arg1;
                    title_ = visitor.visitString(
                            hasTitle(), title_,
                            other.hasTitle(), other.title_);
                    msg_ = visitor.visitString(
                            hasMsg(), msg_,
                            other.hasMsg(), other.msg_);
                    notiKey_ = visitor.visitString(
                            hasNotiKey(), notiKey_,
                            other.hasNotiKey(), other.notiKey_);
                    // link_ is passed without has-bits, so the visitor sees null for an unset link
                    // on either side.
                    link_ = visitor.visitMessage(link_, other.link_);
                    // Has-bits from other are OR-ed in only when the visitor is GeneratedMessageLite.MergeFromVisitor.INSTANCE. Any other
                    // visitor leaves this message's bits as they were.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // A tag of 0 ends the loop.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10). Tags 18,
                                // 26 and 34 follow the same rule for fields 2, 3 and 4. A field
                                // number changed here must also change in writeTo and
                                // getSerializedSize, or messages will not read back what was
                                // written.
                                case 10: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    title_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    msg_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    notiKey_ = s;
                                    break;
                                }
                                // If field 4 is already set, whether from an earlier occurrence in
                                // this stream or from before the merge, the newly read link is
                                // merged into the existing one instead of replacing it. The string
                                // cases above just keep the last value read.
                                case 34: {
                                    CTLink.Builder subBuilder = null;
                                    // This tests the has-bit rather than null before calling
                                    // link_.toBuilder(). It relies on link_ being non-null
                                    // whenever bit 0x8 is set.
                                    if (((bitField0_ & 0x00000008) == 0x00000008)) {
                                        subBuilder = link_.toBuilder();
                                    }
                                    link_ = input.readMessage(CTLink.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(link_);
                                        link_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000008;
                                    break;
                                }
                                // When parseUnknownField returns false, the loop ends just as it
                                // does for tag 0.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors leave
                            // wrapped in RuntimeException. The wrapped exception carries this
                            // partly filled message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are first turned into
                            // InvalidProtocolBufferException, so the wrapper always holds that one
                            // type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // The stream-merge case has no return of its own. After its loop ends, control
                // falls into this case and returns DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // This is double-checked locking. PARSER is volatile, so a thread that skips
                    // the lock still sees a fully built parser, and at most one is ever created.
                    if (PARSER == null) {
                        synchronized (Notification.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Created once and made immutable in the static initializer. Builders, parsing and clear*
         * all read from it.
         */
        private static final Notification DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Notification();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Notification getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Notification> PARSER;

        public static Parser<Notification> parser() {
            // This goes through GET_PARSER, so every caller shares the one lazily created PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NativeLinkOrBuilder extends MessageLiteOrBuilder {

        /**
         *
         * <pre>
         * Android 跳转选项
         * </pre>
         *
         * <code>optional NativeLink.Android android = 1;</code>
         */
        boolean hasAndroid();
        /**
         *
         * <pre>
         * Android 跳转选项
         * </pre>
         *
         * <code>optional NativeLink.Android android = 1;</code>
         */
        NativeLink.Android getAndroid();

        /**
         *
         * <pre>
         * iOS 跳转选项
         * </pre>
         *
         * <code>optional NativeLink.Ios ios = 2;</code>
         */
        boolean hasIos();
        /**
         *
         * <pre>
         * iOS 跳转选项
         * </pre>
         *
         * <code>optional NativeLink.Ios ios = 2;</code>
         */
        NativeLink.Ios getIos();
    }

  /**
   * NativeLink holds two optional sub-messages: android is field 1 and ios is field 2. Whether
   * each is set is tracked in bitField0_, with bit 0x1 for android and 0x2 for ios.
   */
  public static final class NativeLink extends
          GeneratedMessageLite<NativeLink, NativeLink.Builder> implements
          NativeLinkOrBuilder {
    private static volatile Parser<NativeLink> PARSER;
    private static final NativeLink DEFAULT_INSTANCE;
    private Android android_;
    private int bitField0_;
    private Ios ios_;

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Every operation the lite runtime needs for this message is dispatched through this switch.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NativeLink();
        }
        // A non-null result means the message is initialized. No field here is required, so the
        // answer is always yes.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // There are no repeated or map fields here, so nothing extra needs freezing.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
              (GeneratedMessageLite.Visitor) arg0;
          NativeLink other = (NativeLink) arg1;
          android_ = visitor.visitMessage(
              android_, other.android_);
          ios_ = visitor.visitMessage(
              ios_, other.ios_);
          // Only a merge copies the presence bits. Any other visitor walks the fields without
          // changing which ones count as set.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at the end of the input, which ends this message.
                case 0:
                  done = true;
                  break;
                default: {
                  // An unknown tag is kept in unknownFields, so writeTo emits it again. A false
                  // result ends the loop.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), so it carries a
                // length-delimited Android message.
                case 10: {
                  Android.Builder subBuilder = null;
                  // If android was already set, the newly read message is merged into the existing
                  // one instead of replacing it. This way, repeated occurrences of field 1 combine
                  // into one value.
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = android_.toBuilder();
                  }
                  android_ = input.readMessage(
                      Android.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(android_);
                    android_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18), so it carries a
                // length-delimited Ios message.
                case 18: {
                  Ios.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = ios_.toBuilder();
                  }
                  ios_ = input.readMessage(
                      Ios.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(ios_);
                    ios_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod cannot throw checked exceptions, so parse errors are wrapped in a
              // RuntimeException. setUnfinishedMessage attaches the partly filled message to the
              // error.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // A plain IOException is turned into an InvalidProtocolBufferException with the same
              // message, so callers see one exception type for all parse failures.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // When MERGE_FROM_STREAM finishes, control falls through into this case and returns
        // DEFAULT_INSTANCE. The parsed data stays in this instance, not in the return value.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // This is double-checked locking. Because PARSER is volatile, a thread that sees it
          // non-null also sees a fully built parser.
          if (PARSER == null) {    synchronized (NativeLink.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<NativeLink>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        // Any operation not listed above is rejected here.
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    public static NativeLink getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<NativeLink> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Builder for {@link NativeLink}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
              NativeLink, Builder> implements
            NativeLinkOrBuilder {
      /**
       * Builders are created only through newBuilder or the NEW_BUILDER operation, and each starts
       * from DEFAULT_INSTANCE.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public boolean hasAndroid() {
        return instance.hasAndroid();
      }

      @Override
      public Android getAndroid() {
        return instance.getAndroid();
      }

      /**
       * Every setter calls copyOnWrite first, so a message already produced by this builder is not
       * changed.
       */
      public Builder setAndroid(Android value) {
        copyOnWrite();
        instance.setAndroid(value);
        return this;
      }

      public Builder setAndroid(
          Android.Builder builderForValue) {
        copyOnWrite();
        instance.setAndroid(builderForValue);
        return this;
      }

      /**
       * Merging combines value with any Android already set. Setting replaces it.
       */
      public Builder mergeAndroid(Android value) {
        copyOnWrite();
        instance.mergeAndroid(value);
        return this;
      }

      public Builder clearAndroid() {
        copyOnWrite();
        instance.clearAndroid();
        return this;
      }

      @Override
      public boolean hasIos() {
        return instance.hasIos();
      }

      @Override
      public Ios getIos() {
        return instance.getIos();
      }

      public Builder setIos(Ios value) {
        copyOnWrite();
        instance.setIos(value);
        return this;
      }

      public Builder setIos(
          Ios.Builder builderForValue) {
        copyOnWrite();
        instance.setIos(builderForValue);
        return this;
      }

      public Builder mergeIos(Ios value) {
        copyOnWrite();
        instance.mergeIos(value);
        return this;
      }

      public Builder clearIos() {
        copyOnWrite();
        instance.clearIos();
        return this;
      }
    }

    /**
     * Ios holds the string model_controller as field 1 and a nested Model message as field 2.
     * Their presence bits are 0x1 and 0x2.
     */
    public static final class Ios extends
            GeneratedMessageLite<Ios, Ios.Builder> implements
            IosOrBuilder {
      private static volatile Parser<Ios> PARSER;
      private static final Ios DEFAULT_INSTANCE = new Ios();

      static {
        // The default instance is shared by the getters, the builders and the parser. Freezing it
        // keeps any of them from changing it.
        DEFAULT_INSTANCE.makeImmutable();
      }

      private Ios() {
        // The string starts non-null so the getter never returns null while the field is unset.
        modelController_ = "";
      }
      private int bitField0_;
      public static final int MODEL_CONTROLLER_FIELD_NUMBER = 1;
      private String modelController_;
      /**
       * <code>optional string model_controller = 1;</code>
       */
      @Override
      public boolean hasModelController() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional string model_controller = 1;</code>
       */
      @Override
      public String getModelController() {
        return modelController_;
      }
      /**
       * <code>optional string model_controller = 1;</code>
       */
      @Override
      public ByteString
          getModelControllerBytes() {
        // Each call encodes the current string as UTF-8 into a new ByteString.
        return ByteString.copyFromUtf8(modelController_);
      }
      /**
       * <code>optional string model_controller = 1;</code>
       */
      private void setModelController(
          String value) {
        // Null is rejected here. To unset the field, use clearModelController.
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000001;
        modelController_ = value;
      }
      /**
       * <code>optional string model_controller = 1;</code>
       */
      private void clearModelController() {
        // Clearing removes the presence bit and restores the default instance's value. After this,
        // hasModelController() is false and the field is skipped by writeTo.
        bitField0_ = (bitField0_ & ~0x00000001);
        modelController_ = getDefaultInstance().getModelController();
      }
      /**
       * <code>optional string model_controller = 1;</code>
       */
      private void setModelControllerBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000001;
        // The bytes are decoded as UTF-8 and stored as a String. Like setModelController, this
        // marks the field as present.
        modelController_ = value.toStringUtf8();
      }

      /**
       * Model has one optional string field, model, which is field 1 and uses presence bit 0x1.
       */
      public static final class Model extends
              GeneratedMessageLite<Model, Model.Builder> implements
              ModelOrBuilder {
        private static volatile Parser<Model> PARSER;
        private static final Model DEFAULT_INSTANCE = new Model();

        static {
          DEFAULT_INSTANCE.makeImmutable();
        }

        private Model() {
          model_ = "";
        }
        private int bitField0_;
        public static final int MODEL_FIELD_NUMBER = 1;
        private String model_;
        /**
         * <code>optional string model = 1;</code>
         */
        @Override
        public boolean hasModel() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional string model = 1;</code>
         */
        @Override
        public String getModel() {
          return model_;
        }
        /**
         * <code>optional string model = 1;</code>
         */
        @Override
        public ByteString
            getModelBytes() {
          return ByteString.copyFromUtf8(model_);
        }
        /**
         * <code>optional string model = 1;</code>
         */
        private void setModel(
            String value) {
          if (value == null) { throw new NullPointerException(); }
          bitField0_ |= 0x00000001;
          model_ = value;
        }
        /**
         * <code>optional string model = 1;</code>
         */
        private void clearModel() {
          bitField0_ = (bitField0_ & ~0x00000001);
          model_ = getDefaultInstance().getModel();
        }
        /**
         * <code>optional string model = 1;</code>
         */
        private void setModelBytes(
            ByteString value) {
          if (value == null) { throw new NullPointerException(); }
          bitField0_ |= 0x00000001;
          model_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          // The field is written only when its presence bit is set. For example, model "abc"
          // writes tag 10, length 3 and three bytes, 5 bytes in all.
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeString(1, getModel());
          }
          // Unknown fields are written after the known ones, so fields this schema does not know
          // survive a parse-and-write round trip.
          unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
          // A value of -1 means the size has not been computed yet. Otherwise the stored size is
          // returned without recounting.
          int size = memoizedSerializedSize;
          if (size != -1) return size;

          size = 0;
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
              .computeStringSize(1, getModel());
          }
          // Unknown fields are counted too, so the size matches what writeTo emits.
          size += unknownFields.getSerializedSize();
          memoizedSerializedSize = size;
          return size;
        }

        public static Model parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Model parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Model parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Model parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Model parseFrom(InputStream input)
            throws IOException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Model parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * The delimited form first reads a varint length prefix and then parses exactly that many
         * bytes as one message.
         */
        public static Model parseDelimitedFrom(InputStream input)
            throws IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Model parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Model parseFrom(
            CodedInputStream input)
            throws IOException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Model parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
          // The builder starts from the shared default instance. copyOnWrite copies it before the
          // first change, so the default itself is never modified.
          return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Model prototype) {
          // Every field set in prototype is copied into the new builder. Unset fields keep their
          // defaults.
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for {@link Model}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                  Model, Builder> implements
                ModelOrBuilder {
          private Builder() {
            super(DEFAULT_INSTANCE);
          }


          /**
           * <code>optional string model = 1;</code>
           */
          @Override
          public boolean hasModel() {
            return instance.hasModel();
          }
          /**
           * <code>optional string model = 1;</code>
           */
          @Override
          public String getModel() {
            return instance.getModel();
          }
          /**
           * <code>optional string model = 1;</code>
           */
          @Override
          public ByteString
              getModelBytes() {
            return instance.getModelBytes();
          }
          /**
           * <code>optional string model = 1;</code>
           */
          public Builder setModel(
              String value) {
            // copyOnWrite runs before every change so that a message already built from this
            // builder does not change afterwards.
            copyOnWrite();
            instance.setModel(value);
            return this;
          }
          /**
           * <code>optional string model = 1;</code>
           */
          public Builder clearModel() {
            copyOnWrite();
            instance.clearModel();
            return this;
          }
          /**
           * <code>optional string model = 1;</code>
           */
          public Builder setModelBytes(
              ByteString value) {
            copyOnWrite();
            instance.setModelBytes(value);
            return this;
          }
        }
        @Override
        protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE: {
              return new Model();
            }
            case IS_INITIALIZED: {
              return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
              return null;
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            case VISIT: {
              GeneratedMessageLite.Visitor visitor = 
                  (GeneratedMessageLite.Visitor) arg0;
              Model other = (Model) arg1;
              // For each side, visitString takes presence into account along with the value, so an
              // unset field in other does not overwrite this one during a merge.
              model_ = visitor.visitString(
                  hasModel(), model_,
                  other.hasModel(), other.model_);
              if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                bitField0_ |= other.bitField0_;
              }
              return this;
            }
            case MERGE_FROM_STREAM: {
              CodedInputStream input =
                  (CodedInputStream) arg0;
              ExtensionRegistryLite extensionRegistry =
                  (ExtensionRegistryLite) arg1;
              boolean done = false;
              while (!done) {
                try {
                  int tag = input.readTag();
                  switch (tag) {
                    case 0:
                      done = true;
                      break;
                    default: {
                      if (!parseUnknownField(tag, input)) {
                        done = true;
                      }
                      break;
                    }
                    case 10: {
                      String s = input.readString();
                      // For a string field, the last occurrence in the stream wins.
                      bitField0_ |= 0x00000001;
                      model_ = s;
                      break;
                    }
                  }
                } catch (InvalidProtocolBufferException e) {
                  throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                  throw new RuntimeException(
                      new InvalidProtocolBufferException(
                          e.getMessage()).setUnfinishedMessage(this));
                }
              }
            }
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
              if (PARSER == null) {    synchronized (Model.class) {
                  if (PARSER == null) {
                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Model>(
                        DEFAULT_INSTANCE);
                  }
                }
              }
              return PARSER;
            }
            default: {
              throw new UnsupportedOperationException();
            }
          }
        }

        public static Model getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        public static Parser<Model> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
      }

      /**
       * This constant is the number of the Model field inside Ios. Model's own MODEL_FIELD_NUMBER,
       * which is 1, is a different constant.
       */
      public static final int MODEL_FIELD_NUMBER = 2;
      private Model model_;
      @Override
      public boolean hasModel() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      @Override
      public Model getModel() {
        // model_ is null while the field is unset or after clearModel. The default instance is
        // returned in that case, so callers never receive null.
        return model_ == null ? Model.getDefaultInstance() : model_;
      }
      private void setModel(Model value) {
        if (value == null) {
          throw new NullPointerException();
        }
        model_ = value;
        bitField0_ |= 0x00000002;
        }
      private void setModel(
          Model.Builder builderForValue) {
        // The builder is built at the time of the call. Later changes to builderForValue do not
        // reach this field.
        model_ = builderForValue.build();
        bitField0_ |= 0x00000002;
       }
      private void mergeModel(Model value) {
        // A merge happens only when a non-default model is already present. Otherwise value is
        // adopted as it is.
        if (model_ != null &&
            model_ != Model.getDefaultInstance()) {
          model_ =
            Model.newBuilder(model_).mergeFrom(value).buildPartial();
        } else {
          model_ = value;
        }
        bitField0_ |= 0x00000002;
      }
      /**
       * The field is reset to null rather than the default instance. getModel covers the null
       * case.
       */
      private void clearModel() {  model_ = null;
        bitField0_ = (bitField0_ & ~0x00000002);
      }

      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // Fields are written in field-number order, model_controller first and then model.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeString(1, getModelController());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeMessage(2, getModel());
        }
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
            .computeStringSize(1, getModelController());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          // computeMessageSize counts the tag, the length prefix and the body. For a Model holding
          // "abc", the body is 5 bytes, so 1 + 1 + 5 = 7 bytes.
          size += CodedOutputStream
            .computeMessageSize(2, getModel());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static Ios parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Ios parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Ios parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Ios parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Ios parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Ios parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Ios parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Ios parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Ios parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Ios parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Ios prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Builder for {@link Ios}
       */
      public static final class Builder extends
              GeneratedMessageLite.Builder<
                Ios, Builder> implements
              IosOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional string model_controller = 1;</code>
         */
        @Override
        public boolean hasModelController() {
          return instance.hasModelController();
        }
        /**
         * <code>optional string model_controller = 1;</code>
         */
        @Override
        public String getModelController() {
          return instance.getModelController();
        }
        /**
         * <code>optional string model_controller = 1;</code>
         */
        @Override
        public ByteString
            getModelControllerBytes() {
          return instance.getModelControllerBytes();
        }
        /**
         * <code>optional string model_controller = 1;</code>
         */
        public Builder setModelController(
            String value) {
          copyOnWrite();
          instance.setModelController(value);
          return this;
        }
        /**
         * <code>optional string model_controller = 1;</code>
         */
        public Builder clearModelController() {
          copyOnWrite();
          instance.clearModelController();
          return this;
        }
        /**
         * <code>optional string model_controller = 1;</code>
         */
        public Builder setModelControllerBytes(
            ByteString value) {
          copyOnWrite();
          instance.setModelControllerBytes(value);
          return this;
        }

        @Override
        public boolean hasModel() {
          return instance.hasModel();
        }
        @Override
        public Model getModel() {
          return instance.getModel();
        }
        public Builder setModel(Model value) {
          copyOnWrite();
          instance.setModel(value);
          return this;
        }
        public Builder setModel(
            Model.Builder builderForValue) {
          copyOnWrite();
          instance.setModel(builderForValue);
          return this;
        }
        public Builder mergeModel(Model value) {
          copyOnWrite();
          instance.mergeModel(value);
          return this;
        }
        public Builder clearModel() {
          copyOnWrite();
          instance.clearModel();
          return this;
        }
      }
      @Override
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Ios();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            GeneratedMessageLite.Visitor visitor = 
                (GeneratedMessageLite.Visitor) arg0;
            Ios other = (Ios) arg1;
            // model_controller is merged by presence, and model is merged as a sub-message.
            modelController_ = visitor.visitString(
                hasModelController(), modelController_,
                other.hasModelController(), other.modelController_);
            model_ = visitor.visitMessage(
                model_, other.model_);
            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
              // Presence bits from other are added only under a merge, as in NativeLink.
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input =
                (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry =
                (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                  case 10: {
                    String s = input.readString();
                    bitField0_ |= 0x00000001;
                    modelController_ = s;
                    break;
                  }
                  case 18: {
                    Model.Builder subBuilder = null;
                    // A second occurrence of field 2 is merged into the Model already read,
                    // matching how NativeLink handles its sub-messages.
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                      subBuilder = model_.toBuilder();
                    }
                    model_ = input.readMessage(
                        Model.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(model_);
                      model_ = subBuilder.buildPartial();
                    }
                    bitField0_ |= 0x00000002;
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              }
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {    synchronized (Ios.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Ios>(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          default: {
            throw new UnsupportedOperationException();
          }
        }
      }

      public static Ios getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Parser<Ios> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      public interface ModelOrBuilder extends
          MessageLiteOrBuilder {

        /**
         * <code>optional string model = 1;</code>
         */
        boolean hasModel();
        /**
         * <code>optional string model = 1;</code>
         */
        String getModel();
        /**
         * <code>optional string model = 1;</code>
         */
        ByteString
            getModelBytes();
      }
    }

    /**
     * These are the read-only accessors shared by Ios and its builder.
     */
    public interface IosOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * <code>optional string model_controller = 1;</code>
       */
      boolean hasModelController();
      /**
       * <code>optional string model_controller = 1;</code>
       */
      String getModelController();
      /**
       * <code>optional string model_controller = 1;</code>
       */
      ByteString
          getModelControllerBytes();

      /**
       * This reports the presence of field 2. getModel still returns a usable default when this is
       * false.
       */
      boolean hasModel();

      Ios.Model getModel();
    }
        /**
         * Message fields stay null until set. getAndroid and getIos substitute default instances.
         */
        private NativeLink() {
        }
        public static final int ANDROID_FIELD_NUMBER = 1;
        /**
         *
         * <pre>
         * Android 跳转选项
         * </pre>
         *
         * <code>optional NativeLink.Android android = 1;</code>
         */
        public boolean hasAndroid() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         *
         * <pre>
         * Android 跳转选项
         * </pre>
         *
         * <code>optional NativeLink.Android android = 1;</code>
         */
        public Android getAndroid() {
            // An unset android reads as Android's default instance, never null. Use hasAndroid to
            // tell it apart from an empty one.
            return android_ == null ? Android.getDefaultInstance() : android_;
        }
        /**
         *
         * <pre>
         * Android 跳转选项
         * </pre>
         *
         * <code>optional NativeLink.Android android = 1;</code>
         */
        private void setAndroid(Android value) {
            if (value == null) {
                throw new NullPointerException();
            }
            android_ = value;

            // The has-bit is set only after the null check passes, so a rejected null leaves the
            // message unchanged.
            bitField0_ |= 0x00000001;
        }
        /**
         *
         * <pre>
         * Android 跳转选项
         * </pre>
         *
         * <code>optional NativeLink.Android android = 1;</code>
         */
        private void setAndroid(
                Android.Builder builderForValue) {
            android_ = builderForValue.build();

            bitField0_ |= 0x00000001;
        }
        /**
         *
         * <pre>
         * Android 跳转选项
         * </pre>
         *
         * <code>optional NativeLink.Android android = 1;</code>
         */
        private void mergeAndroid(Android value) {
            // If no android is set, or it is the shared default instance, value is stored as is.
            // Otherwise value's fields are merged over the current one with buildPartial.
            if (android_ != null &&
                    android_ != Android.getDefaultInstance()) {
                android_ =
                        Android.newBuilder(android_).mergeFrom(value).buildPartial();
            } else {
                android_ = value;
            }

            bitField0_ |= 0x00000001;
        }
        /**
         *
         * <pre>
         * Android 跳转选项
         * </pre>
         *
         * <code>optional NativeLink.Android android = 1;</code>
         */
        private void clearAndroid() {
            // Clearing stores null and drops bit 0x1. getAndroid then returns the default
            // instance.
            android_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int IOS_FIELD_NUMBER = 2;
        /**
         *
         * <pre>
         * iOS 跳转选项
         * </pre>
         *
         * <code>optional NativeLink.Ios ios = 2;</code>
         */
        public boolean hasIos() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         *
         * <pre>
         * iOS 跳转选项
         * </pre>
         *
         * <code>optional NativeLink.Ios ios = 2;</code>
         */
        public Ios getIos() {
            // An unset ios reads as Ios's default instance, never null.
            return ios_ == null ? Ios.getDefaultInstance() : ios_;
        }
        /**
         *
         * <pre>
         * iOS 跳转选项
         * </pre>
         *
         * <code>optional NativeLink.Ios ios = 2;</code>
         */
        private void setIos(Ios value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ios_ = value;

            bitField0_ |= 0x00000002;
        }
        /**
         *
         * <pre>
         * iOS 跳转选项
         * </pre>
         *
         * <code>optional NativeLink.Ios ios = 2;</code>
         */
        private void setIos(
                Ios.Builder builderForValue) {
            ios_ = builderForValue.build();

            bitField0_ |= 0x00000002;
        }
        /**
         *
         * <pre>
         * iOS 跳转选项
         * </pre>
         *
         * <code>optional NativeLink.Ios ios = 2;</code>
         */
        private void mergeIos(Ios value) {
            // This follows the same rule as mergeAndroid: a missing or default ios is replaced
            // outright, and anything else is merged field by field.
            if (ios_ != null &&
                    ios_ != Ios.getDefaultInstance()) {
                ios_ =
                        Ios.newBuilder(ios_).mergeFrom(value).buildPartial();
            } else {
                ios_ = value;
            }

            bitField0_ |= 0x00000002;
        }
        /**
         *
         * <pre>
         * iOS 跳转选项
         * </pre>
         *
         * <code>optional NativeLink.Ios ios = 2;</code>
         */
        private void clearIos() {
            // Clearing stores null and drops bit 0x2.
            ios_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Android is written before ios, each only when its has-bit is set, followed by
            // unknownFields.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, getAndroid());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, getIos());
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The cached result must match writeTo,
            // so the two methods change together.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeMessageSize(1, getAndroid());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeMessageSize(2, getIos());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static NativeLink parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static NativeLink parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NativeLink parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static NativeLink parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NativeLink parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static NativeLink parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NativeLink parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NativeLink parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NativeLink parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static NativeLink parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(NativeLink prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        static {
            DEFAULT_INSTANCE = new NativeLink();
            DEFAULT_INSTANCE.makeImmutable();
        }
    public interface AndroidOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * <code>optional string class = 1;</code>
       */
      boolean hasClass_();
      /**
       * <code>optional string class = 1;</code>
       */
      String getClass_();
      /**
       * <code>optional string class = 1;</code>
       */
      ByteString
          getClass_Bytes();

      /**
       * <code>optional string package = 2;</code>
       */
      boolean hasPackage();
      /**
       * <code>optional string package = 2;</code>
       */
      String getPackage();
      /**
       * <code>optional string package = 2;</code>
       */
      ByteString
          getPackageBytes();

      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      List<OptKeyValue> 
          getParamsList();
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      OptKeyValue getParams(int index);
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      int getParamsCount();
    }

    /**
     * The Android part of a native link: a class, a package and a list of key/value params. Its
     * setters are private, so outside code changes fields only through Builder.
     */
    public static final class Android extends
        GeneratedMessageLite<
            Android, Android.Builder> implements
        AndroidOrBuilder {
      private Android() {
        // Strings start as "" rather than null, so getters never return null for an unset field.
        class__ = "";
        package_ = "";
        params_ = emptyProtobufList();
      }
      /**
       * Presence bits are 0x1 for class and 0x2 for package. params has no bit; whether it is
       * present is given by its size.
       */
      private int bitField0_;
      public static final int CLASS_FIELD_NUMBER = 1;
      private String class__;
      /**
       * <code>optional string class = 1;</code>
       */
      public boolean hasClass_() {
        // This stays true after any set, even to "", until clearClass_(). getClass_() alone cannot
        // tell an unset field from an empty one.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional string class = 1;</code>
       */
      public String getClass_() {
        return class__;
      }
      /**
       * <code>optional string class = 1;</code>
       */
      public ByteString
          getClass_Bytes() {
        return ByteString.copyFromUtf8(class__);
      }
      /**
       * <code>optional string class = 1;</code>
       */
      private void setClass_(
          String value) {
        // Null is refused before the bit is set, so a failed call leaves both presence and value
        // unchanged.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        class__ = value;
      }
      /**
       * <code>optional string class = 1;</code>
       */
      private void clearClass_() {
        // This clears the bit and restores the default instance's value, "", so getClass_() again
        // matches an unset field.
        bitField0_ = (bitField0_ & ~0x00000001);
        class__ = getDefaultInstance().getClass_();
      }
      /**
       * <code>optional string class = 1;</code>
       */
      private void setClass_Bytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        class__ = value.toStringUtf8();
      }

      public static final int PACKAGE_FIELD_NUMBER = 2;
      private String package_;
      /**
       * <code>optional string package = 2;</code>
       */
      public boolean hasPackage() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional string package = 2;</code>
       */
      public String getPackage() {
        return package_;
      }
      /**
       * <code>optional string package = 2;</code>
       */
      public ByteString
          getPackageBytes() {
        return ByteString.copyFromUtf8(package_);
      }
      /**
       * <code>optional string package = 2;</code>
       */
      private void setPackage(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        package_ = value;
      }
      /**
       * <code>optional string package = 2;</code>
       */
      private void clearPackage() {
        bitField0_ = (bitField0_ & ~0x00000002);
        package_ = getDefaultInstance().getPackage();
      }
      /**
       * <code>optional string package = 2;</code>
       */
      private void setPackageBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        package_ = value.toStringUtf8();
      }

      public static final int PARAMS_FIELD_NUMBER = 3;
      private Internal.ProtobufList<OptKeyValue> params_;
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      public List<OptKeyValue> getParamsList() {
        return params_;
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      public List<? extends OptKeyValueOrBuilder>
          getParamsOrBuilderList() {
        return params_;
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      public int getParamsCount() {
        return params_.size();
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      public OptKeyValue getParams(int index) {
        return params_.get(index);
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      public OptKeyValueOrBuilder getParamsOrBuilder(
          int index) {
        return params_.get(index);
      }
      /**
       * Every in-place write to params_ passes through here first. A list that fails the isModifiable()
       * check is replaced by a copy before it is changed, and the old list is left as it was.
       */
      private void ensureParamsIsMutable() {
        if (!params_.isModifiable()) {
          params_ = GeneratedMessageLite.mutableCopy(params_);
         }
      }

      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      private void setParams(
          int index, OptKeyValue value) {
        // Null elements are refused here. The overload taking a Builder has no such check and
        // stores the result of build() directly.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureParamsIsMutable();
        params_.set(index, value);
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      private void setParams(
          int index, OptKeyValue.Builder builderForValue) {
        ensureParamsIsMutable();
        params_.set(index, builderForValue.build());
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      private void addParams(OptKeyValue value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureParamsIsMutable();
        params_.add(value);
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      private void addParams(
          int index, OptKeyValue value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureParamsIsMutable();
        params_.add(index, value);
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      private void addParams(
          OptKeyValue.Builder builderForValue) {
        ensureParamsIsMutable();
        params_.add(builderForValue.build());
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      private void addParams(
          int index, OptKeyValue.Builder builderForValue) {
        ensureParamsIsMutable();
        params_.add(index, builderForValue.build());
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      private void addAllParams(
          Iterable<? extends OptKeyValue> values) {
        ensureParamsIsMutable();
        AbstractMessageLite.addAll(values, params_);
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      private void clearParams() {
        // The list is replaced rather than emptied in place, so no mutability check is needed and
        // the previous list is left untouched. A repeated field has no bit to reset.
        params_ = emptyProtobufList();
      }
      /**
       * <code>repeated OptKeyValue params = 3;</code>
       */
      private void removeParams(int index) {
        ensureParamsIsMutable();
        params_.remove(index);
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        // Presence comes from the bit, not the value. A field set to "" is still written, and an
        // unset field is skipped.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeString(1, getClass_());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeString(2, getPackage());
        }
        // The repeated field has no presence bit, and an empty list writes nothing.
        for (int i = 0; i < params_.size(); i++) {
          output.writeMessage(3, params_.get(i));
        }
        unknownFields.writeTo(output);
      }

      /**
       * This must count exactly what writeTo emits, with the same fields under the same
       * conditions. A field added to one and not the other makes any length prefix disagree with
       * the bytes actually written.
       */
      @Override
      public int getSerializedSize() {
        // -1 means the size has not been computed yet. Once stored, the size is returned without
        // recounting, so a field changed afterwards would not be reflected.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
            .computeStringSize(1, getClass_());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
            .computeStringSize(2, getPackage());
        }
        for (int i = 0; i < params_.size(); i++) {
          size += CodedOutputStream
            .computeMessageSize(3, params_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Every parse overload passes DEFAULT_INSTANCE as the prototype for the result type.
       */
      public static Android parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Android parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Android parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Android parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Android parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Android parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * This reads one message preceded by its varint length, so several messages can follow one
       * another in a single stream.
       */
      public static Android parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Android parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Android parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Android parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Android prototype) {
        // This starts from the default instance and merges prototype into it, so any field unset
        // in prototype keeps its default.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Each mutator calls copyOnWrite() first and then the matching private method on instance,
       * returning this for chaining. Getters read instance directly.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Android, Builder> implements
          AndroidOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional string class = 1;</code>
         */
        public boolean hasClass_() {
          return instance.hasClass_();
        }
        /**
         * <code>optional string class = 1;</code>
         */
        public String getClass_() {
          return instance.getClass_();
        }
        /**
         * <code>optional string class = 1;</code>
         */
        public ByteString
            getClass_Bytes() {
          return instance.getClass_Bytes();
        }
        /**
         * <code>optional string class = 1;</code>
         */
        public Builder setClass_(
            String value) {
          // Keep copyOnWrite() first, because the private setter that follows changes instance in
          // place.
          copyOnWrite();
          instance.setClass_(value);
          return this;
        }
        /**
         * <code>optional string class = 1;</code>
         */
        public Builder clearClass_() {
          copyOnWrite();
          instance.clearClass_();
          return this;
        }
        /**
         * <code>optional string class = 1;</code>
         */
        public Builder setClass_Bytes(
            ByteString value) {
          copyOnWrite();
          instance.setClass_Bytes(value);
          return this;
        }

        /**
         * <code>optional string package = 2;</code>
         */
        public boolean hasPackage() {
          return instance.hasPackage();
        }
        /**
         * <code>optional string package = 2;</code>
         */
        public String getPackage() {
          return instance.getPackage();
        }
        /**
         * <code>optional string package = 2;</code>
         */
        public ByteString
            getPackageBytes() {
          return instance.getPackageBytes();
        }
        /**
         * <code>optional string package = 2;</code>
         */
        public Builder setPackage(
            String value) {
          copyOnWrite();
          instance.setPackage(value);
          return this;
        }
        /**
         * <code>optional string package = 2;</code>
         */
        public Builder clearPackage() {
          copyOnWrite();
          instance.clearPackage();
          return this;
        }
        /**
         * <code>optional string package = 2;</code>
         */
        public Builder setPackageBytes(
            ByteString value) {
          copyOnWrite();
          instance.setPackageBytes(value);
          return this;
        }

        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public List<OptKeyValue> getParamsList() {
          // The list is wrapped read-only so it cannot be edited without going through
          // copyOnWrite(). The message's own getter returns params_ itself.
          return Collections.unmodifiableList(
              instance.getParamsList());
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public int getParamsCount() {
          return instance.getParamsCount();
        }/**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public OptKeyValue getParams(int index) {
          return instance.getParams(index);
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public Builder setParams(
            int index, OptKeyValue value) {
          copyOnWrite();
          instance.setParams(index, value);
          return this;
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public Builder setParams(
            int index, OptKeyValue.Builder builderForValue) {
          copyOnWrite();
          instance.setParams(index, builderForValue);
          return this;
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public Builder addParams(OptKeyValue value) {
          copyOnWrite();
          instance.addParams(value);
          return this;
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public Builder addParams(
            int index, OptKeyValue value) {
          copyOnWrite();
          instance.addParams(index, value);
          return this;
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public Builder addParams(
            OptKeyValue.Builder builderForValue) {
          copyOnWrite();
          instance.addParams(builderForValue);
          return this;
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public Builder addParams(
            int index, OptKeyValue.Builder builderForValue) {
          copyOnWrite();
          instance.addParams(index, builderForValue);
          return this;
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public Builder addAllParams(
            Iterable<? extends OptKeyValue> values) {
          copyOnWrite();
          instance.addAllParams(values);
          return this;
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public Builder clearParams() {
          copyOnWrite();
          instance.clearParams();
          return this;
        }
        /**
         * <code>repeated OptKeyValue params = 3;</code>
         */
        public Builder removeParams(int index) {
          copyOnWrite();
          instance.removeParams(index);
          return this;
        }
      }
      // Dispatches the generic message operations of the lite runtime for this type.
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Android();
          }
          // No field of this message is required, so the answer here does not look at any field.
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          // Only the list field is acted on here. String and boolean values cannot be changed
          // through references that callers hold.
          case MAKE_IMMUTABLE: {
            params_.makeImmutable();
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // This merges other into this message field by field; which value wins is decided by the
          // visitor.
          case VISIT: {
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
            Android other = (Android) arg1;
            class__ = visitor.visitString(
                hasClass_(), class__,
                other.hasClass_(), other.class__);
            package_ = visitor.visitString(
                hasPackage(), package_,
                other.hasPackage(), other.package_);
            params_= visitor.visitList(params_,
                other.params_);
            // Presence bits from other are added only for this one visitor. With any other
            // visitor, bitField0_ keeps its current value.
            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            // Reads tagged fields until the end of input or a tag that cannot be skipped.
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                // The tag is the field number shifted left by 3, plus the wire type. So 10 =
                // (1<<3)|2, 18 = (2<<3)|2 and 26 = (3<<3)|2, all length-delimited. A known field
                // number arriving with another wire type does not match here; it falls to default
                // and is kept as an unknown field. The order of the cases does not affect which
                // one matches.
                switch (tag) {
                  // A zero tag means the input has ended, since no valid field has number 0.
                  case 0:
                    done = true;
                    break;
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                  // If tag 10 appears more than once, each read overwrites the last, so the final
                  // value wins.
                  case 10: {
                    String s = input.readString();
                    bitField0_ |= 0x00000001;
                    class__ = s;
                    break;
                  }
                  case 18: {
                    String s = input.readString();
                    bitField0_ |= 0x00000002;
                    package_ = s;
                    break;
                  }
                  // Each tag-26 record appends one element, so duplicates are kept in wire order.
                  // The list goes through the same isModifiable() check and copy as ensureParamsIsMutable()
                  // before it is changed.
                  case 26: {
                    if (!params_.isModifiable()) {
                      params_ = GeneratedMessageLite.mutableCopy(params_);
                     }
                    params_.add(
                        input.readMessage(OptKeyValue.parser(), extensionRegistry));
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // dynamicMethod declares no checked exceptions, so a parse error leaves wrapped in
                // a RuntimeException. It carries this partly filled message.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                // A plain I/O failure becomes an InvalidProtocolBufferException with the same
                // text, so callers find one exception type inside the wrapper.
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              }
            }
            break;
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // PARSER is volatile, so a thread that skips the lock still sees a fully built parser.
            // The lock ensures only one parser is ever created.
            if (PARSER == null) {    synchronized (Android.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          default: {
            throw new UnsupportedOperationException();
          }
        }
        // This line is reached only through the break in MERGE_FROM_STREAM; every other case
        // returns or throws.
        return DEFAULT_INSTANCE;
      }

      private static final Android DEFAULT_INSTANCE;
      static {
        // DEFAULT_INSTANCE is built and made immutable once, when the class loads. Parsing,
        // newBuilder() and the clear methods all start from it, so it must never change
        // afterwards.
        DEFAULT_INSTANCE = new Android();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Android getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Android> PARSER;

      public static Parser<Android> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
  }

  /**
   * Read side shared by OptKeyValue and its Builder. Both fields are optional; check hasKey and
   * hasValue to tell unset from empty.
   */
  public interface OptKeyValueOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional string key = 1;</code>
     */
    boolean hasKey();
    /**
     * <code>optional string key = 1;</code>
     */
    String getKey();
    /**
     * <code>optional string key = 1;</code>
     */
    ByteString 
        getKeyBytes();

    /**
     * <code>optional string value = 2;</code>
     */
    boolean hasValue();
    /**
     * <code>optional string value = 2;</code>
     */
    String getValue();
    /**
     * <code>optional string value = 2;</code>
     */
    ByteString 
        getValueBytes();
  }

    public static final class CTLink extends GeneratedMessageLite<CTLink, CTLink.Builder> implements CTLinkOrBuilder {
        // Presence bits: bit n is set when the optional field with number n + 1 has been assigned.
        private int bitField0_;
        /**
         * The repeated field 4 has no presence bit, so from field 5 onward bit n belongs to field
         * n + 2: needWrap (field 5) uses bit 3 and titleBar (field 7) uses bit 5, worth 32.
         */
        private Internal.ProtobufList<String> nativeParams_ = GeneratedMessageLite.emptyProtobufList();
        private boolean needWrap_;
        private boolean external_;
        private String titleBar_ = "";
        private boolean navigateBar_;
        private String quitAlert_ = "";
        private boolean needLogin_;
        private boolean needSign_;
        private boolean needTitle_;
        private boolean screenSelfAdjust_;
        private boolean hardwareAccelerated_;
        private boolean screenFull_;
        private boolean backOnceQuitConfirm_;
        private String extraWebviewSetting_ = "";
        private boolean showFloatingView_;
        private boolean needShortcut_;
        private String extraUniqueItemType_ = "";
        private String extraShortcutIcon_ = "";
        private String extraShortcutName_ = "";
        /**
         * The single shared empty instance: parsers start from it, builders are created from it,
         * and clear methods read their default string values from it.
         */
        private static final CTLink DEFAULT_INSTANCE;

        /**
         * Clearing drops the presence bit and restores the default value, so hasTitleBar reports
         * false and writeTo skips field 7.
         */
        private void clearTitleBar() {
            this.bitField0_ &= ~(1 << 5);
            // The default instance's titleBar_ is the "" it was built with, so after a clear the
            // getter returns "" and never null.
            this.titleBar_ = getDefaultInstance().getTitleBar();
        }

        /**
         * The value is decoded from UTF-8 into a String when it is set, so later reads do not
         * decode it again.
         */
        private void setTitleBarBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 1 << 5;
                this.titleBar_ = value.toStringUtf8();
            }
        }

        @Override
        public boolean hasNavigateBar() {
            // The shift binds tighter than &, so this reads bitField0_ & (1 << 6); 1 << 6 is 64,
            // so the test is true only when that one bit is set.
            return (this.bitField0_ & 1 << 6) == 64;
        }

        @Override
        public boolean getNavigateBar() {
            return this.navigateBar_;
        }

        private void setNavigateBar(boolean value) {
            this.bitField0_ |= 1 << 6;
            this.navigateBar_ = value;
        }

        /**
         * A cleared boolean goes back to false and loses its presence bit, so it is no longer
         * written.
         */
        private void clearNavigateBar() {
            this.bitField0_ &= ~(1 << 6);
            this.navigateBar_ = false;
        }

        @Override
        public boolean hasQuitAlert() {
            return (this.bitField0_ & 1 << 7) == 128;
        }

        @Override
        public String getQuitAlert() {
            return this.quitAlert_;
        }

        /**
         * A new ByteString is encoded from the stored String on every call, so callers that need
         * the bytes repeatedly should keep the result.
         */
        @Override
        public ByteString getQuitAlertBytes() {
            return ByteString.copyFromUtf8(this.quitAlert_);
        }

        /**
         * Null is rejected before the bit or the field changes, so a failed call leaves the
         * message as it was.
         */
        private void setQuitAlert(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 1 << 7;
                this.quitAlert_ = value;
            }
        }

        private void clearQuitAlert() {
            this.bitField0_ &= ~(1 << 7);
            this.quitAlert_ = getDefaultInstance().getQuitAlert();
        }

        private void setQuitAlertBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 1 << 7;
                this.quitAlert_ = value.toStringUtf8();
            }
        }

        @Override
        public boolean hasNeedLogin() {
            return (this.bitField0_ & 1 << 8) == 256;
        }

        @Override
        public boolean getNeedLogin() {
            return this.needLogin_;
        }

        /**
         * The bit is set even when the value is false, which is how an explicit false differs from
         * an unset field.
         */
        private void setNeedLogin(boolean value) {
            this.bitField0_ |= 1 << 8;
            this.needLogin_ = value;
        }

        private void clearNeedLogin() {
            this.bitField0_ &= ~(1 << 8);
            this.needLogin_ = false;
        }

        @Override
        public boolean hasNeedSign() {
            return (this.bitField0_ & 1 << 9) == 512;
        }

        @Override
        public boolean getNeedSign() {
            return this.needSign_;
        }

        private void setNeedSign(boolean value) {
            this.bitField0_ |= 1 << 9;
            this.needSign_ = value;
        }

        private void clearNeedSign() {
            this.bitField0_ &= ~(1 << 9);
            this.needSign_ = false;
        }

        @Override
        public boolean hasNeedTitle() {
            return (this.bitField0_ & 1 << 10) == 1024;
        }

        @Override
        public boolean getNeedTitle() {
            return this.needTitle_;
        }

        private void setNeedTitle(boolean value) {
            this.bitField0_ |= 1 << 10;
            this.needTitle_ = value;
        }

        private void clearNeedTitle() {
            this.bitField0_ &= ~(1 << 10);
            this.needTitle_ = false;
        }

        @Override
        public boolean hasScreenSelfAdjust() {
            return (this.bitField0_ & 1 << 11) == 2048;
        }

        @Override
        public boolean getScreenSelfAdjust() {
            return this.screenSelfAdjust_;
        }

        private void setScreenSelfAdjust(boolean value) {
            this.bitField0_ |= 1 << 11;
            this.screenSelfAdjust_ = value;
        }

        private void clearScreenSelfAdjust() {
            this.bitField0_ &= ~(1 << 11);
            this.screenSelfAdjust_ = false;
        }

        @Override
        public boolean hasHardwareAccelerated() {
            return (this.bitField0_ & 1 << 12) == 4096;
        }

        @Override
        public boolean getHardwareAccelerated() {
            return this.hardwareAccelerated_;
        }

        private void setHardwareAccelerated(boolean value) {
            this.bitField0_ |= 1 << 12;
            this.hardwareAccelerated_ = value;
        }

        private void clearHardwareAccelerated() {
            this.bitField0_ &= ~(1 << 12);
            this.hardwareAccelerated_ = false;
        }

        @Override
        public boolean hasScreenFull() {
            return (this.bitField0_ & 1 << 13) == 8192;
        }

        @Override
        public boolean getScreenFull() {
            return this.screenFull_;
        }

        private void setScreenFull(boolean value) {
            this.bitField0_ |= 1 << 13;
            this.screenFull_ = value;
        }

        private void clearScreenFull() {
            this.bitField0_ &= ~(1 << 13);
            this.screenFull_ = false;
        }

        @Override
        public boolean hasBackOnceQuitConfirm() {
            return (this.bitField0_ & 1 << 14) == 16384;
        }

        @Override
        public boolean getBackOnceQuitConfirm() {
            return this.backOnceQuitConfirm_;
        }

        private void setBackOnceQuitConfirm(boolean value) {
            this.bitField0_ |= 1 << 14;
            this.backOnceQuitConfirm_ = value;
        }

        private void clearBackOnceQuitConfirm() {
            this.bitField0_ &= ~(1 << 14);
            this.backOnceQuitConfirm_ = false;
        }

        @Override
        public boolean hasExtraWebviewSetting() {
            return (this.bitField0_ & 1 << 15) == 32768;
        }

        @Override
        public String getExtraWebviewSetting() {
            return this.extraWebviewSetting_;
        }

        @Override
        public ByteString getExtraWebviewSettingBytes() {
            return ByteString.copyFromUtf8(this.extraWebviewSetting_);
        }

        private void setExtraWebviewSetting(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 1 << 15;
                this.extraWebviewSetting_ = value;
            }
        }

        private void clearExtraWebviewSetting() {
            this.bitField0_ &= ~(1 << 15);
            this.extraWebviewSetting_ = getDefaultInstance().getExtraWebviewSetting();
        }

        private void setExtraWebviewSettingBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 1 << 15;
                this.extraWebviewSetting_ = value.toStringUtf8();
            }
        }

        @Override
        public boolean hasShowFloatingView() {
            return (this.bitField0_ & 1 << 16) == 65536;
        }

        @Override
        public boolean getShowFloatingView() {
            return this.showFloatingView_;
        }

        private void setShowFloatingView(boolean value) {
            this.bitField0_ |= 1 << 16;
            this.showFloatingView_ = value;
        }

        private void clearShowFloatingView() {
            this.bitField0_ &= ~(1 << 16);
            this.showFloatingView_ = false;
        }

        @Override
        public boolean hasNeedShortcut() {
            return (this.bitField0_ & 1 << 17) == 131072;
        }

        @Override
        public boolean getNeedShortcut() {
            return this.needShortcut_;
        }

        private void setNeedShortcut(boolean value) {
            this.bitField0_ |= 1 << 17;
            this.needShortcut_ = value;
        }

        private void clearNeedShortcut() {
            this.bitField0_ &= ~(1 << 17);
            this.needShortcut_ = false;
        }

        @Override
        public boolean hasExtraUniqueItemType() {
            return (this.bitField0_ & 1 << 18) == 262144;
        }

        @Override
        public String getExtraUniqueItemType() {
            return this.extraUniqueItemType_;
        }

        @Override
        public ByteString getExtraUniqueItemTypeBytes() {
            return ByteString.copyFromUtf8(this.extraUniqueItemType_);
        }

        private void setExtraUniqueItemType(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 1 << 18;
                this.extraUniqueItemType_ = value;
            }
        }

        private void clearExtraUniqueItemType() {
            this.bitField0_ &= ~(1 << 18);
            this.extraUniqueItemType_ = getDefaultInstance().getExtraUniqueItemType();
        }

        private void setExtraUniqueItemTypeBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 1 << 18;
                this.extraUniqueItemType_ = value.toStringUtf8();
            }
        }

        @Override
        public boolean hasExtraShortcutIcon() {
            return (this.bitField0_ & 1 << 19) == 524288;
        }

        @Override
        public String getExtraShortcutIcon() {
            return this.extraShortcutIcon_;
        }

        @Override
        public ByteString getExtraShortcutIconBytes() {
            return ByteString.copyFromUtf8(this.extraShortcutIcon_);
        }

        private void setExtraShortcutIcon(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 1 << 19;
                this.extraShortcutIcon_ = value;
            }
        }

        private void clearExtraShortcutIcon() {
            this.bitField0_ &= ~(1 << 19);
            this.extraShortcutIcon_ = getDefaultInstance().getExtraShortcutIcon();
        }

        private void setExtraShortcutIconBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 1 << 19;
                this.extraShortcutIcon_ = value.toStringUtf8();
            }
        }

        @Override
        public boolean hasExtraShortcutName() {
            return (this.bitField0_ & 1 << 20) == 1048576;
        }

        @Override
        public String getExtraShortcutName() {
            return this.extraShortcutName_;
        }

        @Override
        public ByteString getExtraShortcutNameBytes() {
            return ByteString.copyFromUtf8(this.extraShortcutName_);
        }

        private void setExtraShortcutName(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 1 << 20;
                this.extraShortcutName_ = value;
            }
        }

        private void clearExtraShortcutName() {
            this.bitField0_ &= ~(1 << 20);
            this.extraShortcutName_ = getDefaultInstance().getExtraShortcutName();
        }

        private void setExtraShortcutNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 1 << 20;
                this.extraShortcutName_ = value.toStringUtf8();
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeString(1, this.getUrl());
            }

            if ((this.bitField0_ & 1 << 1) == 2) {
                output.writeString(2, this.getLocalUrl());
            }

            if ((this.bitField0_ & 1 << 2) == 4) {
                output.writeString(3, this.getParams());
            }

            // Every list element is written as its own field-4 record, between fields 3 and 5, so
            // the output keeps ascending field order; an empty list writes nothing.
            for(int i = 0; i < this.nativeParams_.size(); ++i) {
                output.writeString(4, this.nativeParams_.get(i));
            }

            if ((this.bitField0_ & 1 << 3) == 8) {
                output.writeBool(5, this.needWrap_);
            }

            if ((this.bitField0_ & 1 << 4) == 16) {
                output.writeBool(6, this.external_);
            }

            if ((this.bitField0_ & 1 << 5) == 32) {
                output.writeString(7, this.getTitleBar());
            }

            // Presence, not value, decides what is written, so a flag explicitly set to false is
            // still emitted and survives a round trip as "set".
            if ((this.bitField0_ & 1 << 6) == 64) {
                output.writeBool(8, this.navigateBar_);
            }

            if ((this.bitField0_ & 1 << 7) == 128) {
                output.writeString(9, this.getQuitAlert());
            }

            if ((this.bitField0_ & 1 << 8) == 256) {
                output.writeBool(10, this.needLogin_);
            }

            if ((this.bitField0_ & 1 << 9) == 512) {
                output.writeBool(11, this.needSign_);
            }

            if ((this.bitField0_ & 1 << 10) == 1024) {
                output.writeBool(12, this.needTitle_);
            }

            if ((this.bitField0_ & 1 << 11) == 2048) {
                output.writeBool(13, this.screenSelfAdjust_);
            }

            if ((this.bitField0_ & 1 << 12) == 4096) {
                output.writeBool(14, this.hardwareAccelerated_);
            }

            if ((this.bitField0_ & 1 << 13) == 8192) {
                output.writeBool(15, this.screenFull_);
            }

            if ((this.bitField0_ & 1 << 14) == 16384) {
                output.writeBool(16, this.backOnceQuitConfirm_);
            }

            if ((this.bitField0_ & 1 << 15) == 32768) {
                output.writeString(17, this.getExtraWebviewSetting());
            }

            if ((this.bitField0_ & 1 << 16) == 65536) {
                output.writeBool(18, this.showFloatingView_);
            }

            if ((this.bitField0_ & 1 << 17) == 131072) {
                output.writeBool(19, this.needShortcut_);
            }

            if ((this.bitField0_ & 1 << 18) == 262144) {
                output.writeString(20, this.getExtraUniqueItemType());
            }

            if ((this.bitField0_ & 1 << 19) == 524288) {
                output.writeString(21, this.getExtraShortcutIcon());
            }

            // Field 22 is the highest number here and uses bit 20 (1 << 20 = 1048576), so 21 of
            // the 32 bits in bitField0_ are in use.
            if ((this.bitField0_ & 1 << 20) == 1048576) {
                output.writeString(22, this.getExtraShortcutName());
            }

            // Unknown fields go last, so fields this schema does not know about are kept when a
            // parsed message is written back out.
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // A value of -1 means the size has not been computed yet; once stored, this method
            // returns the cached total without looking at the fields again.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                // Fields 1 to 3 use bits 0 to 2, so here the bit index is one less than the field
                // number.
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeStringSize(1, this.getUrl());
                }

                if ((this.bitField0_ & 1 << 1) == 2) {
                    size += CodedOutputStream.computeStringSize(2, this.getLocalUrl());
                }

                if ((this.bitField0_ & 1 << 2) == 4) {
                    size += CodedOutputStream.computeStringSize(3, this.getParams());
                }

                int dataSize = 0;

                for(int i = 0; i < this.nativeParams_.size(); ++i) {
                    // This size has no tag; the tag bytes for these elements are added separately
                    // just below.
                    dataSize += CodedOutputStream.computeStringSizeNoTag(this.nativeParams_.get(i));
                }

                size += dataSize;
                // Each element of field 4 also needs one tag byte, because (4 << 3) | 2 = 34 fits
                // in a single varint byte; the lengths summed above already include each element's
                // length prefix.
                size += 1 * this.getNativeParamsList().size();
                if ((this.bitField0_ & 1 << 3) == 8) {
                    size += CodedOutputStream.computeBoolSize(5, this.needWrap_);
                }

                if ((this.bitField0_ & 1 << 4) == 16) {
                    size += CodedOutputStream.computeBoolSize(6, this.external_);
                }

                if ((this.bitField0_ & 1 << 5) == 32) {
                    size += CodedOutputStream.computeStringSize(7, this.getTitleBar());
                }

                if ((this.bitField0_ & 1 << 6) == 64) {
                    size += CodedOutputStream.computeBoolSize(8, this.navigateBar_);
                }

                if ((this.bitField0_ & 1 << 7) == 128) {
                    size += CodedOutputStream.computeStringSize(9, this.getQuitAlert());
                }

                if ((this.bitField0_ & 1 << 8) == 256) {
                    size += CodedOutputStream.computeBoolSize(10, this.needLogin_);
                }

                if ((this.bitField0_ & 1 << 9) == 512) {
                    size += CodedOutputStream.computeBoolSize(11, this.needSign_);
                }

                if ((this.bitField0_ & 1 << 10) == 1024) {
                    size += CodedOutputStream.computeBoolSize(12, this.needTitle_);
                }

                if ((this.bitField0_ & 1 << 11) == 2048) {
                    size += CodedOutputStream.computeBoolSize(13, this.screenSelfAdjust_);
                }

                if ((this.bitField0_ & 1 << 12) == 4096) {
                    size += CodedOutputStream.computeBoolSize(14, this.hardwareAccelerated_);
                }

                if ((this.bitField0_ & 1 << 13) == 8192) {
                    size += CodedOutputStream.computeBoolSize(15, this.screenFull_);
                }

                if ((this.bitField0_ & 1 << 14) == 16384) {
                    size += CodedOutputStream.computeBoolSize(16, this.backOnceQuitConfirm_);
                }

                if ((this.bitField0_ & 1 << 15) == 32768) {
                    size += CodedOutputStream.computeStringSize(17, this.getExtraWebviewSetting());
                }

                if ((this.bitField0_ & 1 << 16) == 65536) {
                    size += CodedOutputStream.computeBoolSize(18, this.showFloatingView_);
                }

                if ((this.bitField0_ & 1 << 17) == 131072) {
                    size += CodedOutputStream.computeBoolSize(19, this.needShortcut_);
                }

                if ((this.bitField0_ & 1 << 18) == 262144) {
                    size += CodedOutputStream.computeStringSize(20, this.getExtraUniqueItemType());
                }

                if ((this.bitField0_ & 1 << 19) == 524288) {
                    size += CodedOutputStream.computeStringSize(21, this.getExtraShortcutIcon());
                }

                if ((this.bitField0_ & 1 << 20) == 1048576) {
                    size += CodedOutputStream.computeStringSize(22, this.getExtraShortcutName());
                }

                // This must match what writeTo emits byte for byte; adding a field to one method
                // without the other makes length-prefixed output wrong.
                size += this.unknownFields.getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * All parse overloads use DEFAULT_INSTANCE as the prototype and throw
         * InvalidProtocolBufferException on malformed input instead of returning a partial
         * message.
         */
        public static CTLink parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CTLink parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CTLink parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CTLink parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CTLink parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CTLink parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, so several
         * messages can share one stream.
         */
        public static CTLink parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CTLink parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CTLink parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CTLink parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts from the empty default instance, so every field begins unset.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Fields set in prototype are merged over the empty defaults; each element of the repeated
         * field 4 is appended.
         */
        public static Builder newBuilder(CTLink prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
    /**
     * Every string field starts as "" and the list as emptyProtobufList(), so getters never return
     * null. The bool fields start false by Java default.
     */
    private CTLink() {
      url_ = "";
      localUrl_ = "";
      params_ = "";
      nativeParams_ = emptyProtobufList();
      titleBar_ = "";
      quitAlert_ = "";
      extraWebviewSetting_ = "";
      extraUniqueItemType_ = "";
      extraShortcutIcon_ = "";
      extraShortcutName_ = "";
    }
    public static final int URL_FIELD_NUMBER = 1;
    private String url_;
    /**
     * <code>optional string url = 1;</code>
     */
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string url = 1;</code>
     */
    public String getUrl() {
      return url_;
    }
    /**
     * <code>optional string url = 1;</code>
     */
    public ByteString
        getUrlBytes() {
      return ByteString.copyFromUtf8(url_);
    }
    /**
     * <code>optional string url = 1;</code>
     */
    private void setUrl(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      url_ = value;
    }
    /**
     * <code>optional string url = 1;</code>
     */
    private void clearUrl() {
      bitField0_ = (bitField0_ & ~0x00000001);
      url_ = getDefaultInstance().getUrl();
    }
    /**
     * <code>optional string url = 1;</code>
     */
    private void setUrlBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      url_ = value.toStringUtf8();
    }

    public static final int LOCALURL_FIELD_NUMBER = 2;
    private String localUrl_;
    /**
     * <code>optional string localUrl = 2;</code>
     */
    public boolean hasLocalUrl() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string localUrl = 2;</code>
     */
    public String getLocalUrl() {
      return localUrl_;
    }
    /**
     * <code>optional string localUrl = 2;</code>
     */
    public ByteString
        getLocalUrlBytes() {
      return ByteString.copyFromUtf8(localUrl_);
    }
    /**
     * <code>optional string localUrl = 2;</code>
     */
    private void setLocalUrl(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      localUrl_ = value;
    }
    /**
     * <code>optional string localUrl = 2;</code>
     */
    private void clearLocalUrl() {
      bitField0_ = (bitField0_ & ~0x00000002);
      localUrl_ = getDefaultInstance().getLocalUrl();
    }
    /**
     * <code>optional string localUrl = 2;</code>
     */
    private void setLocalUrlBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      localUrl_ = value.toStringUtf8();
    }

    public static final int PARAMS_FIELD_NUMBER = 3;
    private String params_;
    /**
     * <code>optional string params = 3;</code>
     */
    public boolean hasParams() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string params = 3;</code>
     */
    public String getParams() {
      return params_;
    }
    /**
     * <code>optional string params = 3;</code>
     */
    public ByteString
        getParamsBytes() {
      return ByteString.copyFromUtf8(params_);
    }
    /**
     * <code>optional string params = 3;</code>
     */
    private void setParams(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      params_ = value;
    }
    /**
     * <code>optional string params = 3;</code>
     */
    private void clearParams() {
      bitField0_ = (bitField0_ & ~0x00000004);
      params_ = getDefaultInstance().getParams();
    }
    /**
     * <code>optional string params = 3;</code>
     */
    private void setParamsBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      params_ = value.toStringUtf8();
    }

    public static final int NATIVEPARAMS_FIELD_NUMBER = 4;
    /**
     * <code>repeated string nativeParams = 4;</code>
     */
    public List<String>
        getNativeParamsList() {
      return nativeParams_;
    }
    /**
     * <code>repeated string nativeParams = 4;</code>
     */
    public int getNativeParamsCount() {
      return nativeParams_.size();
    }
    /**
     * <code>repeated string nativeParams = 4;</code>
     */
    public String getNativeParams(int index) {
      return nativeParams_.get(index);
    }
    /**
     * <code>repeated string nativeParams = 4;</code>
     */
    public ByteString
        getNativeParamsBytes(int index) {
      return ByteString.copyFromUtf8(nativeParams_.get(index));
    }
    /**
     * Same rule as Android.ensureParamsIsMutable(): a list failing isModifiable() is copied before any
     * in-place write.
     */
    private void ensureNativeParamsIsMutable() {
      if (!nativeParams_.isModifiable()) {
        nativeParams_ = GeneratedMessageLite.mutableCopy(nativeParams_);
       }
    }

    /**
     * <code>repeated string nativeParams = 4;</code>
     */
    private void setNativeParams(
        int index, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureNativeParamsIsMutable();
      nativeParams_.set(index, value);
    }
    /**
     * <code>repeated string nativeParams = 4;</code>
     */
    private void addNativeParams(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureNativeParamsIsMutable();
      nativeParams_.add(value);
    }
    /**
     * <code>repeated string nativeParams = 4;</code>
     */
    private void addAllNativeParams(
        Iterable<String> values) {
      ensureNativeParamsIsMutable();
      AbstractMessageLite.addAll(values, nativeParams_);
    }
    /**
     * <code>repeated string nativeParams = 4;</code>
     */
    private void clearNativeParams() {
      nativeParams_ = emptyProtobufList();
    }
    /**
     * <code>repeated string nativeParams = 4;</code>
     */
    private void addNativeParamsBytes(
        ByteString value) {
      // The bytes are turned into a String at once and stored as that String; the ByteString value itself
      // is not kept.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureNativeParamsIsMutable();
      nativeParams_.add(value.toStringUtf8());
    }

    public static final int NEEDWRAP_FIELD_NUMBER = 5;
    /**
     * <code>optional bool needWrap = 5;</code>
     */
    public boolean hasNeedWrap() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional bool needWrap = 5;</code>
     */
    public boolean getNeedWrap() {
      return needWrap_;
    }
    /**
     * <code>optional bool needWrap = 5;</code>
     */
    private void setNeedWrap(boolean value) {
      // The value is primitive, so there is no null check. Setting false still marks the field
      // present.
      bitField0_ |= 0x00000008;
      needWrap_ = value;
    }
    /**
     * <code>optional bool needWrap = 5;</code>
     */
    private void clearNeedWrap() {
      // This resets to false, the value an unset bool reads as.
      bitField0_ = (bitField0_ & ~0x00000008);
      needWrap_ = false;
    }

    public static final int EXTERNAL_FIELD_NUMBER = 6;
    /**
     * <code>optional bool external = 6;</code>
     */
    public boolean hasExternal() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional bool external = 6;</code>
     */
    public boolean getExternal() {
      return external_;
    }
    /**
     * <code>optional bool external = 6;</code>
     */
    private void setExternal(boolean value) {
      bitField0_ |= 0x00000010;
      external_ = value;
    }
    /**
     * <code>optional bool external = 6;</code>
     */
    private void clearExternal() {
      bitField0_ = (bitField0_ & ~0x00000010);
      external_ = false;
    }

    public static final int TITLEBAR_FIELD_NUMBER = 7;
    /**
     * <code>optional string titleBar = 7;</code>
     */
    public boolean hasTitleBar() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional string titleBar = 7;</code>
     */
    public String getTitleBar() {
      return titleBar_;
    }
    /**
     * <code>optional string titleBar = 7;</code>
     */
    public ByteString
        getTitleBarBytes() {
      return ByteString.copyFromUtf8(titleBar_);
    }
    /**
     * <code>optional string titleBar = 7;</code>
     */
    private void setTitleBar(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
      titleBar_ = value;
    }

    public static final int NAVIGATEBAR_FIELD_NUMBER = 8;
    public static final int QUITALERT_FIELD_NUMBER = 9;
    public static final int NEEDLOGIN_FIELD_NUMBER = 10;
    public static final int NEEDSIGN_FIELD_NUMBER = 11;
    public static final int NEEDTITLE_FIELD_NUMBER = 12;
    public static final int SCREENSELFADJUST_FIELD_NUMBER = 13;
    public static final int HARDWAREACCELERATED_FIELD_NUMBER = 14;
    public static final int SCREENFULL_FIELD_NUMBER = 15;
    public static final int BACKONCEQUITCONFIRM_FIELD_NUMBER = 16;
    public static final int EXTRAWEBVIEWSETTING_FIELD_NUMBER = 17;
    public static final int SHOWFLOATINGVIEW_FIELD_NUMBER = 18;
    public static final int NEEDSHORTCUT_FIELD_NUMBER = 19;
    public static final int EXTRAUNIQUEITEMTYPE_FIELD_NUMBER = 20;
    public static final int EXTRASHORTCUTICON_FIELD_NUMBER = 21;
    public static final int EXTRASHORTCUTNAME_FIELD_NUMBER = 22;
    static {
      // As in Android, the shared default is made immutable once when the class loads, and
      // getDefaultInstance() and the clear methods read from it.
      DEFAULT_INSTANCE = new CTLink();
      DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile Parser<CTLink> PARSER;
        
        /**
         * Single entry point through which the lite runtime asks for every generic operation on
         * this message.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CTLink();
                }
                // No field is checked here, so every instance counts as initialized.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only the list needs freezing, because the other fields are immutable strings
                    // or primitives.
                    nativeParams_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    CTLink other = (CTLink) arg1;
                    url_ = visitor.visitString(hasUrl(), url_,
                            other.hasUrl(), other.url_);
                    localUrl_ = visitor.visitString(hasLocalUrl(), localUrl_,
                            other.hasLocalUrl(), other.localUrl_);
                    params_ = visitor.visitString(hasParams(), params_,
                            other.hasParams(), other.params_);
                    nativeParams_= visitor.visitList(nativeParams_, other.nativeParams_);
                    needWrap_ = visitor.visitBoolean(hasNeedWrap(), needWrap_,
                            other.hasNeedWrap(), other.needWrap_);
                    external_ = visitor.visitBoolean(hasExternal(), external_,
                            other.hasExternal(), other.external_);
                    titleBar_ = visitor.visitString(hasTitleBar(), titleBar_,
                            other.hasTitleBar(), other.titleBar_);
                    navigateBar_ = visitor.visitBoolean(hasNavigateBar(), navigateBar_,
                            other.hasNavigateBar(), other.navigateBar_);
                    quitAlert_ = visitor.visitString(hasQuitAlert(), quitAlert_,
                            other.hasQuitAlert(), other.quitAlert_);
                    needLogin_ = visitor.visitBoolean(hasNeedLogin(), needLogin_,
                            other.hasNeedLogin(), other.needLogin_);
                    needSign_ = visitor.visitBoolean(hasNeedSign(), needSign_,
                            other.hasNeedSign(), other.needSign_);
                    needTitle_ = visitor.visitBoolean(hasNeedTitle(), needTitle_,
                            other.hasNeedTitle(), other.needTitle_);
                    screenSelfAdjust_ = visitor.visitBoolean(hasScreenSelfAdjust(), screenSelfAdjust_,
                            other.hasScreenSelfAdjust(), other.screenSelfAdjust_);
                    hardwareAccelerated_ = visitor.visitBoolean(hasHardwareAccelerated(), hardwareAccelerated_,
                            other.hasHardwareAccelerated(), other.hardwareAccelerated_);
                    screenFull_ = visitor.visitBoolean(hasScreenFull(), screenFull_,
                            other.hasScreenFull(), other.screenFull_);
                    backOnceQuitConfirm_ = visitor.visitBoolean(hasBackOnceQuitConfirm(), backOnceQuitConfirm_,
                            other.hasBackOnceQuitConfirm(), other.backOnceQuitConfirm_);
                    extraWebviewSetting_ = visitor.visitString(hasExtraWebviewSetting(), extraWebviewSetting_,
                            other.hasExtraWebviewSetting(), other.extraWebviewSetting_);
                    showFloatingView_ = visitor.visitBoolean(hasShowFloatingView(), showFloatingView_,
                            other.hasShowFloatingView(), other.showFloatingView_);
                    needShortcut_ = visitor.visitBoolean(hasNeedShortcut(), needShortcut_,
                            other.hasNeedShortcut(), other.needShortcut_);
                    extraUniqueItemType_ = visitor.visitString(hasExtraUniqueItemType(), extraUniqueItemType_,
                            other.hasExtraUniqueItemType(), other.extraUniqueItemType_);
                    extraShortcutIcon_ = visitor.visitString(hasExtraShortcutIcon(), extraShortcutIcon_,
                            other.hasExtraShortcutIcon(), other.extraShortcutIcon_);
                    extraShortcutName_ = visitor.visitString(hasExtraShortcutName(), extraShortcutName_,
                            other.hasExtraShortcutName(), other.extraShortcutName_);
                    // Presence bits are ORed only when merging, so the result reports a field as
                    // set if either side had it. Other visitors leave the bits unchanged.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |=  other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tag is (field number << 3) | wire type. 10 = 1<<3|2 is url_ as a
                            // length-delimited string, and 40 = 5<<3|0 is needWrap_ as a varint.
                            // From field 16 on, for example 128 = 16<<3|0, the tag takes two
                            // varint bytes.
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 marks the end of the input.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are kept rather than dropped. A false result
                                    // means an end-group tag was hit, which ends this message.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    String s = input.readString();
                                    // The bit is set only after readString returns, so a failed
                                    // read leaves url_ marked absent.
                                    bitField0_ |= 0x00000001;
                                    url_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    localUrl_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    params_ = s;
                                    break;
                                }
                                case 34: {
                                    String s = input.readString();
                                    // The list may still be the shared empty list or one frozen by
                                    // MAKE_IMMUTABLE. Adding to it in place would throw, so a
                                    // private copy is taken first.
                                    if (!nativeParams_.isModifiable()) {
                                        nativeParams_ = mutableCopy(nativeParams_);
                                    }
                                    // Repeated values are appended in wire order, and duplicates
                                    // are kept.
                                    nativeParams_.add(s);
                                    break;
                                }
                                case 40: {
                                    // Here the bit is set before the value is read, unlike the
                                    // string cases.
                                    bitField0_ |= 0x00000008;
                                    needWrap_ = input.readBool();
                                    break;
                                }
                                case 48: {
                                    bitField0_ |= 0x00000010;
                                    external_ = input.readBool();
                                    break;
                                }
                                case 58: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000020;
                                    titleBar_ = s;
                                    break;
                                }
                                case 64: {
                                    bitField0_ |= 0x00000040;
                                    navigateBar_ = input.readBool();
                                    break;
                                }
                                case 74: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000080;
                                    quitAlert_ = s;
                                    break;
                                }
                                case 80: {
                                    bitField0_ |= 0x00000100;
                                    needLogin_ = input.readBool();
                                    break;
                                }
                                case 88: {
                                    bitField0_ |= 0x00000200;
                                    needSign_ = input.readBool();
                                    break;
                                }
                                case 96: {
                                    bitField0_ |= 0x00000400;
                                    needTitle_ = input.readBool();
                                    break;
                                }
                                case 104: {
                                    bitField0_ |= 0x00000800;
                                    screenSelfAdjust_ = input.readBool();
                                    break;
                                }
                                case 112: {
                                    bitField0_ |= 0x00001000;
                                    hardwareAccelerated_ = input.readBool();
                                    break;
                                }
                                case 120: {
                                    bitField0_ |= 0x00002000;
                                    screenFull_ = input.readBool();
                                    break;
                                }
                                case 128: {
                                    bitField0_ |= 0x00004000;
                                    backOnceQuitConfirm_ = input.readBool();
                                    break;
                                }
                                case 138: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00008000;
                                    extraWebviewSetting_ = s;
                                    break;
                                }
                                case 144: {
                                    bitField0_ |= 0x00010000;
                                    showFloatingView_ = input.readBool();
                                    break;
                                }
                                case 152: {
                                    bitField0_ |= 0x00020000;
                                    needShortcut_ = input.readBool();
                                    break;
                                }
                                case 162: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00040000;
                                    extraUniqueItemType_ = s;
                                    break;
                                }
                                case 170: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00080000;
                                    extraShortcutIcon_ = s;
                                    break;
                                }
                                case 178: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00100000;
                                    extraShortcutName_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors escape as unchecked exceptions that carry the partly
                            // filled message, because this method cannot throw checked ones.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException is first turned into an
                            // InvalidProtocolBufferException so it can carry the unfinished
                            // message as well.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // The MERGE_FROM_STREAM case has no return of its own, so after its loop ends it
                // falls through to here and returns the default instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation. PARSER is volatile, so a thread that sees it
                    // non-null sees a fully built parser, and the lock keeps it to one instance.
                    if (PARSER == null) {    synchronized (CTLink.class) {
                        if (PARSER == null) {
                            // The parser creates new messages from the default instance, so
                            // DEFAULT_INSTANCE must be built before any parse.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<CTLink>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached for any operation not listed above.
            throw new UnsupportedOperationException();
        }
        
        public static CTLink getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CTLink> parser() {
            // Goes through the default instance so every caller gets the same lazily created
            // PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Mutable front for CTLink. Every read forwards to instance. Every write calls
         * copyOnWrite() first, then forwards, and returns this so calls can be chained.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CTLink, Builder> implements
                CTLinkOrBuilder {
            /**
             * Private, so no outside code can call new Builder(). Every Builder is constructed
             * from DEFAULT_INSTANCE.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             * CTLINK URL
             * </pre>
             */
            public boolean hasUrl() {
                // Reads never call copyOnWrite(), so querying the builder leaves instance as it
                // is. hasUrl carries no @Override but still implements CTLinkOrBuilder, as do the
                // other unmarked getters.
                return instance.hasUrl();
            }
            /**
             * <pre>
             * CTLINK URL
             * </pre>
             */
            public String getUrl() {
                return instance.getUrl();
            }
            /**
             * <pre>
             * CTLINK URL
             * </pre>
             */
            public ByteString
            getUrlBytes() {
                return instance.getUrlBytes();
            }
            /**
             * <pre>
             * CTLINK URL
             * </pre>
             */
            public Builder setUrl(
                    String value) {
                // Keep copyOnWrite() ahead of the write, as every mutator here does. The write
                // goes to instance, and this Builder was constructed from the shared
                // DEFAULT_INSTANCE.
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }
            /**
             * <pre>
             * CTLINK URL
             * </pre>
             */
            public Builder clearUrl() {
                // Clearing is a change like any set, so it goes through copyOnWrite() as well.
                copyOnWrite();
                instance.clearUrl();
                return this;
            }
            /**
             * <pre>
             * CTLINK URL
             * </pre>
             */
            public Builder setUrlBytes(
                    ByteString value) {
                // ByteString counterpart of setUrl for the same url field. getUrl and getUrlBytes read
                // that field in its two forms.
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }

            /**
             * <pre>
             * 应用内url地址
             * </pre>
             */
            public boolean hasLocalUrl() {
                // localUrl is a field apart from url. Each has its own has/set/clear, so either
                // can be set without the other.
                return instance.hasLocalUrl();
            }
            /**
             * <pre>
             * 应用内url地址
             * </pre>
             */
            public String getLocalUrl() {
                return instance.getLocalUrl();
            }
            /**
             * <pre>
             * 应用内url地址
             * </pre>
             */
            public ByteString
            getLocalUrlBytes() {
                return instance.getLocalUrlBytes();
            }
            /**
             * <pre>
             * 应用内url地址
             * </pre>
             */
            public Builder setLocalUrl(
                    String value) {
                copyOnWrite();
                instance.setLocalUrl(value);
                return this;
            }
            /**
             * <pre>
             * 应用内url地址
             * </pre>
             */
            public Builder clearLocalUrl() {
                copyOnWrite();
                instance.clearLocalUrl();
                return this;
            }
            /**
             * <pre>
             * 应用内url地址
             * </pre>
             */
            public Builder setLocalUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLocalUrlBytes(value);
                return this;
            }

            /**
             * <pre>
             * 链接携带的参数
             * </pre>
             */
            public boolean hasParams() {
                // params is one String, separate from the nativeParams list below.
                return instance.hasParams();
            }
            /**
             * <pre>
             * 链接携带的参数
             * </pre>
             */
            public String getParams() {
                return instance.getParams();
            }
            /**
             * <pre>
             * 链接携带的参数
             * </pre>
             */
            public ByteString
            getParamsBytes() {
                return instance.getParamsBytes();
            }
            /**
             * <pre>
             * 链接携带的参数
             * </pre>
             */
            public Builder setParams(
                    String value) {
                copyOnWrite();
                instance.setParams(value);
                return this;
            }
            /**
             * <pre>
             * 链接携带的参数
             * </pre>
             */
            public Builder clearParams() {
                copyOnWrite();
                instance.clearParams();
                return this;
            }
            /**
             * <pre>
             * 链接携带的参数
             * </pre>
             */
            public Builder setParamsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setParamsBytes(value);
                return this;
            }

            /**
             * <pre>
             * 携带的参数list
             * </pre>
             */
            @Override
            public List<String>
            getNativeParamsList() {
                // Wrapped with Collections.unmodifiableList, so callers cannot change the list
                // through what this returns. Changes must go through the add/set/clear methods,
                // which run copyOnWrite() first. The wrapper is a read-only view, not a copy.
                return Collections.unmodifiableList(
                        instance.getNativeParamsList());
            }
            /**
             * <pre>
             * 携带的参数list
             * </pre>
             */
            @Override
            public int getNativeParamsCount() {
                // The list field has no has-method. An empty list shows as a count of 0.
                return instance.getNativeParamsCount();
            }
            /**
             * <pre>
             * 携带的参数list
             * </pre>
             */
            @Override
            public String getNativeParams(int index) {
                // Reads one entry by position, without building the list view.
                return instance.getNativeParams(index);
            }
            /**
             * <pre>
             * 携带的参数list
             * </pre>
             */
            @Override
            public ByteString
            getNativeParamsBytes(int index) {
                return instance.getNativeParamsBytes(index);
            }
            /**
             * <pre>
             * 携带的参数list
             * </pre>
             */
            public Builder setNativeParams(
                    int index, String value) {
                // Changes the entry at index. To grow the list, use addNativeParams or
                // addAllNativeParams.
                copyOnWrite();
                instance.setNativeParams(index, value);
                return this;
            }
            /**
             * <pre>
             * 携带的参数list
             * </pre>
             */
            public Builder addNativeParams(
                    String value) {
                // Appends one entry. Calling it twice with the same value stores it twice, since
                // nothing here checks for duplicates.
                copyOnWrite();
                instance.addNativeParams(value);
                return this;
            }
            /**
             * <pre>
             * 携带的参数list
             * </pre>
             */
            public Builder addAllNativeParams(
                    Iterable<String> values) {
                // One copyOnWrite() call covers the whole batch of values.
                copyOnWrite();
                instance.addAllNativeParams(values);
                return this;
            }
            /**
             * <pre>
             * 携带的参数list
             * </pre>
             */
            public Builder clearNativeParams() {
                // Removes all entries in one step, after a single copyOnWrite() call.
                copyOnWrite();
                instance.clearNativeParams();
                return this;
            }
            /**
             * <pre>
             * 携带的参数list
             * </pre>
             */
            public Builder addNativeParamsBytes(
                    ByteString value) {
                // ByteString counterpart of addNativeParams. It appends to the same list.
                copyOnWrite();
                instance.addNativeParamsBytes(value);
                return this;
            }

            /**
             * needWrap is a boolean with a separate presence flag. A false from getNeedWrap does
             * not by itself tell whether the field was set.
             */
            public boolean hasNeedWrap() {
                return instance.hasNeedWrap();
            }
            public boolean getNeedWrap() {
                return instance.getNeedWrap();
            }
            public Builder setNeedWrap(boolean value) {
                copyOnWrite();
                instance.setNeedWrap(value);
                return this;
            }
            public Builder clearNeedWrap() {
                copyOnWrite();
                instance.clearNeedWrap();
                return this;
            }

        /**
         * From here on the indentation is shallower, but these members are still inside Builder.
         * They use instance and copyOnWrite() and return Builder, and Builder closes only after
         * setExtraShortcutNameBytes.
         */
        @Override
        public boolean hasExternal() {
            return instance.hasExternal();
        }
        @Override
        public boolean getExternal() {
            return instance.getExternal();
        }
        /**
         * Like every mutator here, it returns Builder for chaining, despite sitting at the outer
         * indentation.
         */
        public Builder setExternal(boolean value) {
            copyOnWrite();
            instance.setExternal(value);
            return this;
        }
        public Builder clearExternal() {
            copyOnWrite();
            instance.clearExternal();
            return this;
        }

            /**
             * <pre>
             * 标题
             * </pre>
             */
            public boolean hasTitleBar() {
                // titleBar holds text. needTitle further down is a separate boolean with its own
                // has/set/clear, and setting one leaves the other as it is.
                return instance.hasTitleBar();
            }
            /**
             * <pre>
             * 标题
             * </pre>
             */
            public String getTitleBar() {
                return instance.getTitleBar();
            }
            /**
             * <pre>
             * 标题
             * </pre>
             */
            public ByteString
            getTitleBarBytes() {
                return instance.getTitleBarBytes();
            }
            /**
             * <pre>
             * 标题
             * </pre>
             */
            public Builder setTitleBar(
                    String value) {
                copyOnWrite();
                instance.setTitleBar(value);
                return this;
            }
            /**
             * <pre>
             * 标题
             * </pre>
             */
            public Builder clearTitleBar() {
                copyOnWrite();
                instance.clearTitleBar();
                return this;
            }
            /**
             * <pre>
             * 标题
             * </pre>
             */
            public Builder setTitleBarBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTitleBarBytes(value);
                return this;
            }

            /**
             * <pre>
             * 是否带导航条
             * </pre>
             */
            public boolean hasNavigateBar() {
                // navigateBar is a plain boolean plus presence flag. It has no String or ByteString form.
                return instance.hasNavigateBar();
            }
            /**
             * <pre>
             * 是否带导航条
             * </pre>
             */
            public boolean getNavigateBar() {
                return instance.getNavigateBar();
            }
            /**
             * <pre>
             * 是否带导航条
             * </pre>
             */
            public Builder setNavigateBar(boolean value) {
                copyOnWrite();
                instance.setNavigateBar(value);
                return this;
            }
            /**
             * <pre>
             * 是否带导航条
             * </pre>
             */
            public Builder clearNavigateBar() {
                copyOnWrite();
                instance.clearNavigateBar();
                return this;
            }

            /**
             * <pre>
             * 退出当前页面前的弹框
             * </pre>
             */
            public boolean hasQuitAlert() {
                // quitAlert is a String, not a flag. backOnceQuitConfirm further down is a
                // separate boolean field.
                return instance.hasQuitAlert();
            }
            /**
             * <pre>
             * 退出当前页面前的弹框
             * </pre>
             */
            public String getQuitAlert() {
                return instance.getQuitAlert();
            }
            /**
             * <pre>
             * 退出当前页面前的弹框
             * </pre>
             */
            public ByteString
            getQuitAlertBytes() {
                return instance.getQuitAlertBytes();
            }
            /**
             * <pre>
             * 退出当前页面前的弹框
             * </pre>
             */
            public Builder setQuitAlert(
                    String value) {
                copyOnWrite();
                instance.setQuitAlert(value);
                return this;
            }
            /**
             * <pre>
             * 退出当前页面前的弹框
             * </pre>
             */
            public Builder clearQuitAlert() {
                copyOnWrite();
                instance.clearQuitAlert();
                return this;
            }
            /**
             * <pre>
             * 退出当前页面前的弹框
             * </pre>
             */
            public Builder setQuitAlertBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setQuitAlertBytes(value);
                return this;
            }

            /**
             * <pre>
             * 是否需要登录
             * </pre>
             */
            public boolean hasNeedLogin() {
                // needLogin and needSign are independent flags. Nothing in Builder sets one when
                // the other changes.
                return instance.hasNeedLogin();
            }
            /**
             * <pre>
             * 是否需要登录
             * </pre>
             */
            public boolean getNeedLogin() {
                return instance.getNeedLogin();
            }
            /**
             * <pre>
             * 是否需要登录
             * </pre>
             */
            public Builder setNeedLogin(boolean value) {
                copyOnWrite();
                instance.setNeedLogin(value);
                return this;
            }
            /**
             * <pre>
             * 是否需要登录
             * </pre>
             */
            public Builder clearNeedLogin() {
                copyOnWrite();
                instance.clearNeedLogin();
                return this;
            }

            /**
             * <pre>
             *是否需要用户签到
             * </pre>
             */
            public boolean hasNeedSign() {
                return instance.hasNeedSign();
            }
            /**
             * <pre>
             *是否需要用户签到
             * </pre>
             */
            public boolean getNeedSign() {
                return instance.getNeedSign();
            }
            /**
             * <pre>
             *是否需要用户签到
             * </pre>
             */
            public Builder setNeedSign(boolean value) {
                copyOnWrite();
                instance.setNeedSign(value);
                return this;
            }
            /**
             * <pre>
             *是否需要用户签到
             * </pre>
             */
            public Builder clearNeedSign() {
                copyOnWrite();
                instance.clearNeedSign();
                return this;
            }

        /**
         * needTitle has its own presence flag, separate from titleBar.
         */
        public boolean hasNeedTitle() {
            return instance.hasNeedTitle();
        }
        public boolean getNeedTitle() {
            return instance.getNeedTitle();
        }
        public Builder setNeedTitle(boolean value) {
            copyOnWrite();
            instance.setNeedTitle(value);
            return this;
        }
        public Builder clearNeedTitle() {
            copyOnWrite();
            instance.clearNeedTitle();
            return this;
        }

        /**
         * <pre>
         *是否自适应
         * </pre>
         */
        @Override
        public boolean hasScreenSelfAdjust() {
            // screenSelfAdjust, hardwareAccelerated and screenFull are three independent booleans.
            // Builder sets each one alone and never checks them against each other.
            return instance.hasScreenSelfAdjust();
        }
        /**
         * <pre>
         *是否自适应
         * </pre>
         */
        @Override
        public boolean getScreenSelfAdjust() {
            return instance.getScreenSelfAdjust();
        }
        /**
         * <pre>
         *是否自适应
         * </pre>
         */
        public Builder setScreenSelfAdjust(boolean value) {
            copyOnWrite();
            instance.setScreenSelfAdjust(value);
            return this;
        }
        /**
         * <pre>
         *是否自适应
         * </pre>
         */
        public Builder clearScreenSelfAdjust() {
            copyOnWrite();
            instance.clearScreenSelfAdjust();
            return this;
        }

        @Override
        public boolean hasHardwareAccelerated() {
            return instance.hasHardwareAccelerated();
        }
        @Override
        public boolean getHardwareAccelerated() {
            return instance.getHardwareAccelerated();
        }
        public Builder setHardwareAccelerated(boolean value) {
            copyOnWrite();
            instance.setHardwareAccelerated(value);
            return this;
        }
        public Builder clearHardwareAccelerated() {
            copyOnWrite();
            instance.clearHardwareAccelerated();
            return this;
        }

        /**
         * <pre>
         *是否全屏
         * </pre>
         */
        @Override
        public boolean hasScreenFull() {
            return instance.hasScreenFull();
        }
        /**
         * <pre>
         *是否全屏
         * </pre>
         */
        @Override
        public boolean getScreenFull() {
            return instance.getScreenFull();
        }
        /**
         * <pre>
         *是否全屏
         * </pre>
         */
        public Builder setScreenFull(boolean value) {
            copyOnWrite();
            instance.setScreenFull(value);
            return this;
        }
        /**
         * <pre>
         *是否全屏
         * </pre>
         */
        public Builder clearScreenFull() {
            copyOnWrite();
            instance.clearScreenFull();
            return this;
        }

        /**
         * backOnceQuitConfirm is a boolean, while quitAlert above holds text. Each is set and
         * cleared on its own.
         */
        @Override
        public boolean hasBackOnceQuitConfirm() {
            return instance.hasBackOnceQuitConfirm();
        }
        @Override
        public boolean getBackOnceQuitConfirm() {
            return instance.getBackOnceQuitConfirm();
        }
        public Builder setBackOnceQuitConfirm(boolean value) {
            copyOnWrite();
            instance.setBackOnceQuitConfirm(value);
            return this;
        }
        public Builder clearBackOnceQuitConfirm() {
            copyOnWrite();
            instance.clearBackOnceQuitConfirm();
            return this;
        }

        /**
         * extraWebviewSetting is stored as a String. Nothing in Builder parses it or checks its
         * content.
         */
        @Override
        public boolean hasExtraWebviewSetting() {
            return instance.hasExtraWebviewSetting();
        }
        @Override
        public String getExtraWebviewSetting() {
            return instance.getExtraWebviewSetting();
        }
        @Override
        public ByteString
        getExtraWebviewSettingBytes() {
            return instance.getExtraWebviewSettingBytes();
        }
        /**
         * Both setExtraWebviewSetting and setExtraWebviewSettingBytes write this one field, in
         * String and ByteString form.
         */
        public Builder setExtraWebviewSetting(
                String value) {
            copyOnWrite();
            instance.setExtraWebviewSetting(value);
            return this;
        }
        public Builder clearExtraWebviewSetting() {
            copyOnWrite();
            instance.clearExtraWebviewSetting();
            return this;
        }
        public Builder setExtraWebviewSettingBytes(
                ByteString value) {
            copyOnWrite();
            instance.setExtraWebviewSettingBytes(value);
            return this;
        }

            /**
             * <pre>
             * 是否需要显示浮窗
             * </pre>
             */
            public boolean hasShowFloatingView() {
                // showFloatingView follows the same has/get/set/clear pattern as the other
                // booleans.
                return instance.hasShowFloatingView();
            }
            /**
             * <pre>
             * 是否需要显示浮窗
             * </pre>
             */
            public boolean getShowFloatingView() {
                return instance.getShowFloatingView();
            }
            /**
             * <pre>
             * 是否需要显示浮窗
             * </pre>
             */
            public Builder setShowFloatingView(boolean value) {
                copyOnWrite();
                instance.setShowFloatingView(value);
                return this;
            }
            /**
             * <pre>
             * 是否需要显示浮窗
             * </pre>
             */
            public Builder clearShowFloatingView() {
                copyOnWrite();
                instance.clearShowFloatingView();
                return this;
            }

        /**
         * <pre>
         *是否需要创建桌面图标
         * </pre>
         */
        @Override
        public boolean hasNeedShortcut() {
            // needShortcut sits beside extraShortcutIcon and extraShortcutName, but each is its
            // own field. Setting the flag does not fill in the icon or the name.
            return instance.hasNeedShortcut();
        }
        /**
         * <pre>
         *是否需要创建桌面图标
         * </pre>
         */
        @Override
        public boolean getNeedShortcut() {
            return instance.getNeedShortcut();
        }
        /**
         * <pre>
         *是否需要创建桌面图标
         * </pre>
         */
        public Builder setNeedShortcut(boolean value) {
            copyOnWrite();
            instance.setNeedShortcut(value);
            return this;
        }
        /**
         * <pre>
         *是否需要创建桌面图标
         * </pre>
         */
        public Builder clearNeedShortcut() {
            copyOnWrite();
            instance.clearNeedShortcut();
            return this;
        }

        /**
         * extraUniqueItemType is a String with a ByteString form. Nothing here restricts its values.
         */
        @Override
        public boolean hasExtraUniqueItemType() {
            return instance.hasExtraUniqueItemType();
        }
        @Override
        public String getExtraUniqueItemType() {
            return instance.getExtraUniqueItemType();
        }
        @Override
        public ByteString
        getExtraUniqueItemTypeBytes() {
            return instance.getExtraUniqueItemTypeBytes();
        }
        public Builder setExtraUniqueItemType(
                String value) {
            copyOnWrite();
            instance.setExtraUniqueItemType(value);
            return this;
        }
        public Builder clearExtraUniqueItemType() {
            copyOnWrite();
            instance.clearExtraUniqueItemType();
            return this;
        }
        public Builder setExtraUniqueItemTypeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setExtraUniqueItemTypeBytes(value);
            return this;
        }

        /**
         * extraShortcutIcon is held as a String, not as image data.
         */
        @Override
        public boolean hasExtraShortcutIcon() {
            return instance.hasExtraShortcutIcon();
        }
        @Override
        public String getExtraShortcutIcon() {
            return instance.getExtraShortcutIcon();
        }
        @Override
        public ByteString
        getExtraShortcutIconBytes() {
            return instance.getExtraShortcutIconBytes();
        }
        public Builder setExtraShortcutIcon(
                String value) {
            copyOnWrite();
            instance.setExtraShortcutIcon(value);
            return this;
        }
        public Builder clearExtraShortcutIcon() {
            copyOnWrite();
            instance.clearExtraShortcutIcon();
            return this;
        }
        public Builder setExtraShortcutIconBytes(
                ByteString value) {
            copyOnWrite();
            instance.setExtraShortcutIconBytes(value);
            return this;
        }

        /**
         * <pre>
         *创建桌面图标的名称
         * </pre>
         */
        @Override
        public boolean hasExtraShortcutName() {
            return instance.hasExtraShortcutName();
        }
        /**
         * <pre>
         *创建桌面图标的名称
         * </pre>
         */
        @Override
        public String getExtraShortcutName() {
            return instance.getExtraShortcutName();
        }
        /**
         * <pre>
         *创建桌面图标的名称
         * </pre>
         */
        @Override
        public ByteString
        getExtraShortcutNameBytes() {
            return instance.getExtraShortcutNameBytes();
        }
        /**
         * <pre>
         *创建桌面图标的名称
         * </pre>
         */
        public Builder setExtraShortcutName(
                String value) {
            // Sets only the name. The needShortcut flag and the icon stay as they were.
            copyOnWrite();
            instance.setExtraShortcutName(value);
            return this;
        }
        /**
         * <pre>
         *创建桌面图标的名称
         * </pre>
         */
        public Builder clearExtraShortcutName() {
            copyOnWrite();
            instance.clearExtraShortcutName();
            return this;
        }
        /**
         * <pre>
         *创建桌面图标的名称
         * </pre>
         */
        public Builder setExtraShortcutNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setExtraShortcutNameBytes(value);
            return this;
        }
        }
    }

    /**
     * Read-only contract shared by CTLink and its Builder, so code that only reads can take
     * either. Each String field has a String getter and a ByteString getter. Each boolean has a
     * has-method and a value getter. The nativeParams list gives list, count, element and element
     * bytes, and has no has-method.
     */
    public interface CTLinkOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * CTLINK URL
         * </pre>
         */
        boolean hasUrl();
        /**
         * <pre>
         * CTLINK URL
         * </pre>
         */
        String getUrl();
        /**
         * <pre>
         * CTLINK URL
         * </pre>
         */
        ByteString
        getUrlBytes();

        /**
         * <pre>
         * 应用内url地址
         * </pre>
         */
        boolean hasLocalUrl();
        /**
         * <pre>
         * 应用内url地址
         * </pre>
         */
        String getLocalUrl();
        /**
         * <pre>
         * 应用内url地址
         * </pre>
         */
        ByteString
        getLocalUrlBytes();

        /**
         * <pre>
         * 链接携带的参数
         * </pre>
         */
        boolean hasParams();
        /**
         * <pre>
         * 链接携带的参数
         * </pre>
         */
        String getParams();
        /**
         * <pre>
         * 链接携带的参数
         * </pre>
         */
        ByteString
        getParamsBytes();

        /**
         * <pre>
         * 携带的参数list
         * </pre>
         */
        List<String>
        getNativeParamsList();
        /**
         * <pre>
         * 携带的参数list
         * </pre>
         */
        int getNativeParamsCount();
        /**
         * <pre>
         * 携带的参数list
         * </pre>
         */
        String getNativeParams(int index);
        /**
         * <pre>
         * 携带的参数list
         * </pre>
         */
        ByteString
        getNativeParamsBytes(int index);

        /**
         * needWrap and external, like the other undocumented fields, are declared only as a
         * presence flag and a value.
         */
        boolean hasNeedWrap();
        boolean getNeedWrap();

        boolean hasExternal();
        boolean getExternal();

        /**
         * <pre>
         * 标题
         * </pre>
         */
        boolean hasTitleBar();
        /**
         * <pre>
         * 标题
         * </pre>
         */
        String getTitleBar();
        /**
         * <pre>
         * 标题
         * </pre>
         */
        ByteString
        getTitleBarBytes();

        /**
         * <pre>
         * 是否带导航条
         * </pre>
         */
        boolean hasNavigateBar();
        /**
         * <pre>
         * 是否带导航条
         * </pre>
         */
        boolean getNavigateBar();

        /**
         * <pre>
         * 退出当前页面前的弹框
         * </pre>
         */
        boolean hasQuitAlert();
        /**
         * <pre>
         * 退出当前页面前的弹框
         * </pre>
         */
        String getQuitAlert();
        /**
         * <pre>
         * 退出当前页面前的弹框
         * </pre>
         */
        ByteString
        getQuitAlertBytes();

        /**
         * <pre>
         * 是否需要登录
         * </pre>
         */
        boolean hasNeedLogin();
        /**
         * <pre>
         * 是否需要登录
         * </pre>
         */
        boolean getNeedLogin();

        /**
         * <pre>
         *是否需要用户签到
         * </pre>
         */
        boolean hasNeedSign();
        /**
         * <pre>
         *是否需要用户签到
         * </pre>
         */
        boolean getNeedSign();

        /**
         * needTitle is a boolean separate from the titleBar text fields above.
         */
        boolean hasNeedTitle();
        boolean getNeedTitle();

        /**
         * <pre>
         *是否自适应
         * </pre>
         */
        boolean hasScreenSelfAdjust();
        /**
         * <pre>
         *是否自适应
         * </pre>
         */
        boolean getScreenSelfAdjust();

        /**
         * hardwareAccelerated, like the screen flags around it, is reported with its own presence
         * flag.
         */
        boolean hasHardwareAccelerated();
        boolean getHardwareAccelerated();

        /**
         * <pre>
         *是否全屏
         * </pre>
         */
        boolean hasScreenFull();
        /**
         * <pre>
         *是否全屏
         * </pre>
         */
        boolean getScreenFull();

        /**
         * backOnceQuitConfirm is a flag, apart from the quitAlert text above.
         */
        boolean hasBackOnceQuitConfirm();
        boolean getBackOnceQuitConfirm();

        /**
         * extraWebviewSetting, like every String field here, is readable both as String and as
         * ByteString.
         */
        boolean hasExtraWebviewSetting();
        String getExtraWebviewSetting();
        ByteString
        getExtraWebviewSettingBytes();

        /**
         * <pre>
         * 是否需要显示浮窗
         * </pre>
         */
        boolean hasShowFloatingView();
        /**
         * <pre>
         * 是否需要显示浮窗
         * </pre>
         */
        boolean getShowFloatingView();

        /**
         * <pre>
         *是否需要创建桌面图标
         * </pre>
         */
        boolean hasNeedShortcut();
        /**
         * <pre>
         *是否需要创建桌面图标
         * </pre>
         */
        boolean getNeedShortcut();

        /**
         * extraUniqueItemType, extraShortcutIcon and extraShortcutName each have their own
         * presence flag. Any subset of them may be set.
         */
        boolean hasExtraUniqueItemType();
        String getExtraUniqueItemType();
        ByteString
        getExtraUniqueItemTypeBytes();

        boolean hasExtraShortcutIcon();
        String getExtraShortcutIcon();
        ByteString
        getExtraShortcutIconBytes();

        /**
         * <pre>
         *创建桌面图标的名称
         * </pre>
         */
        boolean hasExtraShortcutName();
        /**
         * <pre>
         *创建桌面图标的名称
         * </pre>
         */
        String getExtraShortcutName();
        /**
         * <pre>
         *创建桌面图标的名称
         * </pre>
         */
        ByteString
        getExtraShortcutNameBytes();
    }

  /**
   * A message holding an optional string key (field 1) and an optional string value (field 2).
   */
  public static final class OptKeyValue extends
      GeneratedMessageLite<OptKeyValue, OptKeyValue.Builder> implements
      OptKeyValueOrBuilder {
    /**
     * Fields start as "" so getters never return null, even for fields that were never set. hasKey
     * and hasValue are the only way to tell unset from empty.
     */
    private OptKeyValue() {
      key_ = "";
      value_ = "";
    }
    /**
     * Presence flags: bit 0x1 is key, bit 0x2 is value.
     */
    private int bitField0_;
    public static final int KEY_FIELD_NUMBER = 1;
    private String key_;
    /**
     * <code>optional string key = 1;</code>
     */
    @Override
    public boolean hasKey() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string key = 1;</code>
     */
    @Override
    public String getKey() {
      return key_;
    }
    /**
     * <code>optional string key = 1;</code>
     */
    @Override
    public ByteString 
        getKeyBytes() {
      // The UTF-8 bytes are encoded afresh on each call and are not cached.
      return ByteString.copyFromUtf8(key_);
    }
    /**
     * <code>optional string key = 1;</code>
     */
    private void setKey(
        String value) {
      // The null check comes before the presence bit is set, so a rejected null leaves both the
      // flag and the old value unchanged.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      key_ = value;
    }
    /**
     * <code>optional string key = 1;</code>
     */
    private void clearKey() {
      // Clearing drops the presence bit and restores "" from the default instance, so the field is
      // not written on the next serialization.
      bitField0_ = (bitField0_ & ~0x00000001);
      key_ = getDefaultInstance().getKey();
    }
    /**
     * <code>optional string key = 1;</code>
     */
    private void setKeyBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      // The bytes are decoded as UTF-8 when stored, so getKey later returns the decoded string.
      key_ = value.toStringUtf8();
    }

    public static final int VALUE_FIELD_NUMBER = 2;
    private String value_;
    /**
     * <code>optional string value = 2;</code>
     */
    @Override
    public boolean hasValue() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string value = 2;</code>
     */
    @Override
    public String getValue() {
      return value_;
    }
    /**
     * <code>optional string value = 2;</code>
     */
    @Override
    public ByteString 
        getValueBytes() {
      return ByteString.copyFromUtf8(value_);
    }
    /**
     * <code>optional string value = 2;</code>
     */
    private void setValue(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      value_ = value;
    }
    /**
     * <code>optional string value = 2;</code>
     */
    private void clearValue() {
      bitField0_ = (bitField0_ & ~0x00000002);
      value_ = getDefaultInstance().getValue();
    }
    /**
     * <code>optional string value = 2;</code>
     */
    private void setValueBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      value_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending field number and only when their presence bit is set.
      // Unknown fields go last, so data read from the input is written back out.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getKey());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getValue());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 marks "not yet computed". The cached size stays valid only because built messages are
      // not mutated, since every builder write goes through copyOnWrite first.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // A field is counted whenever its presence bit is set, even if the string is empty.
        // Example: key "ab" takes 1 tag byte, 1 length byte and 2 data bytes, so 4 bytes.
        size += CodedOutputStream.computeStringSize(1, getKey());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeStringSize(2, getValue());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static OptKeyValue parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OptKeyValue parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OptKeyValue parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OptKeyValue parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OptKeyValue parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OptKeyValue parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a length prefix first, then exactly that many bytes of message, so several messages
     * can sit one after another in one stream.
     */
    public static OptKeyValue parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OptKeyValue parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OptKeyValue parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OptKeyValue parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(OptKeyValue prototype) {
      // Only the prototype's fields that have their presence bits set are merged onto a fresh copy
      // of the default.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutations go to a private instance that is copied before the first write after a build.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          OptKeyValue, Builder> implements
        OptKeyValueOrBuilder {
      // Construct using YPData.OptKeyValue.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional string key = 1;</code>
       */
      @Override
      public boolean hasKey() {
        return instance.hasKey();
      }
      /**
       * <code>optional string key = 1;</code>
       */
      @Override
      public String getKey() {
        return instance.getKey();
      }
      /**
       * <code>optional string key = 1;</code>
       */
      @Override
      public ByteString 
          getKeyBytes() {
        return instance.getKeyBytes();
      }
      /**
       * <code>optional string key = 1;</code>
       */
      public Builder setKey(
          String value) {
        // copyOnWrite runs before every change, so a message already handed out by build() is
        // never altered through this builder.
        copyOnWrite();
        instance.setKey(value);
        return this;
      }
      /**
       * <code>optional string key = 1;</code>
       */
      public Builder clearKey() {
        copyOnWrite();
        instance.clearKey();
        return this;
      }
      /**
       * <code>optional string key = 1;</code>
       */
      public Builder setKeyBytes(
          ByteString value) {
        copyOnWrite();
        instance.setKeyBytes(value);
        return this;
      }

      /**
       * <code>optional string value = 2;</code>
       */
      @Override
      public boolean hasValue() {
        return instance.hasValue();
      }
      /**
       * <code>optional string value = 2;</code>
       */
      @Override
      public String getValue() {
        return instance.getValue();
      }
      /**
       * <code>optional string value = 2;</code>
       */
      @Override
      public ByteString 
          getValueBytes() {
        return instance.getValueBytes();
      }
      /**
       * <code>optional string value = 2;</code>
       */
      public Builder setValue(
          String value) {
        copyOnWrite();
        instance.setValue(value);
        return this;
      }
      /**
       * <code>optional string value = 2;</code>
       */
      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }
      /**
       * <code>optional string value = 2;</code>
       */
      public Builder setValueBytes(
          ByteString value) {
        copyOnWrite();
        instance.setValueBytes(value);
        return this;
      }

    }
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new OptKeyValue();
        }
        case IS_INITIALIZED: {
          // This message has no required fields, so it always reports itself as initialized by
          // returning a non-null value.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          OptKeyValue other = (OptKeyValue) arg1;
          key_ = visitor.visitString(
              hasKey(), key_,
              other.hasKey(), other.key_);
          value_ = visitor.visitString(
              hasValue(), value_,
              other.hasValue(), other.value_);
          // Presence bits are combined only when merging. Under any other visitor this message's
          // flags stay untouched.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          // Reads tagged fields until the end of input or a field that cannot be skipped
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // readTag gives 0 at the end of the input, which ends the merge.
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2. Renumbering
                // the key field changes this constant.
                case 10: {
                  String s = input.readString();
                  // A repeated occurrence of the same tag overwrites the earlier string; the last
                  // one read wins.
                  bitField0_ |= 0x00000001;
                  key_ = s;
                  break;
                }
                // Tag 18 is field 2 with the length-delimited wire type: (2 << 3) | 2.
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  value_ = s;
                  break;
                }
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The partly filled message is attached to the error, so whatever was read before
              // the failure travels with it.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O failures are rewrapped as a protocol error, so callers see a single
              // error type, also carrying the partial message.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Once the read loop ends, control falls through into this case, so a stream merge returns
        // the default instance rather than this message.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation: the volatile field lets threads skip the lock once the parser
          // exists, and the lock keeps it to a single instance.
          if (PARSER == null) {
            synchronized (OptKeyValue.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<OptKeyValue>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final OptKeyValue DEFAULT_INSTANCE;
    private static volatile Parser<OptKeyValue> PARSER;

    static {
      // The shared default is frozen at class load. Builders start from it and clear methods copy
      // its empty strings.
      DEFAULT_INSTANCE = new OptKeyValue();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static OptKeyValue getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<OptKeyValue> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * A message holding three required strings: key (1), color (2) and value (3).
   */
  public  static final class KeyColorValue extends
      GeneratedMessageLite<
        KeyColorValue, KeyColorValue.Builder> implements
      KeyColorValueOrBuilder {
    /**
     * Fields start as "" so getters never return null. Presence is tracked separately in
     * bitField0_: key 0x1, color 0x2, value 0x4.
     */
    private KeyColorValue() {
      key_ = "";
      color_ = "";
      value_ = "";
    }
    private int bitField0_;
    public static final int KEY_FIELD_NUMBER = 1;
    private String key_;
    /**
     * <code>required string key = 1;</code>
     */
    @Override
    public boolean hasKey() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string key = 1;</code>
     */
    @Override
    public String getKey() {
      return key_;
    }
    /**
     * <code>required string key = 1;</code>
     */
    @Override
    public ByteString 
        getKeyBytes() {
      return ByteString.copyFromUtf8(key_);
    }
    /**
     * <code>required string key = 1;</code>
     */
    private void setKey(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      key_ = value;
    }
    /**
     * <code>required string key = 1;</code>
     */
    private void clearKey() {
      bitField0_ = (bitField0_ & ~0x00000001);
      key_ = getDefaultInstance().getKey();
    }
    /**
     * <code>required string key = 1;</code>
     */
    private void setKeyBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      key_ = value.toStringUtf8();
    }

    public static final int COLOR_FIELD_NUMBER = 2;
    private String color_;
    /**
     * <code>required string color = 2;</code>
     */
    @Override
    public boolean hasColor() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required string color = 2;</code>
     */
    @Override
    public String getColor() {
      return color_;
    }
    /**
     * <code>required string color = 2;</code>
     */
    @Override
    public ByteString 
        getColorBytes() {
      return ByteString.copyFromUtf8(color_);
    }
    /**
     * <code>required string color = 2;</code>
     */
    private void setColor(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      color_ = value;
    }
    /**
     * <code>required string color = 2;</code>
     */
    private void clearColor() {
      bitField0_ = (bitField0_ & ~0x00000002);
      color_ = getDefaultInstance().getColor();
    }
    /**
     * <code>required string color = 2;</code>
     */
    private void setColorBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      color_ = value.toStringUtf8();
    }

    public static final int VALUE_FIELD_NUMBER = 3;
    private String value_;
    /**
     * <code>required string value = 3;</code>
     */
    @Override
    public boolean hasValue() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required string value = 3;</code>
     */
    @Override
    public String getValue() {
      return value_;
    }
    /**
     * <code>required string value = 3;</code>
     */
    @Override
    public ByteString 
        getValueBytes() {
      return ByteString.copyFromUtf8(value_);
    }
    /**
     * <code>required string value = 3;</code>
     */
    private void setValue(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      value_ = value;
    }
    /**
     * <code>required string value = 3;</code>
     */
    private void clearValue() {
      bitField0_ = (bitField0_ & ~0x00000004);
      value_ = getDefaultInstance().getValue();
    }
    /**
     * <code>required string value = 3;</code>
     */
    private void setValueBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      value_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Only present fields are written. Missing required fields are not rejected here; that check
      // lives in the IS_INITIALIZED case.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getKey());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getColor());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getValue());
      }
      unknownFields.writeTo(output);
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public int getSerializedSize() {
      // -1 marks "not yet computed". The cached value is trusted from then on, so fields must not
      // change after the size is first taken.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeStringSize(1, getKey());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeStringSize(2, getColor());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeStringSize(3, getValue());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static KeyColorValue parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static KeyColorValue parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KeyColorValue parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static KeyColorValue parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KeyColorValue parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static KeyColorValue parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KeyColorValue parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static KeyColorValue parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KeyColorValue parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static KeyColorValue parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(KeyColorValue prototype) {
      // Only the prototype's fields that have their presence bits set are merged onto a fresh copy
      // of the default.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          KeyColorValue, Builder> implements
        KeyColorValueOrBuilder {
      // Construct using YPData.KeyColorValue.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required string key = 1;</code>
       */
      @Override
      public boolean hasKey() {
        return instance.hasKey();
      }
      /**
       * <code>required string key = 1;</code>
       */
      @Override
      public String getKey() {
        return instance.getKey();
      }
      /**
       * <code>required string key = 1;</code>
       */
      @Override
      public ByteString 
          getKeyBytes() {
        return instance.getKeyBytes();
      }
      /**
       * <code>required string key = 1;</code>
       */
      public Builder setKey(
          String value) {
        // copyOnWrite runs before every change, so a message already handed out by build() is
        // never altered through this builder.
        copyOnWrite();
        instance.setKey(value);
        return this;
      }
      /**
       * <code>required string key = 1;</code>
       */
      public Builder clearKey() {
        copyOnWrite();
        instance.clearKey();
        return this;
      }
      /**
       * <code>required string key = 1;</code>
       */
      public Builder setKeyBytes(
          ByteString value) {
        copyOnWrite();
        instance.setKeyBytes(value);
        return this;
      }

      /**
       * <code>required string color = 2;</code>
       */
      @Override
      public boolean hasColor() {
        return instance.hasColor();
      }
      /**
       * <code>required string color = 2;</code>
       */
      @Override
      public String getColor() {
        return instance.getColor();
      }
      /**
       * <code>required string color = 2;</code>
       */
      @Override
      public ByteString 
          getColorBytes() {
        return instance.getColorBytes();
      }
      /**
       * <code>required string color = 2;</code>
       */
      public Builder setColor(
          String value) {
        copyOnWrite();
        instance.setColor(value);
        return this;
      }
      /**
       * <code>required string color = 2;</code>
       */
      public Builder clearColor() {
        copyOnWrite();
        instance.clearColor();
        return this;
      }
      /**
       * <code>required string color = 2;</code>
       */
      public Builder setColorBytes(
          ByteString value) {
        copyOnWrite();
        instance.setColorBytes(value);
        return this;
      }

      /**
       * <code>required string value = 3;</code>
       */
      @Override
      public boolean hasValue() {
        return instance.hasValue();
      }
      /**
       * <code>required string value = 3;</code>
       */
      @Override
      public String getValue() {
        return instance.getValue();
      }
      /**
       * <code>required string value = 3;</code>
       */
      @Override
      public ByteString 
          getValueBytes() {
        return instance.getValueBytes();
      }
      /**
       * <code>required string value = 3;</code>
       */
      public Builder setValue(
          String value) {
        copyOnWrite();
        instance.setValue(value);
        return this;
      }
      /**
       * <code>required string value = 3;</code>
       */
      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }
      /**
       * <code>required string value = 3;</code>
       */
      public Builder setValueBytes(
          ByteString value) {
        copyOnWrite();
        instance.setValueBytes(value);
        return this;
      }

    }
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new KeyColorValue();
        }
        case IS_INITIALIZED: {
          // The cache holds -1 when nothing is known yet, 0 for a known missing required field and
          // 1 for all present. A non-null result means initialized, and null means not.
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          // The caller decides whether the answer may be cached. Without memoizing, the check runs
          // again on every call.
          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Each required field is checked by its presence bit, not by its content. A key set
          // explicitly to "" counts as present, while an unset key also reads as "".
          if (!hasKey()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasColor()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasValue()) {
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
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          KeyColorValue other = (KeyColorValue) arg1;
          key_ = visitor.visitString(
              hasKey(), key_,
              other.hasKey(), other.key_);
          color_ = visitor.visitString(
              hasColor(), color_,
              other.hasColor(), other.color_);
          value_ = visitor.visitString(
              hasValue(), value_,
              other.hasValue(), other.value_);
          // Presence bits are combined only when merging. Under any other visitor this message's
          // flags stay untouched.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          // Reads tagged fields until the end of input or a field that cannot be skipped
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1, length-delimited: (1 << 3) | 2.
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  key_ = s;
                  break;
                }
                // Tag 18 is field 2, length-delimited: (2 << 3) | 2.
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  color_ = s;
                  break;
                }
                // Tag 26 is field 3, length-delimited: (3 << 3) | 2.
                case 26: {
                  String s = input.readString();
                  bitField0_ |= 0x00000004;
                  value_ = s;
                  break;
                }
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // Once the read loop ends, control falls through into this case, so a stream merge returns
        // the default instance rather than this message.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation: the volatile field lets threads skip the lock once the parser
          // exists, and the lock keeps it to a single instance.
          if (PARSER == null) {
            synchronized (KeyColorValue.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<KeyColorValue>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final KeyColorValue DEFAULT_INSTANCE;
    private static volatile Parser<KeyColorValue> PARSER;

    static {
      // The shared default is frozen at class load. Builders start from it and clear methods copy
      // its empty strings.
      DEFAULT_INSTANCE = new KeyColorValue();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static KeyColorValue getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<KeyColorValue> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

    /**
     * Read side shared by the message and its Builder, so code that only reads can accept either.
     */
    public interface ColoredStringOrBuilder extends MessageLiteOrBuilder {

        boolean hasColor();

        String getColor();

        /**
         * required string color = 1;
         */
        ByteString
        getColorBytes();

        /**
         * required string value = 2;
         */
        boolean hasValue();

        String getValue();

        /**
         * required string value = 2;
         */
        ByteString
        getValueBytes();
    }

    /**
     * Message with two required strings, color (field 1) and value (field 2). Changes go only
     * through Builder, because the setters here are private.
     */
    public static final class ColoredString extends
            GeneratedMessageLite<
                    ColoredString, ColoredString.Builder> implements
            ColoredStringOrBuilder {
        /**
         * Starts with empty strings and no presence bits, so getColor and getValue return "" for
         * an unset field, never null.
         */
        private ColoredString() {
            color_ = "";
            value_ = "";
        }

        /**
         * Shared empty prototype with no bits set and both strings "". Parsing, newBuilder and
         * getDefaultInstance all start from it.
         */
        private static final ColoredString DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ColoredString();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Presence bits: 0x1 for color and 0x2 for value. The has methods read these bits, so a
         * field set to "" still counts as present.
         */
        private int bitField0_;
        /**
         * -1 means not yet checked, 0 means a required field is missing, 1 means fully
         * initialized; see IS_INITIALIZED.
         */
        private byte memoizedIsInitialized = -1;

        public static final int COLOR_FIELD_NUMBER = 1;
        private String color_;

        /**
         * required string color = 1;
         */
        @Override
        public boolean hasColor() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * required string color = 1;
         */
        @Override
        public String getColor() {
            return color_;
        }

        /**
         * required string color = 1;
         */
        @Override
        public ByteString
        getColorBytes() {
            // Encodes color_ on every call; nothing is cached, so repeated calls repeat the work.
            return ByteString.copyFromUtf8(color_);
        }

        /**
         * required string color = 1;
         */
        private void setColor(
                String value) {
            // Null is rejected before the bit is set, so a failed call leaves the message
            // unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            color_ = value;
        }

        /**
         * required string color = 1;
         */
        private void clearColor() {
            // Clears the bit and restores the default "", so getColor never returns null after a
            // clear.
            bitField0_ = (bitField0_ & ~0x00000001);
            color_ = getDefaultInstance().getColor();
        }

        /**
         * required string color = 1;
         */
        private void setColorBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            // The bytes are decoded as UTF-8 and stored as a String; getColorBytes encodes them
            // again on every call.
            color_ = value.toStringUtf8();
        }

        public static final int VALUE_FIELD_NUMBER = 2;
        private String value_;

        /**
         * required string value = 2;
         */
        @Override
        public boolean hasValue() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * required string value = 2;
         */
        @Override
        public String getValue() {
            return value_;
        }

        /**
         * required string value = 2;
         */
        @Override
        public ByteString
        getValueBytes() {
            return ByteString.copyFromUtf8(value_);
        }

        /**
         * required string value = 2;
         */
        private void setValue(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            value_ = value;
        }

        /**
         * required string value = 2;
         */
        private void clearValue() {
            bitField0_ = (bitField0_ & ~0x00000002);
            value_ = getDefaultInstance().getValue();
        }

        /**
         * required string value = 2;
         */
        private void setValueBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            value_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields are written in field-number order and only when their presence bit is set, so
            // an unset field costs no bytes; unknown fields follow last. getSerializedSize must
            // count exactly the same fields.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getColor());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getValue());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize is -1 until first computed, and the cached size is returned
            // after that. This relies on the message not changing once it has been measured.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeStringSize(1, getColor());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getValue());
            }
            // Unknown fields are counted too, matching what writeTo emits after the known fields.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parse overload uses DEFAULT_INSTANCE as the template for the type to build.
         */
        public static ColoredString parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ColoredString parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ColoredString parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ColoredString parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ColoredString parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ColoredString parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix first and then exactly that many bytes, so several messages can
         * follow one another in one stream.
         */
        public static ColoredString parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ColoredString parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ColoredString parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ColoredString parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the empty default; values must be set through the Builder, since all setters
         * on the message are private.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges prototype's fields over an empty builder.
         */
        public static Builder newBuilder(ColoredString prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Wraps one ColoredString. Every mutator calls copyOnWrite before changing the instance,
         * and reads go straight to the current instance.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ColoredString, Builder> implements
                ColoredStringOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * required string color = 1;
             */
            @Override
            public boolean hasColor() {
                return instance.hasColor();
            }

            /**
             * required string color = 1;
             */
            @Override
            public String getColor() {
                return instance.getColor();
            }

            /**
             * required string color = 1;
             */
            @Override
            public ByteString
            getColorBytes() {
                return instance.getColorBytes();
            }

            /**
             * required string color = 1;
             */
            public Builder setColor(
                    String value) {
                copyOnWrite();
                instance.setColor(value);
                return this;
            }

            /**
             * required string color = 1;
             */
            public Builder clearColor() {
                copyOnWrite();
                instance.clearColor();
                return this;
            }

            /**
             * required string color = 1;
             */
            public Builder setColorBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setColorBytes(value);
                return this;
            }


            /**
             * required string value = 2;
             */
            @Override
            public boolean hasValue() {
                return instance.hasValue();
            }

            /**
             * required string value = 2;
             */
            @Override
            public String getValue() {
                return instance.getValue();
            }

            /**
             * required string value = 2;
             */
            @Override
            public ByteString
            getValueBytes() {
                return instance.getValueBytes();
            }

            /**
             * required string value = 2;
             */
            public Builder setValue(
                    String value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }

            /**
             * required string value = 2;
             */
            public Builder clearValue() {
                copyOnWrite();
                instance.clearValue();
                return this;
            }

            /**
             * required string value = 2;
             */
            public Builder setValueBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setValueBytes(value);
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ColoredString();
                }
                case IS_INITIALIZED: {
                    // memoizedIsInitialized is -1 until checked, then 0 (a required field is
                    // missing) or 1. A cached answer is returned without checking again.
                    byte isInitialized = memoizedIsInitialized;
                    // A non-null return means initialized and null means not; DEFAULT_INSTANCE is
                    // only used here as a non-null marker.
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    // arg0 says whether to cache the outcome; when it is false, the check runs
                    // again on the next call.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Both color and value are required, so either one left unset makes the
                    // message uninitialized even when the other is set.
                    if (!hasColor()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasValue()) {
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
                case MAKE_IMMUTABLE: {
                    // There is nothing to freeze, because both fields are Strings and the message
                    // has no repeated fields.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ColoredString other = (ColoredString) arg1;
                    color_ = visitor.visitString(hasColor(), color_,
                            other.hasColor(), other.color_);
                    value_ = visitor.visitString(hasValue(), value_,
                            other.hasValue(), other.value_);
                    // Only for this visitor are the other message's presence bits ORed in. For any
                    // other visitor bitField0_ stays as it was, although the two strings still
                    // take whatever the visitor returns.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag packs the field number and wire type as (number << 3) | type.
                            // Tag 0 ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Any other tag goes to parseUnknownField, and a false result
                                // stops the loop just as tag 0 does. Label order inside the switch
                                // does not matter, since each label matches exactly one value.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 10 = (1 << 3) | 2, which is field 1, color, as a
                                // length-delimited string. If field 1 appears again later in the
                                // stream, the later value overwrites the earlier one.
                                case 10: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    color_ = s;
                                    break;
                                }
                                // 18 = (2 << 3) | 2, which is field 2, value; a later occurrence
                                // wins here as well.
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    value_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave dynamicMethod as unchecked exceptions. The partly
                        // filled message is attached, so a caller can see what was read before the
                        // failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are rewrapped as InvalidProtocolBufferException with
                        // the same message, so callers find one exception type inside the
                        // RuntimeException.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // MERGE_FROM_STREAM has no return of its own and falls through to this case. A
                // finished merge therefore returns DEFAULT_INSTANCE, and the parsed data stays in
                // this instance rather than in the return value. Keep this case directly after it.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation: PARSER is volatile, so the unsynchronized first
                    // read sees either null or a fully built parser, and the second check stops
                    // two threads from both creating one.
                    if (PARSER == null) {
                        synchronized (ColoredString.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Any method value not handled above is rejected.
            throw new UnsupportedOperationException();
        }


        public static ColoredString getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ColoredString> PARSER;

        public static Parser<ColoredString> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Lite protobuf message holding the filter conditions of an item.
     */
    public static final class ItemFilter extends
            GeneratedMessageLite<ItemFilter, ItemFilter.Builder> implements
            ItemFilterOrBuilder {
        // presence bits of the optional fields
        private int bitField0_;
        /**
         * Bit map of bitField0_: 0x1 os, 0x2 start, 0x4 duration, 0x8 minApiLevel, 0x10
         * maxApiLevel, 0x20 minVersion, 0x40 maxVersion, 0x80 minZip, 0x100 maxZip. The six string
         * lists carry no bit, because an empty list simply writes nothing.
         */
        private String os_ = "";
        private Internal.ProtobufList<String> closeCities_ = emptyProtobufList();
        private Internal.ProtobufList<String> openCities_ = emptyProtobufList();
        private Internal.ProtobufList<String> closeChannels_ = emptyProtobufList();
        private Internal.ProtobufList<String> openChannels_ = emptyProtobufList();
        private Internal.ProtobufList<String> closeApkNames_ = emptyProtobufList();
        private Internal.ProtobufList<String> openApkNames_ = emptyProtobufList();
        /**
         * start_ and duration_ are fields 8 and 9, varint-encoded with tags 64 and 72.
         */
        private long start_;
        private long duration_;

        /**
         * Fields 10 to 15 (minApiLevel_ through maxZip_) are varint-encoded ints with tags 80 to
         * 120.
         */
        private int minApiLevel_;

        /**
         * Reads bit 0x8 of bitField0_. An unset field still returns 0 from getMinApiLevel.
         */
        @Override
        public boolean hasMinApiLevel() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public int getMinApiLevel() {
            return minApiLevel_;
        }

        /**
         * Sets the presence bit even for 0, so the value is serialized.
         */
        private void setMinApiLevel(int value) {
            bitField0_ |= 0x00000008;
            minApiLevel_ = value;
        }

        /**
         * Clearing drops the presence bit and resets the value to 0. hasMinApiLevel() is then
         * false, and the field is left out of writeTo and getSerializedSize.
         */
        private void clearMinApiLevel() {
            bitField0_ = (bitField0_ & ~0x00000008);
            minApiLevel_ = 0;
        }

        private int maxApiLevel_;

        @Override
        public boolean hasMaxApiLevel() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        @Override
        public int getMaxApiLevel() {
            return maxApiLevel_;
        }

        private void setMaxApiLevel(int value) {
            bitField0_ |= 0x00000010;
            maxApiLevel_ = value;
        }

        private void clearMaxApiLevel() {
            bitField0_ = (bitField0_ & ~0x00000010);
            maxApiLevel_ = 0;
        }

        private int minVersion_;

        @Override
        public boolean hasMinVersion() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        @Override
        public int getMinVersion() {
            return minVersion_;
        }

        private void setMinVersion(int value) {
            bitField0_ |= 0x00000020;
            minVersion_ = value;
        }

        private void clearMinVersion() {
            bitField0_ = (bitField0_ & ~0x00000020);
            minVersion_ = 0;
        }

        private int maxVersion_;

        @Override
        public boolean hasMaxVersion() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        @Override
        public int getMaxVersion() {
            return maxVersion_;
        }

        private void setMaxVersion(int value) {
            bitField0_ |= 0x00000040;
            maxVersion_ = value;
        }

        private void clearMaxVersion() {
            bitField0_ = (bitField0_ & ~0x00000040);
            maxVersion_ = 0;
        }

        private int minZip_;

        @Override
        public boolean hasMinZip() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        @Override
        public int getMinZip() {
            return minZip_;
        }

        private void setMinZip(int value) {
            bitField0_ |= 0x00000080;
            minZip_ = value;
        }

        private void clearMinZip() {
            bitField0_ = (bitField0_ & ~0x00000080);
            minZip_ = 0;
        }

        private int maxZip_;

        @Override
        public boolean hasMaxZip() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        @Override
        public int getMaxZip() {
            return maxZip_;
        }

        private void setMaxZip(int value) {
            bitField0_ |= 0x00000100;
            maxZip_ = value;
        }

        private void clearMaxZip() {
            bitField0_ = (bitField0_ & ~0x00000100);
            maxZip_ = 0;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields are written in ascending field number. Optional fields are written only when
            // their presence bit is set, so an explicit 0 still goes on the wire while an unset
            // field does not.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getOs());
            }
            // Every list element is written with its own tag, in list order. An empty list adds no
            // bytes.
            for (int i = 0; i < closeCities_.size(); i++) {
                output.writeString(2, closeCities_.get(i));
            }
            for (int i = 0; i < openCities_.size(); i++) {
                output.writeString(3, openCities_.get(i));
            }
            for (int i = 0; i < closeChannels_.size(); i++) {
                output.writeString(4, closeChannels_.get(i));
            }
            for (int i = 0; i < openChannels_.size(); i++) {
                output.writeString(5, openChannels_.get(i));
            }
            for (int i = 0; i < closeApkNames_.size(); i++) {
                output.writeString(6, closeApkNames_.get(i));
            }
            for (int i = 0; i < openApkNames_.size(); i++) {
                output.writeString(7, openApkNames_.get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(8, start_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt64(9, duration_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(10, minApiLevel_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(11, maxApiLevel_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(12, minVersion_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(13, maxVersion_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt32(14, minZip_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeInt32(15, maxZip_);
            }
            // Unknown fields kept from parsing are written last, so they survive a parse and write
            // round trip.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // A value of -1 means the size has not been computed yet. Any other value is reused as
            // is, so this sum must match what writeTo emits, field for field and condition for
            // condition.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeStringSize(1, getOs());
            }
            {
                int dataSize = 0;
                for (int i = 0; i < closeCities_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(closeCities_.get(i));
                }
                size += dataSize;
                // Each element pays one tag byte because every tag here is below 128. Field 7
                // gives (7 << 3) | 2 = 58, which fits one varint byte. A field number above 15
                // would need a two-byte tag, so this multiplier would have to change. An element
                // "ab" costs 1 tag + 1 length + 2 data = 4 bytes.
                size += 1 * getCloseCitiesList().size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < openCities_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(openCities_.get(i));
                }
                size += dataSize;
                size += 1 * getOpenCitiesList().size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < closeChannels_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(closeChannels_.get(i));
                }
                size += dataSize;
                size += 1 * getCloseChannelsList().size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < openChannels_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(openChannels_.get(i));
                }
                size += dataSize;
                size += 1 * getOpenChannelsList().size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < closeApkNames_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(closeApkNames_.get(i));
                }
                size += dataSize;
                size += 1 * getCloseApkNamesList().size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < openApkNames_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(openApkNames_.get(i));
                }
                size += dataSize;
                size += 1 * getOpenApkNamesList().size();
            }
            // Optional scalars add to the size only when present, mirroring the checks in writeTo.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeInt64Size(8, start_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeInt64Size(9, duration_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeInt32Size(10, minApiLevel_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream.computeInt32Size(11, maxApiLevel_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream.computeInt32Size(12, minVersion_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream.computeInt32Size(13, maxVersion_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream.computeInt32Size(14, minZip_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream.computeInt32Size(15, maxZip_);
            }
            // This must count the same unknown bytes that writeTo appends.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * All parseFrom variants delegate to GeneratedMessageLite with DEFAULT_INSTANCE as the template. They
         * return a new message, and the default instance is left unchanged.
         */
        public static ItemFilter parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ItemFilter parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ItemFilter parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ItemFilter parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ItemFilter parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ItemFilter parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message, so several messages can be read in turn from the same
         * stream.
         */
        public static ItemFilter parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ItemFilter parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ItemFilter parseFrom(CodedInputStream input) throws IOException{
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ItemFilter parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builders always start from the default instance, so every field begins unset and every
         * list empty.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from the default instance and merges prototype on top. Set fields and list
         * elements from prototype are carried over.
         */
        public static Builder newBuilder(ItemFilter prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ItemFilter();
                }
                // There are no required fields to check, so every instance gets the same non-null
                // answer.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Only the six lists are frozen. The scalar fields have no container to freeze.
                case MAKE_IMMUTABLE: {
                    closeCities_.makeImmutable();
                    openCities_.makeImmutable();
                    closeChannels_.makeImmutable();
                    openChannels_.makeImmutable();
                    closeApkNames_.makeImmutable();
                    openApkNames_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Merges other into this message field by field. Lists go through the visitor as
                // whole lists, and each optional scalar is passed with its presence flag on both
                // sides.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ItemFilter other = (ItemFilter) arg1;
                    os_ = visitor.visitString(hasOs(), os_,
                            other.hasOs(), other.os_);
                    closeCities_ = visitor.visitList(closeCities_, other.closeCities_);
                    openCities_ = visitor.visitList(openCities_, other.openCities_);
                    closeChannels_ = visitor.visitList(closeChannels_, other.closeChannels_);
                    openChannels_ = visitor.visitList(openChannels_, other.openChannels_);
                    closeApkNames_ = visitor.visitList(closeApkNames_, other.closeApkNames_);
                    openApkNames_ = visitor.visitList(openApkNames_, other.openApkNames_);
                    start_ = visitor.visitLong(hasStart(), start_,
                            other.hasStart(), other.start_);
                    duration_ = visitor.visitLong(hasDuration(), duration_,
                            other.hasDuration(), other.duration_);
                    minApiLevel_ = visitor.visitInt(hasMinApiLevel(), minApiLevel_,
                            other.hasMinApiLevel(), other.minApiLevel_);
                    maxApiLevel_ = visitor.visitInt(hasMaxApiLevel(), maxApiLevel_,
                            other.hasMaxApiLevel(), other.maxApiLevel_);
                    minVersion_ = visitor.visitInt(hasMinVersion(), minVersion_,
                            other.hasMinVersion(), other.minVersion_);
                    maxVersion_ = visitor.visitInt(hasMaxVersion(), maxVersion_,
                            other.hasMaxVersion(), other.maxVersion_);
                    minZip_ = visitor.visitInt(hasMinZip(), minZip_,
                            other.hasMinZip(), other.minZip_);
                    maxZip_ = visitor.visitInt(hasMaxZip(), maxZip_,
                            other.hasMaxZip(), other.maxZip_);
                    // Presence bits from other are OR-ed in only for this one visitor. A bit is
                    // never cleared by a merge, and for any other visitor the bits stay as they
                    // were.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Each tag is (field << 3) | wire type. Strings use wire type 2, so
                            // field 1 is 10 and field 2 is 18. Numbers use wire type 0, so field 8
                            // is 64 and field 15 is 120. A tag of 0 ends the loop.
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // When parseUnknownField returns false, parsing stops here and
                                    // keeps every field read so far.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    os_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readString();
                                    // Unless isModifiable() is true, the list is first replaced by
                                    // GeneratedMessageLite.mutableCopy. The add then never goes into the list this
                                    // message started with. Repeated tags append in wire order,
                                    // and duplicates are kept.
                                    if (!closeCities_.isModifiable()) {
                                        closeCities_ = GeneratedMessageLite.mutableCopy(closeCities_);
                                    }
                                    closeCities_.add(s);
                                    break;
                                }
                                case 26: {
                                    String s = input.readString();
                                    if (!openCities_.isModifiable()) {
                                        openCities_ = GeneratedMessageLite.mutableCopy(openCities_);
                                    }
                                    openCities_.add(s);
                                    break;
                                }
                                case 34: {
                                    String s = input.readString();
                                    if (!closeChannels_.isModifiable()) {
                                        closeChannels_ = GeneratedMessageLite.mutableCopy(closeChannels_);
                                    }
                                    closeChannels_.add(s);
                                    break;
                                }
                                case 42: {
                                    String s = input.readString();
                                    if (!openChannels_.isModifiable()) {
                                        openChannels_ = GeneratedMessageLite.mutableCopy(openChannels_);
                                    }
                                    openChannels_.add(s);
                                    break;
                                }
                                case 50: {
                                    String s = input.readString();
                                    if (!closeApkNames_.isModifiable()) {
                                        closeApkNames_ = GeneratedMessageLite.mutableCopy(closeApkNames_);
                                    }
                                    closeApkNames_.add(s);
                                    break;
                                }
                                case 58: {
                                    String s = input.readString();
                                    if (!openApkNames_.isModifiable()) {
                                        openApkNames_ = GeneratedMessageLite.mutableCopy(openApkNames_);
                                    }
                                    openApkNames_.add(s);
                                    break;
                                }
                                case 64: {
                                    bitField0_ |= 0x00000002;
                                    start_ = input.readInt64();
                                    break;
                                }
                                case 72: {
                                    bitField0_ |= 0x00000004;
                                    duration_ = input.readInt64();
                                    break;
                                }
                                case 80: {
                                    bitField0_ |= 0x00000008;
                                    minApiLevel_ = input.readInt32();
                                    break;
                                }
                                case 88: {
                                    bitField0_ |= 0x00000010;
                                    maxApiLevel_ = input.readInt32();
                                    break;
                                }
                                case 96: {
                                    bitField0_ |= 0x00000020;
                                    minVersion_ = input.readInt32();
                                    break;
                                }
                                case 104: {
                                    bitField0_ |= 0x00000040;
                                    maxVersion_ = input.readInt32();
                                    break;
                                }
                                case 112: {
                                    bitField0_ |= 0x00000080;
                                    minZip_ = input.readInt32();
                                    break;
                                }
                                case 120: {
                                    bitField0_ |= 0x00000100;
                                    maxZip_ = input.readInt32();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message travels with the exception, inside a
                            // RuntimeException.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are rewrapped as InvalidProtocolBufferException
                            // with the same message. Callers then see one exception type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // MERGE_FROM_STREAM has no return of its own, so after its loop ends control falls
                // through to this case.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation. PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser. The lock ensures only one is
                    // stored.
                    if (PARSER == null) {
                        synchronized (ItemFilter.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ItemFilter>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Built once in the static block with every field at its default and no presence bits set.
         * It is the base for newBuilder and for every parseFrom.
         */
        private static final ItemFilter DEFAULT_INSTANCE;

        public static ItemFilter getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ItemFilter> PARSER;

        public static Parser<ItemFilter> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        /**
         * Every list starts as GeneratedMessageLite.emptyProtobufList() and is only replaced by a mutable copy on
         * its first write.
         */
        private ItemFilter() {
            os_ = "";
            closeCities_ = GeneratedMessageLite.emptyProtobufList();
            openCities_ = GeneratedMessageLite.emptyProtobufList();
            closeChannels_ = GeneratedMessageLite.emptyProtobufList();
            openChannels_ = GeneratedMessageLite.emptyProtobufList();
            closeApkNames_ = GeneratedMessageLite.emptyProtobufList();
            openApkNames_ = GeneratedMessageLite.emptyProtobufList();
        }

        static {
            DEFAULT_INSTANCE = new ItemFilter();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final int OS_FIELD_NUMBER = 1;

        /**
         * string os = 1;
         */
        @Override
        public boolean hasOs() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * string os = 1;
         */
        @Override
        public String getOs() {
            return os_;
        }

        /**
         * string os = 1;
         */
        @Override
        public ByteString
        getOsBytes() {
            return ByteString.copyFromUtf8(os_);
        }

        /**
         * string os = 1;
         */
        private void setOs(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            os_ = value;
        }

        /**
         * string os = 1;
         */
        private void clearOs() {
            bitField0_ = (bitField0_ & ~0x00000001);
            os_ = getDefaultInstance().getOs();
        }

        /**
         * string os = 1;
         */
        private void setOsBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            os_ = value.toStringUtf8();
        }

        public static final int CLOSECITIES_FIELD_NUMBER = 2;

        /**
         * repeated string closeCities = 2;
         */
        @Override
        public List<String> getCloseCitiesList() {
            // Returns the stored list itself, not a copy; changes made through it bypass the
            // mutators.
            return closeCities_;
        }

        /**
         * repeated string closeCities = 2;
         */
        @Override
        public int getCloseCitiesCount() {
            return closeCities_.size();
        }

        /**
         * repeated string closeCities = 2;
         */
        @Override
        public String getCloseCities(int index) {
            // index must be in 0..getCloseCitiesCount()-1; otherwise the list's get throws.
            return closeCities_.get(index);
        }

        /**
         * repeated string closeCities = 2;
         */
        @Override
        public ByteString
        getCloseCitiesBytes(int index) {
            return ByteString.copyFromUtf8(closeCities_.get(index));
        }

        /**
         * Swaps in a mutable copy when isModifiable() is false. Every mutator below calls this first, so no
         * write goes to the list that was held before.
         */
        private void ensureCloseCitiesIsMutable() {
            if (!closeCities_.isModifiable()) {
                closeCities_ = GeneratedMessageLite.mutableCopy(closeCities_);
            }
        }

        /**
         * repeated string closeCities = 2;
         */
        private void setCloseCities(
                int index, String value) {
            // Null is rejected before the list is touched, so a failed call neither copies nor
            // changes it.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCloseCitiesIsMutable();
            closeCities_.set(index, value);
        }

        /**
         * repeated string closeCities = 2;
         */
        private void addCloseCities(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCloseCitiesIsMutable();
            closeCities_.add(value);
        }

        /**
         * repeated string closeCities = 2;
         */
        private void addAllCloseCities(
                Iterable<String> values) {
            // The list is made mutable before anything is added; AbstractMessageLite.addAll takes the values first
            // and the target list second.
            ensureCloseCitiesIsMutable();
            AbstractMessageLite.addAll(
                    values, closeCities_);
        }

        /**
         * repeated string closeCities = 2;
         */
        private void clearCloseCities() {
            // Replaces the list instead of clearing it in place, so the previous list object is
            // left untouched.
            closeCities_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * repeated string closeCities = 2;
         */
        private void addCloseCitiesBytes(
                ByteString value) {
            // The bytes are decoded as UTF-8 and stored as a String; getCloseCitiesBytes encodes
            // the entry again when read.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCloseCitiesIsMutable();
            closeCities_.add(value.toStringUtf8());
        }

        public static final int OPENCITIES_FIELD_NUMBER = 3;

        /**
         * repeated string openCities = 3;
         */
        @Override
        public List<String> getOpenCitiesList() {
            return openCities_;
        }

        /**
         * repeated string openCities = 3;
         */
        @Override
        public int getOpenCitiesCount() {
            return openCities_.size();
        }

        /**
         * repeated string openCities = 3;
         */
        @Override
        public String getOpenCities(int index) {
            return openCities_.get(index);
        }

        /**
         * repeated string openCities = 3;
         */
        @Override
        public ByteString
        getOpenCitiesBytes(int index) {
            return ByteString.copyFromUtf8(openCities_.get(index));
        }

        private void ensureOpenCitiesIsMutable() {
            if (!openCities_.isModifiable()) {
                openCities_ = GeneratedMessageLite.mutableCopy(openCities_);
            }
        }

        /**
         * repeated string openCities = 3;
         */
        private void setOpenCities(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOpenCitiesIsMutable();
            openCities_.set(index, value);
        }

        /**
         * repeated string openCities = 3;
         */
        private void addOpenCities(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOpenCitiesIsMutable();
            openCities_.add(value);
        }

        /**
         * repeated string openCities = 3;
         */
        private void addAllOpenCities(
                Iterable<String> values) {
            ensureOpenCitiesIsMutable();
            AbstractMessageLite.addAll(
                    values, openCities_);
        }

        /**
         * repeated string openCities = 3;
         */
        private void clearOpenCities() {
            openCities_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * repeated string openCities = 3;
         */
        private void addOpenCitiesBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOpenCitiesIsMutable();
            openCities_.add(value.toStringUtf8());
        }

        public static final int CLOSECHANNELS_FIELD_NUMBER = 4;

        /**
         * repeated string closeChannels = 4;
         */
        @Override
        public List<String> getCloseChannelsList() {
            return closeChannels_;
        }

        /**
         * repeated string closeChannels = 4;
         */
        @Override
        public int getCloseChannelsCount() {
            return closeChannels_.size();
        }

        /**
         * repeated string closeChannels = 4;
         */
        @Override
        public String getCloseChannels(int index) {
            return closeChannels_.get(index);
        }

        /**
         * repeated string closeChannels = 4;
         */
        @Override
        public ByteString
        getCloseChannelsBytes(int index) {
            return ByteString.copyFromUtf8(closeChannels_.get(index));
        }

        private void ensureCloseChannelsIsMutable() {
            if (!closeChannels_.isModifiable()) {
                closeChannels_ = GeneratedMessageLite.mutableCopy(closeChannels_);
            }
        }

        /**
         * repeated string closeChannels = 4;
         */
        private void setCloseChannels(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCloseChannelsIsMutable();
            closeChannels_.set(index, value);
        }

        /**
         * repeated string closeChannels = 4;
         */
        private void addCloseChannels(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCloseChannelsIsMutable();
            closeChannels_.add(value);
        }

        /**
         * repeated string closeChannels = 4;
         */
        private void addAllCloseChannels(
                Iterable<String> values) {
            ensureCloseChannelsIsMutable();
            AbstractMessageLite.addAll(
                    values, closeChannels_);
        }

        /**
         * repeated string closeChannels = 4;
         */
        private void clearCloseChannels() {
            closeChannels_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * repeated string closeChannels = 4;
         */
        private void addCloseChannelsBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCloseChannelsIsMutable();
            closeChannels_.add(value.toStringUtf8());
        }

        public static final int OPENCHANNELS_FIELD_NUMBER = 5;

        /**
         * repeated string openChannels = 5;
         */
        @Override
        public List<String> getOpenChannelsList() {
            return openChannels_;
        }

        /**
         * repeated string openChannels = 5;
         */
        @Override
        public int getOpenChannelsCount() {
            return openChannels_.size();
        }

        /**
         * repeated string openChannels = 5;
         */
        @Override
        public String getOpenChannels(int index) {
            return openChannels_.get(index);
        }

        /**
         * repeated string openChannels = 5;
         */
        @Override
        public ByteString
        getOpenChannelsBytes(int index) {
            return ByteString.copyFromUtf8(openChannels_.get(index));
        }

        private void ensureOpenChannelsIsMutable() {
            if (!openChannels_.isModifiable()) {
                openChannels_ = GeneratedMessageLite.mutableCopy(openChannels_);
            }
        }

        /**
         * repeated string openChannels = 5;
         */
        private void setOpenChannels(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOpenChannelsIsMutable();
            openChannels_.set(index, value);
        }

        /**
         * repeated string openChannels = 5;
         */
        private void addOpenChannels(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOpenChannelsIsMutable();
            openChannels_.add(value);
        }

        /**
         * repeated string openChannels = 5;
         */
        private void addAllOpenChannels(
                Iterable<String> values) {
            ensureOpenChannelsIsMutable();
            AbstractMessageLite.addAll(
                    values, openChannels_);
        }

        /**
         * repeated string openChannels = 5;
         */
        private void clearOpenChannels() {
            openChannels_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * repeated string openChannels = 5;
         */
        private void addOpenChannelsBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOpenChannelsIsMutable();
            openChannels_.add(value.toStringUtf8());
        }

        public static final int CLOSEAPKNAMES_FIELD_NUMBER = 6;

        /**
         * repeated string closeApkNames = 6;
         */
        @Override
        public List<String> getCloseApkNamesList() {
            return closeApkNames_;
        }

        /**
         * repeated string closeApkNames = 6;
         */
        @Override
        public int getCloseApkNamesCount() {
            return closeApkNames_.size();
        }

        /**
         * repeated string closeApkNames = 6;
         */
        @Override
        public String getCloseApkNames(int index) {
            return closeApkNames_.get(index);
        }

        /**
         * repeated string closeApkNames = 6;
         */
        @Override
        public ByteString
        getCloseApkNamesBytes(int index) {
            return ByteString.copyFromUtf8(closeApkNames_.get(index));
        }

        private void ensureCloseApkNamesIsMutable() {
            if (!closeApkNames_.isModifiable()) {
                closeApkNames_ = GeneratedMessageLite.mutableCopy(closeApkNames_);
            }
        }

        /**
         * repeated string closeApkNames = 6;
         */
        private void setCloseApkNames(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCloseApkNamesIsMutable();
            closeApkNames_.set(index, value);
        }

        /**
         * repeated string closeApkNames = 6;
         */
        private void addCloseApkNames(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCloseApkNamesIsMutable();
            closeApkNames_.add(value);
        }

        /**
         * repeated string closeApkNames = 6;
         */
        private void addAllCloseApkNames(
                Iterable<String> values) {
            ensureCloseApkNamesIsMutable();
            AbstractMessageLite.addAll(
                    values, closeApkNames_);
        }

        /**
         * repeated string closeApkNames = 6;
         */
        private void clearCloseApkNames() {
            closeApkNames_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * repeated string closeApkNames = 6;
         */
        private void addCloseApkNamesBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCloseApkNamesIsMutable();
            closeApkNames_.add(value.toStringUtf8());
        }

        public static final int OPENAPKNAMES_FIELD_NUMBER = 7;

        /**
         * repeated string openApkNames = 7;
         */
        @Override
        public List<String> getOpenApkNamesList() {
            return openApkNames_;
        }

        /**
         * repeated string openApkNames = 7;
         */
        @Override
        public int getOpenApkNamesCount() {
            return openApkNames_.size();
        }

        /**
         * repeated string openApkNames = 7;
         */
        @Override
        public String getOpenApkNames(int index) {
            return openApkNames_.get(index);
        }

        /**
         * repeated string openApkNames = 7;
         */
        @Override
        public ByteString
        getOpenApkNamesBytes(int index) {
            return ByteString.copyFromUtf8(openApkNames_.get(index));
        }

        private void ensureOpenApkNamesIsMutable() {
            if (!openApkNames_.isModifiable()) {
                openApkNames_ = GeneratedMessageLite.mutableCopy(openApkNames_);
            }
        }

        /**
         * repeated string openApkNames = 7;
         */
        private void setOpenApkNames(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOpenApkNamesIsMutable();
            openApkNames_.set(index, value);
        }

        /**
         * repeated string openApkNames = 7;
         */
        private void addOpenApkNames(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOpenApkNamesIsMutable();
            openApkNames_.add(value);
        }

        /**
         * repeated string openApkNames = 7;
         */
        private void addAllOpenApkNames(
                Iterable<String> values) {
            ensureOpenApkNamesIsMutable();
            AbstractMessageLite.addAll(
                    values, openApkNames_);
        }

        /**
         * repeated string openApkNames = 7;
         */
        private void clearOpenApkNames() {
            openApkNames_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * repeated string openApkNames = 7;
         */
        private void addOpenApkNamesBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOpenApkNamesIsMutable();
            openApkNames_.add(value.toStringUtf8());
        }

        public static final int START_FIELD_NUMBER = 8;

        @Override
        public boolean hasStart() {
            // This is bit 0x2, not 0x1, because os holds 0x1 and the repeated fields take no bits.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public long getStart() {
            return start_;
        }

        /**
         * There is no range check, so any long, including a negative one, is stored as given.
         */
        private void setStart(long value) {
            bitField0_ |= 0x00000002;
            start_ = value;
        }

        private void clearStart() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Clearing resets the value to 0L as well as the bit, so a cleared start reads the
            // same as one never set.
            start_ = 0L;
        }

        public static final int DURATION_FIELD_NUMBER = 9;

        @Override
        public boolean hasDuration() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public long getDuration() {
            return duration_;
        }

        private void setDuration(long value) {
            bitField0_ |= 0x00000004;
            duration_ = value;
        }

        private void clearDuration() {
            // As with start, both the bit and the value are reset.
            bitField0_ = (bitField0_ & ~0x00000004);
            duration_ = 0L;
        }

        public static final int MINAPILEVEL_FIELD_NUMBER = 10;

        public static final int MAXAPILEVEL_FIELD_NUMBER = 11;

        public static final int MINVERSION_FIELD_NUMBER = 12;

        public static final int MAXVERSION_FIELD_NUMBER = 13;

        public static final int MINZIP_FIELD_NUMBER = 14;

        public static final int MAXZIP_FIELD_NUMBER = 15;

        /**
         * Builder holds no fields of its own. Every read forwards to instance, and every write
         * calls copyOnWrite and then changes instance.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ItemFilter, Builder> implements
                ItemFilterOrBuilder {
            /**
             * The constructor is private, so builders can only be made inside ItemFilter. Each one
             * starts from the shared DEFAULT_INSTANCE.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasOs() {
                return instance.hasOs();
            }

            @Override
            public String getOs() {
                return instance.getOs();
            }

            @Override
            public ByteString
            getOsBytes() {
                return instance.getOsBytes();
            }

            public Builder setOs(
                    String value) {
                // copyOnWrite runs before every change to instance in this builder. Any new
                // mutator should keep that order and, like the others, return this so calls can be
                // chained.
                copyOnWrite();
                instance.setOs(value);
                return this;
            }

            public Builder clearOs() {
                copyOnWrite();
                instance.clearOs();
                return this;
            }

            public Builder setOsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsBytes(value);
                return this;
            }

            @Override
            public List<String>
            getCloseCitiesList() {
                // The list is wrapped with Collections.unmodifiableList, so callers cannot change
                // it through the returned view. Changes must go through the add, set and clear
                // methods, which call copyOnWrite first.
                return Collections.unmodifiableList(
                        instance.getCloseCitiesList());
            }

            @Override
            public int getCloseCitiesCount() {
                return instance.getCloseCitiesCount();
            }

            @Override
            public String getCloseCities(int index) {
                // The index must be from zero up to getCloseCitiesCount() minus one. The same rule
                // holds for every indexed getter and setter here.
                return instance.getCloseCities(index);
            }

            @Override
            public ByteString
            getCloseCitiesBytes(int index) {
                return instance.getCloseCitiesBytes(index);
            }

            /**
             * This replaces the entry at an existing position, while addCloseCities appends one.
             * The index must be below getCloseCitiesCount().
             */
            public Builder setCloseCities(
                    int index, String value) {
                copyOnWrite();
                instance.setCloseCities(index, value);
                return this;
            }

            public Builder addCloseCities(
                    String value) {
                copyOnWrite();
                instance.addCloseCities(value);
                return this;
            }

            /**
             * This appends the given values to the list without replacing it. To replace the whole
             * list, call clearCloseCities first.
             */
            public Builder addAllCloseCities(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllCloseCities(values);
                return this;
            }

            public Builder clearCloseCities() {
                copyOnWrite();
                instance.clearCloseCities();
                return this;
            }

            /**
             * This appends the same kind of entry as addCloseCities, but takes it as a ByteString value
             * rather than a String.
             */
            public Builder addCloseCitiesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addCloseCitiesBytes(value);
                return this;
            }

            @Override
            public List<String>
            getOpenCitiesList() {
                return Collections.unmodifiableList(
                        instance.getOpenCitiesList());
            }

            @Override
            public int getOpenCitiesCount() {
                return instance.getOpenCitiesCount();
            }

            @Override
            public String getOpenCities(int index) {
                return instance.getOpenCities(index);
            }

            @Override
            public ByteString
            getOpenCitiesBytes(int index) {
                return instance.getOpenCitiesBytes(index);
            }

            public Builder setOpenCities(
                    int index, String value) {
                copyOnWrite();
                instance.setOpenCities(index, value);
                return this;
            }

            public Builder addOpenCities(
                    String value) {
                copyOnWrite();
                instance.addOpenCities(value);
                return this;
            }

            public Builder addAllOpenCities(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllOpenCities(values);
                return this;
            }

            public Builder clearOpenCities() {
                copyOnWrite();
                instance.clearOpenCities();
                return this;
            }

            public Builder addOpenCitiesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addOpenCitiesBytes(value);
                return this;
            }

            @Override
            public List<String>
            getCloseChannelsList() {
                return Collections.unmodifiableList(
                        instance.getCloseChannelsList());
            }

            @Override
            public int getCloseChannelsCount() {
                return instance.getCloseChannelsCount();
            }

            @Override
            public String getCloseChannels(int index) {
                return instance.getCloseChannels(index);
            }

            @Override
            public ByteString
            getCloseChannelsBytes(int index) {
                return instance.getCloseChannelsBytes(index);
            }

            public Builder setCloseChannels(
                    int index, String value) {
                copyOnWrite();
                instance.setCloseChannels(index, value);
                return this;
            }

            public Builder addCloseChannels(
                    String value) {
                copyOnWrite();
                instance.addCloseChannels(value);
                return this;
            }

            public Builder addAllCloseChannels(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllCloseChannels(values);
                return this;
            }

            public Builder clearCloseChannels() {
                copyOnWrite();
                instance.clearCloseChannels();
                return this;
            }

            public Builder addCloseChannelsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addCloseChannelsBytes(value);
                return this;
            }

            @Override
            public List<String>
            getOpenChannelsList() {
                return Collections.unmodifiableList(
                        instance.getOpenChannelsList());
            }

            @Override
            public int getOpenChannelsCount() {
                return instance.getOpenChannelsCount();
            }

            @Override
            public String getOpenChannels(int index) {
                return instance.getOpenChannels(index);
            }

            @Override
            public ByteString
            getOpenChannelsBytes(int index) {
                return instance.getOpenChannelsBytes(index);
            }

            public Builder setOpenChannels(
                    int index, String value) {
                copyOnWrite();
                instance.setOpenChannels(index, value);
                return this;
            }

            public Builder addOpenChannels(
                    String value) {
                copyOnWrite();
                instance.addOpenChannels(value);
                return this;
            }

            public Builder addAllOpenChannels(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllOpenChannels(values);
                return this;
            }

            public Builder clearOpenChannels() {
                copyOnWrite();
                instance.clearOpenChannels();
                return this;
            }

            public Builder addOpenChannelsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addOpenChannelsBytes(value);
                return this;
            }

            @Override
            public List<String>
            getCloseApkNamesList() {
                return Collections.unmodifiableList(
                        instance.getCloseApkNamesList());
            }

            @Override
            public int getCloseApkNamesCount() {
                return instance.getCloseApkNamesCount();
            }

            @Override
            public String getCloseApkNames(int index) {
                return instance.getCloseApkNames(index);
            }

            @Override
            public ByteString
            getCloseApkNamesBytes(int index) {
                return instance.getCloseApkNamesBytes(index);
            }

            public Builder setCloseApkNames(
                    int index, String value) {
                copyOnWrite();
                instance.setCloseApkNames(index, value);
                return this;
            }

            public Builder addCloseApkNames(
                    String value) {
                copyOnWrite();
                instance.addCloseApkNames(value);
                return this;
            }

            public Builder addAllCloseApkNames(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllCloseApkNames(values);
                return this;
            }

            public Builder clearCloseApkNames() {
                copyOnWrite();
                instance.clearCloseApkNames();
                return this;
            }

            public Builder addCloseApkNamesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addCloseApkNamesBytes(value);
                return this;
            }

            @Override
            public List<String>
            getOpenApkNamesList() {
                return Collections.unmodifiableList(
                        instance.getOpenApkNamesList());
            }

            @Override
            public int getOpenApkNamesCount() {
                return instance.getOpenApkNamesCount();
            }

            @Override
            public String getOpenApkNames(int index) {
                return instance.getOpenApkNames(index);
            }

            @Override
            public ByteString
            getOpenApkNamesBytes(int index) {
                return instance.getOpenApkNamesBytes(index);
            }

            public Builder setOpenApkNames(
                    int index, String value) {
                copyOnWrite();
                instance.setOpenApkNames(index, value);
                return this;
            }

            public Builder addOpenApkNames(
                    String value) {
                copyOnWrite();
                instance.addOpenApkNames(value);
                return this;
            }

            public Builder addAllOpenApkNames(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllOpenApkNames(values);
                return this;
            }

            public Builder clearOpenApkNames() {
                copyOnWrite();
                instance.clearOpenApkNames();
                return this;
            }

            public Builder addOpenApkNamesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addOpenApkNamesBytes(value);
                return this;
            }

            /**
             * Scalar fields come with a has method so an unset field can be told apart from one
             * set to its plain value. The list fields have a count instead.
             */
            @Override
            public boolean hasStart() {
                return instance.hasStart();
            }

            @Override
            public long getStart() {
                return instance.getStart();
            }

            /**
             * start and duration are long values, while all the level, version and zip limits are
             * int.
             */
            public Builder setStart(long value) {
                copyOnWrite();
                instance.setStart(value);
                return this;
            }

            public Builder clearStart() {
                copyOnWrite();
                instance.clearStart();
                return this;
            }

            @Override
            public boolean hasDuration() {
                return instance.hasDuration();
            }

            @Override
            public long getDuration() {
                return instance.getDuration();
            }

            public Builder setDuration(long value) {
                copyOnWrite();
                instance.setDuration(value);
                return this;
            }

            public Builder clearDuration() {
                copyOnWrite();
                instance.clearDuration();
                return this;
            }

            /**
             * Each min and max limit is set and cleared on its own. Nothing here checks that a min
             * is not above its max.
             */
            @Override
            public boolean hasMinApiLevel() {
                return instance.hasMinApiLevel();
            }

            @Override
            public int getMinApiLevel() {
                return instance.getMinApiLevel();
            }

            public Builder setMinApiLevel(int value) {
                copyOnWrite();
                instance.setMinApiLevel(value);
                return this;
            }

            public Builder clearMinApiLevel() {
                copyOnWrite();
                instance.clearMinApiLevel();
                return this;
            }

            @Override
            public boolean hasMaxApiLevel() {
                return instance.hasMaxApiLevel();
            }

            @Override
            public int getMaxApiLevel() {
                return instance.getMaxApiLevel();
            }

            public Builder setMaxApiLevel(int value) {
                copyOnWrite();
                instance.setMaxApiLevel(value);
                return this;
            }

            public Builder clearMaxApiLevel() {
                copyOnWrite();
                instance.clearMaxApiLevel();
                return this;
            }

            @Override
            public boolean hasMinVersion() {
                return instance.hasMinVersion();
            }

            @Override
            public int getMinVersion() {
                return instance.getMinVersion();
            }

            public Builder setMinVersion(int value) {
                copyOnWrite();
                instance.setMinVersion(value);
                return this;
            }

            public Builder clearMinVersion() {
                copyOnWrite();
                instance.clearMinVersion();
                return this;
            }

            @Override
            public boolean hasMaxVersion() {
                return instance.hasMaxVersion();
            }

            @Override
            public int getMaxVersion() {
                return instance.getMaxVersion();
            }

            public Builder setMaxVersion(int value) {
                copyOnWrite();
                instance.setMaxVersion(value);
                return this;
            }

            public Builder clearMaxVersion() {
                copyOnWrite();
                instance.clearMaxVersion();
                return this;
            }

            @Override
            public boolean hasMinZip() {
                return instance.hasMinZip();
            }

            @Override
            public int getMinZip() {
                return instance.getMinZip();
            }

            public Builder setMinZip(int value) {
                copyOnWrite();
                instance.setMinZip(value);
                return this;
            }

            public Builder clearMinZip() {
                copyOnWrite();
                instance.clearMinZip();
                return this;
            }

            @Override
            public boolean hasMaxZip() {
                return instance.hasMaxZip();
            }

            @Override
            public int getMaxZip() {
                return instance.getMaxZip();
            }

            public Builder setMaxZip(int value) {
                copyOnWrite();
                instance.setMaxZip(value);
                return this;
            }

            public Builder clearMaxZip() {
                copyOnWrite();
                instance.clearMaxZip();
                return this;
            }
        }
    }

    /**
     * This read-only view is shared by ItemFilter and its Builder, so code that only reads a
     * filter can take either one.
     */
    public interface ItemFilterOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * For each scalar field, the has method reports whether a value is present and the get
         * method returns that value.
         */
        boolean hasOs();

        String getOs();

        ByteString
        getOsBytes();

        /**
         * Each list field is exposed four ways: as a whole List, as a count, by index as a String,
         * and by index as a ByteString value.
         */
        List<String>
        getCloseCitiesList();

        int getCloseCitiesCount();

        String getCloseCities(int index);

        ByteString
        getCloseCitiesBytes(int index);

        List<String>
        getOpenCitiesList();

        int getOpenCitiesCount();

        String getOpenCities(int index);

        ByteString
        getOpenCitiesBytes(int index);

        List<String>
        getCloseChannelsList();

        int getCloseChannelsCount();

        String getCloseChannels(int index);

        ByteString
        getCloseChannelsBytes(int index);

        List<String>
        getOpenChannelsList();

        int getOpenChannelsCount();

        String getOpenChannels(int index);

        ByteString
        getOpenChannelsBytes(int index);

        List<String>
        getCloseApkNamesList();

        int getCloseApkNamesCount();

        String getCloseApkNames(int index);

        ByteString
        getCloseApkNamesBytes(int index);

        List<String>
        getOpenApkNamesList();

        int getOpenApkNamesCount();

        String getOpenApkNames(int index);

        ByteString
        getOpenApkNamesBytes(int index);

        boolean hasStart();

        long getStart();

        boolean hasDuration();

        long getDuration();

        boolean hasMinApiLevel();

        int getMinApiLevel();

        boolean hasMaxApiLevel();

        int getMaxApiLevel();

        boolean hasMinVersion();

        int getMinVersion();

        boolean hasMaxVersion();

        int getMaxVersion();

        boolean hasMinZip();

        int getMinZip();

        boolean hasMaxZip();

        int getMaxZip();
    }

}
