package com.daltedex.lamech.push.schema;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;

/**
 * Holder for the message classes of this schema; it has no state of its own.
 */
public final class YPData {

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
     * Message with an optional os string, six repeated string lists (fields 2 to 7), two optional
     * longs, start and duration, and six int fields numbered 10 to 15. As in ColoredString, all
     * mutators are private.
     */
    public static final class ItemFilter extends
            GeneratedMessageLite<
                    ItemFilter, ItemFilter.Builder> implements
            ItemFilterOrBuilder {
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

        private static final ItemFilter DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ItemFilter();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static volatile Parser<ItemFilter> PARSER;
        /**
         * Presence bits: 0x1 for os, 0x2 for start and 0x4 for duration. Repeated fields have no
         * bit, so an empty list is the only sign that one is unset.
         */
        private int bitField0_;

        public static final int OS_FIELD_NUMBER = 1;
        private String os_;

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
        private Internal.ProtobufList<String> closeCities_;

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
        private Internal.ProtobufList<String> openCities_;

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
        private Internal.ProtobufList<String> closeChannels_;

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
        private Internal.ProtobufList<String> openChannels_;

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
        private Internal.ProtobufList<String> closeApkNames_;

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
        private Internal.ProtobufList<String> openApkNames_;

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
        private long start_;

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
        private long duration_;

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
        private int minApiLevel_;

        public static final int MAXAPILEVEL_FIELD_NUMBER = 11;
        private int maxApiLevel_;

        public static final int MINVERSION_FIELD_NUMBER = 12;
        private int minVersion_;

        public static final int MAXVERSION_FIELD_NUMBER = 13;
        private int maxVersion_;

        public static final int MINZIP_FIELD_NUMBER = 14;
        private int minZip_;

        public static final int MAXZIP_FIELD_NUMBER = 15;
        private int maxZip_;
    }

}
