package com.daltedex.lamech.push.schema;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class YPData {

    /**
     * Each optional field pairs a has method with its getter, so a caller can ask whether the
     * field is present before reading it. String fields also expose a Bytes getter.
     */
    public interface YPDataSchemaOrBuilder extends MessageLiteOrBuilder {
        boolean hasMessageNew();
        MessageNew getMessageNew();
        boolean hasExtra();
        Extra getExtra();
        public boolean hasModule();

        public String getModule();

        ByteString getModuleBytes();
        boolean hasAction();
        String getAction();
        ByteString getActionBytes();
        boolean hasOid();
        String getOid();
        ByteString getOidBytes();
        boolean hasTime();
        long getTime();
        boolean hasNotificationTitle();
        String getNotificationTitle();
        ByteString getNotificationTitleBytes();
        boolean hasNotificationMsg();
        String getNotificationMsg();
        ByteString getNotificationMsgBytes();
        boolean hasNotificationUrl();
        String getNotificationUrl();
        ByteString getNotificationUrlBytes();
    }


    /**
     * A message holding a MessageNew, an Extra, module, action, oid, time and the notification
     * title, message and URL. It is changed only through its Builder.
     */
    public static final class YPDataSchema extends GeneratedMessageLite<YPDataSchema, YPDataSchema.Builder>
            implements YPDataSchemaOrBuilder {
        /**
         * Built once when the class is initialised. Builders start from this object, and
         * copyOnWrite keeps it from being altered.
         */
        private static final YPDataSchema DEFAULT_INSTANCE = new YPDataSchema();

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
                ((YPDataSchema) this.instance).setMessageNew(value);
                return this;
            }

            /**
             * This overload takes a MessageNew.Builder, so callers need not build the value first.
             * Like every mutator, it returns this so calls can be chained.
             */
            public Builder setMessageNew(MessageNew.Builder builderForValue) {
                copyOnWrite();
                ((YPDataSchema) this.instance).setMessageNew(builderForValue);
                return this;
            }

            /**
             * Merge and set are separate calls because they are meant to combine with or replace
             * the current MessageNew. What the merge keeps is decided by
             * YPDataSchema.mergeMessageNew.
             */
            public Builder mergeMessageNew(MessageNew value) {
                copyOnWrite();
                ((YPDataSchema) this.instance).mergeMessageNew(value);
                return this;
            }

            /**
             * Clearing also goes through copyOnWrite, so clearing on a fresh builder leaves the
             * shared default untouched.
             */
            public Builder clearMessageNew() {
                copyOnWrite();
                ((YPDataSchema) this.instance).clearMessageNew();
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
                ((YPDataSchema) this.instance).setExtra(value);
                return this;
            }

            public Builder setExtra(Extra.Builder builderForValue) {
                copyOnWrite();
                ((YPDataSchema) this.instance).setExtra(builderForValue);
                return this;
            }

            public Builder mergeExtra(Extra value) {
                copyOnWrite();
                ((YPDataSchema) this.instance).mergeExtra(value);
                return this;
            }

            public Builder clearExtra() {
                copyOnWrite();
                ((YPDataSchema) this.instance).clearExtra();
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
                ((YPDataSchema) this.instance).setModule(value);
                return this;
            }

            public Builder clearModule() {
                copyOnWrite();
                ((YPDataSchema) this.instance).clearModule();
                return this;
            }

            public Builder setModuleBytes(ByteString value) {
                copyOnWrite();
                ((YPDataSchema) this.instance).setModuleBytes(value);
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
                ((YPDataSchema) this.instance).setAction(value);
                return this;
            }

            public Builder clearAction() {
                copyOnWrite();
                ((YPDataSchema) this.instance).clearAction();
                return this;
            }

            public Builder setActionBytes(ByteString value) {
                copyOnWrite();
                ((YPDataSchema) this.instance).setActionBytes(value);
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
                ((YPDataSchema) this.instance).setOid(value);
                return this;
            }

            public Builder clearOid() {
                copyOnWrite();
                ((YPDataSchema) this.instance).clearOid();
                return this;
            }

            public Builder setOidBytes(ByteString value) {
                copyOnWrite();
                ((YPDataSchema) this.instance).setOidBytes(value);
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
                ((YPDataSchema) this.instance).setTime(value);
                return this;
            }

            public Builder clearTime() {
                copyOnWrite();
                ((YPDataSchema) this.instance).clearTime();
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
                ((YPDataSchema) this.instance).setNotificationTitle(value);
                return this;
            }

            public Builder clearNotificationTitle() {
                copyOnWrite();
                ((YPDataSchema) this.instance).clearNotificationTitle();
                return this;
            }

            public Builder setNotificationTitleBytes(ByteString value) {
                copyOnWrite();
                ((YPDataSchema) this.instance).setNotificationTitleBytes(value);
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
                ((YPDataSchema) this.instance).setNotificationMsg(value);
                return this;
            }

            public Builder clearNotificationMsg() {
                copyOnWrite();
                ((YPDataSchema) this.instance).clearNotificationMsg();
                return this;
            }

            public Builder setNotificationMsgBytes(ByteString value) {
                copyOnWrite();
                ((YPDataSchema) this.instance).setNotificationMsgBytes(value);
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
                ((YPDataSchema) this.instance).setNotificationUrl(value);
                return this;
            }

            public Builder clearNotificationUrl() {
                copyOnWrite();
                ((YPDataSchema) this.instance).clearNotificationUrl();
                return this;
            }

            public Builder setNotificationUrlBytes(ByteString value) {
                copyOnWrite();
                ((YPDataSchema) this.instance).setNotificationUrlBytes(value);
                return this;
            }
        }

    }

}
