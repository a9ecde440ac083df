/*
 * Shows toasts and confirmation dialogs for the download library through the Reporter interface.
 * showToast can replace one specific message with a substitute text. Alert requests go to
 * createDialog. With an Activity context, it builds and shows a native AlertDialog whose buttons
 * and cancel action forward to config.listener. With any other context, it routes the request to
 * DialogUtils. That callback hands the listener a NoOpDialogInterface, because there is no Android
 * dialog object to pass. Every listener call is guarded against a null listener.
 */
package com.bytedance.sdk.openadsdk.downloadnew.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.common.DialogUtils;
import com.bytedance.sdk.openadsdk.common.ResourceHelper;

import java.lang.ref.WeakReference;

import app.download.ipc.AlertDialogConfig;
import app.download.ipc.Reporter;
import app.download.ipc.StringCrypto;

public class DownloadDialogHelper implements Reporter {

    private final WeakReference<Context> contextRef;
    /**
     * Set once in the constructor and compared against each toast message.
     */
    private String hiddenMessage;

    public DownloadDialogHelper(Context context) {
        this.contextRef = new WeakReference<>(context);
        this.hiddenMessage = StringCrypto.decode("");
    }

    @Override
    public void showToast(
            @Nullable Context context, String message, Drawable icon, int duration) {
        // The message is swapped only when hiddenMessage is non-empty and equals it exactly.
        // Otherwise the message is shown unchanged. The duration argument is not used; the toast
        // always uses LENGTH_SHORT.
        String displayText =
                (!TextUtils.isEmpty(hiddenMessage) && hiddenMessage.equals(message))
                        ? StringCrypto.decode("")
                        : message;
        Toast.makeText(context, displayText, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Dialog showAlertDialog(@NonNull AlertDialogConfig config) {
        return createDialog(config);
    }

    /**
     * Returns null for a null config and for non-Activity contexts. In the second case a fallback
     * dialog is still shown, so a null return does not mean nothing appeared.
     */
    public AlertDialog createDialog(@NonNull final AlertDialogConfig config) {
        if (config == null) {
            return null;
        }

        if (config.context != null && config.context instanceof Activity) {
            return buildDialog((Activity) config.context, config);
        }

        // Without an Activity a native AlertDialog cannot be shown.
        showFallbackDialog(config);
        return null;
    }

    private AlertDialog buildDialog(
            Activity activity, final AlertDialogConfig config) {

        // Resolves a theme by resource name through ResourceHelper.getLayoutId. One of two names
        // is chosen by API level: Lollipop (21) and above, or below.
        int themeId =
                ResourceHelper.getLayoutId(
                        activity,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                                ? StringCrypto.decode("")
                                : StringCrypto.decode(""));

        // Each button passes the real dialog to the listener, so the listener can dismiss or
        // inspect it.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(activity, themeId)
                        .setTitle(config.title)
                        .setMessage(config.message)
                        .setPositiveButton(
                                config.positiveText,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (config.listener != null) {
                                            config.listener.onPositiveClick(dialog);
                                        }
                                    }
                                })
                        .setNegativeButton(
                                config.negativeText,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (config.listener != null) {
                                            config.listener.onNegativeClick(dialog);
                                        }
                                    }
                                })
                        .setOnCancelListener(
                                new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        if (config.listener != null) {
                                            config.listener.onCancel(dialog);
                                        }
                                    }
                                });

        // The icon is optional; without one, the builder's default applies.
        if (config.icon != null) {
            builder.setIcon(config.icon);
        }

        // The dialog is shown before it is returned, so callers receive an already visible dialog
        // they can dismiss later.
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Only the title and message are forwarded; the icon and button texts are not. The request is
     * keyed by the config's hashCode as a string.
     */
    private void showFallbackDialog(final AlertDialogConfig config) {
        DialogUtils.DialogCallback callback =
                new DialogUtils.DialogCallback() {
                    @Override
                    public void onPositive() {
                        if (config.listener != null) {
                            config.listener.onPositiveClick(new NoOpDialogInterface());
                        }
                    }

                    @Override
                    public void onNegative() {
                        if (config.listener != null) {
                            config.listener.onNegativeClick(new NoOpDialogInterface());
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (config.listener != null) {
                            config.listener.onCancel(new NoOpDialogInterface());
                        }
                    }
                };

        DialogUtils.showDialog(
                String.valueOf(config.hashCode()),
                config.title,
                config.message,
                callback);
    }

    /**
     * A placeholder passed to the listener on the fallback path. cancel and dismiss do nothing
     * because no Android dialog exists. It is a non-static inner class, so each instance
     * references its enclosing helper.
     */
    class NoOpDialogInterface implements DialogInterface {
        @Override
        public void cancel() {}

        @Override
        public void dismiss() {}
    }
}
