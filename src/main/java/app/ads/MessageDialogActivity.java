package app.ads;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Window;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.download.ipc.PrivacyCallbacks;
import app.download.ipc.DialogShower;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.PrivacyPolicyBuilder;
import app.download.ipc.StringCrypto;

public class MessageDialogActivity extends Activity {

    public static final String EXTRA_DIALOG_CONFIG = StringCrypto.decryptString("");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
        this.getWindow().setBackgroundDrawable(background);
        if (getIntent() == null) {
            finish();
            return;
        }
        String dialogConfig = getIntent().getStringExtra(EXTRA_DIALOG_CONFIG);
        if (TextUtils.isEmpty(dialogConfig)) {
            finish();
            return;
        }
        DialogConfig config = null;
        try {
            config = new Gson().fromJson(dialogConfig, DialogConfig.class);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        } catch (IncompatibleClassChangeError e) {
            ErrorReporter2.report(e);
        }
        if (config == null || !config.isValid()) {
            finish();
            return;
        }

        PrivacyCallbacks.AgreementCallback listener = new PrivacyCallbacks.AgreementCallback() {
            @Override
            public void onAgree() {
                finish();
            }

            @Override
            public void onDismiss() {
                finish();
            }

            @Override
            public void onLinkClicked() {
                // the link opens its page; the dialog stays
            }
        };

        PrivacyPolicyBuilder builder = new PrivacyPolicyBuilder(this, StringCrypto.decryptString(""));
        builder.setMessage(config.message);
        builder.setTitle(config.title);
        builder.setAgreeCallback(listener);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        DialogShower.showDialog(this, builder);
    }

    class DialogConfig {
        @SerializedName("title")
        public String title;
        @SerializedName("message")
        public String message;

        private DialogConfig() {}

        boolean isValid() {
            if (TextUtils.isEmpty(title)) {
                return false;
            }
            if (TextUtils.isEmpty(message)) {
                return false;
            }
            return true;
        }
    }
}
