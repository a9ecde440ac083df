package com.daltedex.lamech.push.schema;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;

/**
 * Holds the lite protobuf message types of this schema.
 */
public final class YPData {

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
        static {
            DEFAULT_INSTANCE = new ItemFilter();
        }

        public static ItemFilter getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ItemFilter> PARSER;

        public static Parser<ItemFilter> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
