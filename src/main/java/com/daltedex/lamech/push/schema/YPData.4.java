package com.daltedex.lamech.push.schema;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Internal;

/**
 * Holder class only. It is never instantiated and just groups the message types.
 */
public final class YPData {

    /**
     * Read view of an entry holding key, value and color strings. Each has a has* presence test
     * and a raw UTF-8 bytes form.
     */
    public interface KeyColorValueOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasKey();

        String getKey();

        ByteString
        getKeyBytes();

        boolean hasValue();

        String getValue();

        ByteString
        getValueBytes();

        boolean hasColor();

        String getColor();

        ByteString
        getColorBytes();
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
    }

}
