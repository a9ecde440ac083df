/*
 * Builds the install confirmation alert. Its message is a string resource formatted with
 * messageArg, and it has a confirm button wired to ConfirmClickListener and a cancel button wired
 * to CancelClickListener. Each resource name passes through StringCrypto before ResourceUtils
 * looks it up.
 */
package com.huawei.hms.update.dialog;

import android.app.AlertDialog;

import app.download.ipc.StringCrypto;
import com.huawei.hms.util.ResourceUtils;

public class InstallConfirmDialog extends UpdateDialog {
    // 设置字符串
   private String messageArg;

    /**
     * Instantiates a new Install confirm dialog.
     */
    public InstallConfirmDialog() {
        // The default argument is read from a string resource when the dialog is constructed.
        messageArg = ResourceUtils.getString(StringCrypto.decryptString(""));
    }

    @Override
    protected AlertDialog createDialog() {
        // Both values are resource ids, not text, because the message id is formatted later and
        // the confirm id is passed straight to setPositiveButton.
        int messageId = ResourceUtils.getStringId(StringCrypto.decryptString(""));
        int confirmId = ResourceUtils.getStringId(StringCrypto.decryptString(""));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getThemeResource());

        // 设置消息内容
        builder.setMessage(getActivity().getString(messageId, messageArg));
        // 设置确定按钮
        builder.setPositiveButton(confirmId, new ConfirmClickListener(this));
        builder.setNegativeButton(ResourceUtils.getStringId(StringCrypto.decryptString("")),
            new CancelClickListener(this));
        return builder.create();
    }

    /**
     * Set message arg.
     *
     * @param messageArg the message arg
     */
    public void setMessageArg(String messageArg) {
        // The message is formatted when createDialog runs, so this must be called before then to
        // take effect.
        this.messageArg = messageArg;
    }
}
