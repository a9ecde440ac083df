package com.daltedex.lamech.push.schema;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class YPData {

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
        private static final CTLink DEFAULT_INSTANCE = new CTLink();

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
            return ((Builder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }
    }
}
