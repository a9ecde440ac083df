/*
 * Handles the agree button installed by setAgreeButton. It marks agreement before anything else,
 * so the dismiss listener skips its decline path. Then it reports, passes the builder's dialog and
 * BUTTON_POSITIVE to the caller's listener when present, and always dismisses.
 */
package app.download.ipc;

import android.content.DialogInterface;
import android.view.View;

class PrivacyPolicyPositiveListener implements View.OnClickListener {
    final PrivacyPolicyBuilder builder;
    final DialogInterface.OnClickListener listener;

    PrivacyPolicyPositiveListener(PrivacyPolicyBuilder builder,
                                  DialogInterface.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(final View v) {
        CountrySettingsManager.getInstance(builder.context).markAgreed();
        builder.reportEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        if (listener != null) {
            listener.onClick(builder.dialog, DialogInterface.BUTTON_POSITIVE);
        }
        builder.dismissDialog();
    }
}
