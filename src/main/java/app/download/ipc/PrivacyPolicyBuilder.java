/*
 * Builds the privacy policy consent dialog: a title with the current country name, a summary whose
 * user-agreement and privacy-policy phrases are clickable links, and an agree button. Title and
 * summary are rebuilt from CountrySettingsManager and string resources each time create or
 * buildDialog runs, so text overrides must be set before those calls. Either agree listener marks
 * agreement in CountrySettingsManager. The dismiss listener reports and calls back only when the
 * dialog closes without agreement. All events carry the builder's dialogKey.
 */
package app.download.ipc;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class PrivacyPolicyBuilder extends BaseDialogBuilder {
    /**
     * Optional overrides for the two link phrases; null or empty falls back to string resources.
     */
    private CharSequence privacyPolicyText;
    private CharSequence userAgreementText;
    private PrivacyCallbacks.AgreementCallback agreeListener;

    /**
     * A text view rather than a button, so its look comes from the layout.
     */
    private AppCompatTextView agreeButton;

    public PrivacyPolicyBuilder(Context context, String dialogKey) {
        super(context, R.style.Theme_Privacy_Detail_Dialog, dialogKey);
    }

    @Override
    protected void initViews() {
        contentView = inflater.inflate(R.layout.privacy_policy_dialog_layout, null);
        titleView = (AppCompatTextView) contentView.findViewById(R.id.privacy_policy_guide_title_text);
        messageView = (AppCompatTextView) contentView.findViewById(R.id.privacy_policy_guide_summary_middle_text);
        agreeButton = (AppCompatTextView) contentView.findViewById(R.id.privacy_policy_guide_agree_btn);
    }

    public PrivacyPolicyBuilder setPrivacyPolicyText(CharSequence text) {
        this.privacyPolicyText = text;
        return this;
    }

    public PrivacyPolicyBuilder setUserAgreementText(CharSequence text) {
        this.userAgreementText = text;
        return this;
    }

    @Override
    public AlertDialog buildDialog() {
        updateTitleView();
        return super.buildDialog();
    }

    @Override
    public AlertDialog create() {
        updateTitleView();
        AlertDialog dialog = super.create();
        if (dialog != null) {
            // clear the default window background
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }

    /**
     * The title resource is formatted with the country name. Any formatting exception is swallowed
     * and gives null, which later hides the title.
     */
    private String buildTitle() {
        String country = CountrySettingsManager.getInstance(context).getCountryName();
        String format = null;
        try {
            format = String.format(context.getString(R.string.privacy_guide_touchpal_title), country);
        } catch (Exception e) {
        }
        return format;
    }

    /**
     * A non-empty caller override wins; otherwise the resource text is used.
     */
    private String getUserAgreementText() {
        //User Agreement
        if (!TextUtils.isEmpty(userAgreementText)) {
            return userAgreementText.toString();
        }
        return context.getString(R.string.privacy_guide_touchpal_user_agreement_text);
    }

    private String getPrivacyPolicyText() {
        //Privacy Policy
        if (!TextUtils.isEmpty(privacyPolicyText)) {
            return privacyPolicyText.toString();
        }
        return context.getString(R.string.privacy_guide_touchpal_privacy_policy_text);
    }

    /**
     * Returns null when either phrase is empty. Otherwise it formats the content resource with
     * country, user agreement and privacy policy in that order, and returns null if formatting
     * throws.
     */
    private String buildContentMessage(String userAgreement, String privacyPolicy) {
        if (TextUtils.isEmpty(userAgreement) || TextUtils.isEmpty(privacyPolicy)) {
            return null;
        }
        String country = CountrySettingsManager.getInstance(context).getCountryName();
        String format = null;
        try {
            format = String.format(context.getString(R.string.privacy_guide_touchpal_content_message), country, userAgreement, privacyPolicy);
        } catch (Exception e) {
        }
        return format;
    }

    private void updateTitleView() {
        String title = buildTitle();
        if (titleView != null) {
            // A null or empty title hides the view instead of showing blank space.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            }
        }
        buildLinkedSummary();
    }

    /**
     * Spans go on the first occurrence of each phrase in the formatted message. For "Read Terms
     * and Privacy" with phrases "Terms" and "Privacy", userStart is 5 and userEnd is 10, and
     * privacyStart is 15 and privacyEnd is 22.
     */
    private void buildLinkedSummary() {
        if (messageView == null) {
            return;
        }
        String userAgreement = getUserAgreementText();
        String privacyPolicy = getPrivacyPolicyText();
        String content = buildContentMessage(userAgreement, privacyPolicy);
        if (TextUtils.isEmpty(content)) {
            return;
        }

        SpannableStringBuilder spanned = new SpannableStringBuilder();
        spanned.append(content);
        // indexOf gives -1 when a phrase is absent from the message, and that link is then skipped
        // rather than misplaced.
        int userStart = content.indexOf(userAgreement);
        int userEnd = userAgreement.length() + userStart;
        int privacyStart = content.indexOf(privacyPolicy);
        int privacyEnd = privacyPolicy.length() + privacyStart;
        int color = context.getResources().getColor(R.color.user_privacy_policy_text_color);

        if (userStart >= 0) {
            ClickableSpan userSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (agreeListener != null) {
                        agreeListener.onLinkClicked();
                    }
                    reportEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    CountrySettingsManager.getInstance(context).openUserAgreement();
                }
            };
            spanned.setSpan(userSpan, userStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(new ForegroundColorSpan(color), userStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (privacyStart >= 0) {
            ClickableSpan privacySpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Same flow as the user agreement link, but it opens the privacy policy.
                    if (agreeListener != null) {
                        agreeListener.onLinkClicked();
                    }
                    reportEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    CountrySettingsManager.getInstance(context).openPrivacyPolicy();
                }
            };
            spanned.setSpan(privacySpan, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(new ForegroundColorSpan(color), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        messageView.setText(spanned);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the phrases
        // would only be coloured.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Empty text hides the button, and the positive listener is still installed. Text is only set
     * when the button is shown.
     */
    public PrivacyPolicyBuilder setAgreeButton(CharSequence text,
                                               DialogInterface.OnClickListener listener) {
        if (agreeButton != null) {
            if (TextUtils.isEmpty(text)) {
                agreeButton.setVisibility(View.GONE);
            } else {
                agreeButton.setVisibility(View.VISIBLE);
                agreeButton.setText(text);
            }
            agreeButton.setOnClickListener(new PrivacyPolicyPositiveListener(this, listener));
        }
        return this;
    }

    /**
     * The callback is kept for link clicks. The agree button's text and listener are replaced, so
     * whichever of setAgreeButton and setAgreeCallback runs last controls the button.
     */
    public PrivacyPolicyBuilder setAgreeCallback(final PrivacyCallbacks.AgreementCallback callback) {
        this.agreeListener = callback;
        if (agreeButton != null) {
            agreeButton.setText(R.string.privacy_guide_accept_btn_text);
            agreeButton.setOnClickListener(new PrivacyPolicyAcceptListener(this, callback));
        }
        //close the dialog but not agree
        setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // With a null callback nothing is reported. Otherwise a dismissal counts as a
                // decline only while isAgreed is false, and both agree listeners set that flag
                // before dismissing.
                if (callback == null) {
                    return;
                }
                if (!CountrySettingsManager.getInstance(context).isAgreed()) {
                    reportEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    callback.onDismiss();
                }
            }
        });
        return this;
    }

    @Override
    public void setupContent() {
        reportEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }

    /**
     * Package-private so the agree listeners can report. The action is a fixed prefix joined with
     * what, and the map holds dialogKey and value.
     */
    final void reportEvent(String what, String value) {
        String category = StringCrypto.decryptString("");
        String action = StringCrypto.decryptString("") + what;
        Map<String, Object> values = new HashMap<String, Object>();
        values.put(StringCrypto.decryptString(""), dialogKey);
        values.put(StringCrypto.decryptString(""), value);
        CountrySettingsManager.getInstance(context).reportEvent(category, action, values);
    }

    @Override
    public AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return setAgreeButton(text, listener);
    }
}
