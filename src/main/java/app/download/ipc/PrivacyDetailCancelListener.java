/*
 * Handles clicks on the detail dialog's cancel button. It reports an event, passes the builder's
 * dialog and BUTTON_NEGATIVE to the caller's listener when one exists, and dismisses the dialog
 * even when the listener is null.
 */
package app.download.ipc;

import android.content.DialogInterface;
import android.view.View;

class PrivacyDetailCancelListener implements View.OnClickListener {
    final PrivacyDetailBuilder builder;
    final DialogInterface.OnClickListener listener;

    PrivacyDetailCancelListener(PrivacyDetailBuilder builder,
                                DialogInterface.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(final View v) {
        builder.reportEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        if (listener != null) {
            listener.onClick(builder.dialog, DialogInterface.BUTTON_NEGATIVE);
        }
        builder.dismissDialog();
    }
}
