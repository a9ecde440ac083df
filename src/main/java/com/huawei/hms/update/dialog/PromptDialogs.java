/*
 * Provides three prompt dialogs that differ only in the message string resource each one returns.
 * BasePromptDialog builds an alert with that message and a single positive button, whose
 * PromptPositiveListener calls notifyDismissed on the dialog. Every id comes from ResourceUtils
 * after the resource name passes through StringCrypto.
 */
package com.huawei.hms.update.dialog;

import android.app.AlertDialog;

import app.download.ipc.StringCrypto;
import com.huawei.hms.util.ResourceUtils;

/**
 * The type Prompt dialogs.
 */
public final class PromptDialogs {
    /**
     * The type First prompt dialog.
     */
    // 设置提醒框内容
    public static class FirstPromptDialog extends BasePromptDialog {
        @Override
        protected int getMessageId() {
            return ResourceUtils.getStringId(StringCrypto.decryptString(""));
        }
    }

    /**
     * The type Second prompt dialog.
     */
    public static class SecondPromptDialog extends BasePromptDialog {
        @Override
        protected int getMessageId() {
            return ResourceUtils.getStringId(StringCrypto.decryptString(""));
        }
    }

    /**
     * The type Third prompt dialog.
     */
    public static class ThirdPromptDialog extends BasePromptDialog {
        @Override
        protected int getMessageId() {
            return ResourceUtils.getStringId(StringCrypto.decryptString(""));
        }
    }

   // 设置提醒框布局
    abstract static class BasePromptDialog extends UpdateDialog {
        /**
         * Because the constructor is private, only classes nested in PromptDialogs, such as the
         * three above, can extend this class.
         */
        private BasePromptDialog() {}

        @Override
        public AlertDialog createDialog() {
            // The theme comes from getThemeResource, which is inherited from UpdateDialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getThemeResource());
            builder.setMessage(getMessageId());// 提示的消息内容
            // The listener keeps this dialog, so clicking the button notifies this exact instance.
            builder.setPositiveButton(getPositiveButtonText(), new PromptPositiveListener(this));// 设置肯定的按钮
            return builder.create();
        }

        /**
         * 需要一个int 类型 不需要toString 返回
         * @return
         */
        protected int getPositiveButtonText() {
            // setPositiveButton takes this as a resource id, so subclasses that override it must
            // also return a string resource id.
            return ResourceUtils.getStringId(StringCrypto.decryptString(""));
        }

        /**
         * This must return a valid string resource id, and it is read each time createDialog
         * builds the alert.
         */
        protected abstract int getMessageId();
    }
}
