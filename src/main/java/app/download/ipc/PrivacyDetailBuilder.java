/*
 * Builds a privacy detail dialog from its own layout, in which the message and both buttons start
 * hidden until a caller supplies a label. The standard setPositiveButton and setNegativeButton
 * calls are redirected to these layout buttons. Their click handlers report an event, pass the
 * click to the caller's listener and dismiss the dialog. setupContent reports an event when the
 * dialog is shown, and every event goes through CountrySettingsManager tagged with the builder's
 * dialogKey.
 */
package app.download.ipc;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class PrivacyDetailBuilder extends BaseDialogBuilder {

    private AppCompatButton confirmButton;
    private AppCompatButton cancelButton;

    public PrivacyDetailBuilder(Context context, String dialogKey) {
        super(context, R.style.Theme_Privacy_Detail_Dialog, dialogKey);
    }

    @Override
    protected void initViews() {
        contentView = inflater.inflate(R.layout.privacy_detail_dialog_layout, null);
        messageView = (AppCompatTextView) contentView.findViewById(R.id.privacy_policy_detail_text);
        cancelButton = (AppCompatButton) contentView.findViewById(R.id.privacy_detail_negative_btn);
        confirmButton = (AppCompatButton) contentView.findViewById(R.id.privacy_detail_positive_btn);
        // Null checks let the builder tolerate a layout that lacks any of these ids, and every
        // later setter repeats them.
        if (messageView != null) {
            messageView.setVisibility(View.GONE);
        }
        if (cancelButton != null) {
            cancelButton.setVisibility(View.GONE);
        }
        if (confirmButton != null) {
            confirmButton.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty label hides the button. The text and click handler are installed in both
     * cases, so a hidden button still carries a listener.
     */
    public PrivacyDetailBuilder setConfirmButton(CharSequence label,
                                                 DialogInterface.OnClickListener listener) {
        if (confirmButton != null) {
            if (TextUtils.isEmpty(label)) {
                confirmButton.setVisibility(View.GONE);
            } else {
                confirmButton.setVisibility(View.VISIBLE);
            }
            confirmButton.setText(label);
            // The wrapper reports the confirm event before the caller's listener runs and always
            // dismisses afterwards.
            confirmButton.setOnClickListener(new PrivacyDetailConfirmListener(this, listener));
        }
        return this;
    }

    public PrivacyDetailBuilder setCancelButton(CharSequence label,
                                                DialogInterface.OnClickListener listener) {
        if (cancelButton != null) {
            if (TextUtils.isEmpty(label)) {
                cancelButton.setVisibility(View.GONE);
            } else {
                cancelButton.setVisibility(View.VISIBLE);
            }
            cancelButton.setText(label);
            cancelButton.setOnClickListener(new PrivacyDetailCancelListener(this, listener));
        }
        return this;
    }

    @Override
    public void setupContent() {
        reportEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }

    /**
     * Package-private so the button listeners can call it. The action is a fixed prefix joined
     * with what. The map carries dialogKey and value under two fixed keys.
     */
    void reportEvent(String what, String value) {
        String category = StringCrypto.decryptString("");
        String action = StringCrypto.decryptString("") + what;
        Map<String, Object> values = new HashMap<String, Object>();
        values.put(StringCrypto.decryptString(""), dialogKey);
        values.put(StringCrypto.decryptString(""), value);
        CountrySettingsManager.getInstance(context).reportEvent(category, action, values);
    }

    /**
     * Returns this builder as an AlertDialog.Builder, so the negative label and listener go to the
     * layout's cancel button.
     */
    @Override
    public AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return setCancelButton(text, listener);
    }

    /**
     * Same redirection for the positive button, which goes to the layout's confirm button.
     */
    @Override
    public AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return setConfirmButton(text, listener);
    }
}
