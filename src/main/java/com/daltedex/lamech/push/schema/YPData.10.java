package com.daltedex.lamech.push.schema;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class YPData {
    /**
     * CTLink消息参数
     */
    public  static final class CTLink extends GeneratedMessageLite<CTLink, CTLink.Builder> implements CTLinkOrBuilder {
        /** URL链接*/
        private String url_ = "";
        private String localUrl_ = "";
        private String params_ = "";
        /**
         * Starts as the shared empty immutable list and is only copied when the first element is
         * parsed.
         */
        private Internal.ProtobufList<String> nativeParams_ = emptyProtobufList();
        private boolean needWrap_;
        private boolean external_;
        private String titleBar_ = "";
        private boolean navigateBar_;
        /** 退出提示语*/
        private String quitAlert_ = "";
        private boolean needLogin_;
        private boolean needSign_;
        private boolean needTitle_;
        /** 是否自适应屏幕大小*/
        private boolean screenSelfAdjust_;
        /** 是否打开硬件加速*/
        private boolean hardwareAccelerated_;
        /** 是否全屏显示*/
        private boolean screenFull_;
        private boolean backOnceQuitConfirm_;
        private String extraWebviewSetting_ = "";
        /** 是否显示悬浮按钮*/
        private boolean showFloatingView_;
        private boolean needShortcut_;
        private String extraUniqueItemType_ = "";
        private String extraShortcutIcon_ = "";
        /** 额外的快捷方式显示名称*/
        private String extraShortcutName_ = "";
        
        /**
         * Presence bits for the non-repeated fields, in field order. nativeParams_ (field 4) takes
         * no bit, so later fields sit one bit lower than their number: needWrap_ (field 5) uses
         * 0x08 and extraShortcutName_ (field 22) uses 0x00100000.
         */
        private int bitField0_;
        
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

        /**
         * One shared instance with every field at its default. It is used as the template for
         * builders and parsers, so it must never be mutated.
         */
        private static final CTLink DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new CTLink();
        }
        
        public static CTLink getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        
        private static volatile Parser<CTLink> PARSER;

        public static Parser<CTLink> parser() {
            // Goes through the default instance so every caller gets the same lazily created
            // PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
