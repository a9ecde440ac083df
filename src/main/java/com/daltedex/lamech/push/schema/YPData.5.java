package com.daltedex.lamech.push.schema;

import java.util.Collections;
import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * Groups the MessageNew message, its Builder and the MessageNewOrBuilder read interface that both
 * of them implement.
 */
public final class YPData {

    /**
     * MessageNew and its Builder both implement MessageNewOrBuilder. Code that only reads fields
     * can therefore take either one without building first.
     */
    public static final class MessageNew extends GeneratedMessageLite<MessageNew, MessageNew.Builder> implements MessageNewOrBuilder {

        /**
         * One shared object that every Builder starts from. It must never be written in place,
         * which is why each Builder mutator below calls copyOnWrite first.
         */
        private static final MessageNew DEFAULT_INSTANCE = new MessageNew();

        // Each change copies the wrapped message before writing to it.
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
                        ((MessageNew) instance).getKeynotesList());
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
}
