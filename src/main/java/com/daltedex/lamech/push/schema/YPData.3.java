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

public final class YPData {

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
                    return ((PushFeedback) this.instance).hasServiceId();
                }

                @Override
                public String getServiceId() {
                    return ((PushFeedback) this.instance).getServiceId();
                }

                @Override
                public ByteString getServiceIdBytes() {
                    return ((PushFeedback) this.instance).getServiceIdBytes();
                }

                public Builder setServiceId(String value) {
                    copyOnWrite();
                    ((PushFeedback) this.instance).setServiceId(value);
                    return this;
                }

                public Builder clearServiceId() {
                    copyOnWrite();
                    ((PushFeedback) this.instance).clearServiceId();
                    return this;
                }

                public Builder setServiceIdBytes(ByteString value) {
                    copyOnWrite();
                    ((PushFeedback) this.instance).setServiceIdBytes(value);
                    return this;
                }

                @Override
                public boolean hasVersion() {
                    return ((PushFeedback) this.instance).hasVersion();
                }

                @Override
                public int getVersion() {
                    return ((PushFeedback) this.instance).getVersion();
                }

                public Builder setVersion(int value) {
                    copyOnWrite();
                    ((PushFeedback) this.instance).setVersion(value);
                    return this;
                }

                public Builder clearVersion() {
                    copyOnWrite();
                    ((PushFeedback) this.instance).clearVersion();
                    return this;
                }

                @Override
                public boolean hasMessageId() {
                    return ((PushFeedback) this.instance).hasMessageId();
                }

                @Override
                public String getMessageId() {
                    return ((PushFeedback) this.instance).getMessageId();
                }

                @Override
                public ByteString getMessageIdBytes() {
                    return ((PushFeedback) this.instance).getMessageIdBytes();
                }

                public Builder setMessageId(String value) {
                    copyOnWrite();
                    ((PushFeedback) this.instance).setMessageId(value);
                    return this;
                }

                public Builder clearMessageId() {
                    copyOnWrite();
                    ((PushFeedback) this.instance).clearMessageId();
                    return this;
                }

                public Builder setMessageIdBytes(ByteString value) {
                    copyOnWrite();
                    ((PushFeedback) this.instance).setMessageIdBytes(value);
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
                return (PushFeedback) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static PushFeedback parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (PushFeedback) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static PushFeedback parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (PushFeedback) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static PushFeedback parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (PushFeedback) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static PushFeedback parseFrom(InputStream input) throws IOException {
                return (PushFeedback) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static PushFeedback parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (PushFeedback) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static PushFeedback parseDelimitedFrom(InputStream input) throws IOException {
                return (PushFeedback) parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static PushFeedback parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (PushFeedback) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static PushFeedback parseFrom(CodedInputStream input) throws IOException {
                return (PushFeedback) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static PushFeedback parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (PushFeedback) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder());
            }

            public static Builder newBuilder(PushFeedback prototype) {
                // Starts from the default instance and merges prototype in, so only the fields set
                // on prototype are copied.
                return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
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
                return ((Extra) this.instance).hasPushFeedback();
            }

            @Override
            public PushFeedback getPushFeedback() {
                return ((Extra) this.instance).getPushFeedback();
            }

            public Builder setPushFeedback(PushFeedback value) {
                copyOnWrite();
                ((Extra) this.instance).setPushFeedback(value);
                return this;
            }

            public Builder setPushFeedback(PushFeedback.Builder builderForValue) {
                copyOnWrite();
                ((Extra) this.instance).setPushFeedback(builderForValue);
                return this;
            }

            public Builder mergePushFeedback(PushFeedback value) {
                copyOnWrite();
                ((Extra) this.instance).mergePushFeedback(value);
                return this;
            }

            public Builder clearPushFeedback() {
                copyOnWrite();
                ((Extra) this.instance).clearPushFeedback();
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
            this.pushFeedback_ = (PushFeedback) builderForValue.build();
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
                this.pushFeedback_ = (PushFeedback) PushFeedback.newBuilder(this.pushFeedback_).mergeFrom(value).buildPartial();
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
            return (Extra) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Extra parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Extra) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Extra parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Extra) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Extra parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Extra) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Extra parseFrom(InputStream input) throws IOException {
            return (Extra) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Extra parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Extra) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Extra parseDelimitedFrom(InputStream input) throws IOException {
            return (Extra) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Extra parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Extra) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Extra parseFrom(CodedInputStream input) throws IOException {
            return (Extra) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Extra parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Extra) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder());
        }

        public static Builder newBuilder(Extra prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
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
                    this.pushFeedback_ = (PushFeedback) ((GeneratedMessageLite.Visitor) arg0).visitMessage(this.pushFeedback_, other.pushFeedback_);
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
                                    this.pushFeedback_ = (PushFeedback) input.readMessage(PushFeedback.parser(), extensionRegistry);
                                    if (subBuilder_ != null) {
                                        subBuilder_.mergeFrom(this.pushFeedback_);
                                        this.pushFeedback_ = (PushFeedback) subBuilder_.buildPartial();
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
     * Field numbers are declared alphabetically here, not in numeric order, and run from 1 to 18.
     */
    public static final class MessageNew extends GeneratedMessageLite<MessageNew, MessageNew.Builder>
            implements MessageNewOrBuilder {
        public static final int ASSIGN_DEST_FIELD_NUMBER = 13;
        public static final int CREATE_TIME_FIELD_NUMBER = 6;
        public static final int DESCRIPTION_FIELD_NUMBER = 10;
        private static final MessageNew DEFAULT_INSTANCE = new MessageNew();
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
        private boolean assignDest_;
        private int bitField0_;
        private int createTime_;
        private ColoredString description_;
    }
}
