/*
 * Handles the accept button installed by setAgreeCallback. It marks agreement first, so the
 * builder's dismiss listener sees isAgreed true and skips its decline path. It then reports, calls
 * onAgree and dismisses.
 */
package app.download.ipc;

import android.view.View;

class PrivacyPolicyAcceptListener implements View.OnClickListener {
    final PrivacyPolicyBuilder builder;
    final PrivacyCallbacks.AgreementCallback callback;

    PrivacyPolicyAcceptListener(PrivacyPolicyBuilder builder,
                                PrivacyCallbacks.AgreementCallback callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void onClick(final View v) {
        CountrySettingsManager.getInstance(builder.context).markAgreed();
        builder.reportEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        if (callback != null) {
            callback.onAgree();
        }
        builder.dismissDialog();
    }
}
