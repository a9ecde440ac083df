package com.daltedex.lamech.push.schema;

import java.util.Collections;
import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * Holder for CTLink, its Builder and the read interface CTLinkOrBuilder. It declares no state of
 * its own.
 */
public final class YPData {

    /**
     * Link message type. It is passed to GeneratedMessageLite both as itself and with CTLink.Builder, so both type
     * arguments must change together if either type is renamed.
     */
    public static final class CTLink extends
            GeneratedMessageLite<CTLink, CTLink.Builder> implements
            CTLinkOrBuilder {
        /**
         * Single shared instance, created once at class load. Every Builder starts from it.
         */
        private static final CTLink DEFAULT_INSTANCE;

        static {
            // Built in the static initializer, so it exists before any Builder constructor passes
            // it to super.
            DEFAULT_INSTANCE = new CTLink();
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
}
