package com.daltedex.lamech.push.schema;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;

/**
 * YPData holds the push payload messages. Each nested message tracks which fields are present in
 * bitField0_, separately from the field values.
 */
public final class YPData {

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
     * <pre>
     * 端上 App 跳转链接
     * </pre>
     */
    public  static final class NativeLink extends
            GeneratedMessageLite<
                    NativeLink, NativeLink.Builder> implements NativeLinkOrBuilder {
        /**
         * Message fields stay null until set. getAndroid and getIos substitute default instances.
         */
        private NativeLink() {
        }
        /**
         * Presence bits are 0x1 android and 0x2 ios.
         */
        private int bitField0_;
        public static final int ANDROID_FIELD_NUMBER = 1;
        private Android android_;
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
        private Ios ios_;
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


        /**
         * Built once and made immutable. parseFrom and newBuilder all start from it.
         */
        private static final NativeLink DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new NativeLink();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static volatile Parser<NativeLink> PARSER;
    }

}
