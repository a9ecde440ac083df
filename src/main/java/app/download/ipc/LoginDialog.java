package app.download.ipc;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class LoginDialog extends Dialog {
    private Activity activity;
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;
    private boolean autoLogin;
    private LoadingDialog loadingDialog;

    private View toastView;
    private static final String EMPTY = "";
    private LoginCallback callback;

    public LoginDialog(Activity activity, boolean autoLogin) {
        this(activity);
        this.activity = activity;
        this.autoLogin = autoLogin;
        setupViews();
    }

    public LoginDialog(android.support.v4.app.Fragment fragment, boolean autoLogin) {
        this(fragment.getActivity(), autoLogin);
        this.supportFragment = fragment;
    }

    public LoginDialog(Fragment fragment, boolean autoLogin) {
        this(fragment.getActivity(), autoLogin);
        this.fragment = fragment;
    }

    private LoginDialog(Context context) {
        this(context, AppResources.Styles.Community_LoginDialog_Theme);
    }

    private LoginDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void setupViews() {

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = (int) (DimensionUtils.getScreenWidth(AppHolder.getApplication()) * 0.8);
        this.getWindow().setAttributes(params);

        setContentView(AppResources.LayoutIds.c_login_dialog);

        findViewById(AppResources.Ids.btn_act_login_fb).setOnClickListener(new LoginClickListener(this));
        findViewById(AppResources.Ids.btn_act_login_cancel).setOnClickListener(new CancelClickListener(this));

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onCancel2();
                }
                AppHolder.getCache().put(StringCrypto.decryptString(""), AppHolder.getCache().getValue());
            }
        });

        initListeners();
    }

    final void onLoginClick(View view) {
        AppHolder.getCache().put(StringCrypto.decryptString(""), AppHolder.getCache().getValue());
        autoLogin();
    }

    final void onCancelClick(View view) {
        dismiss();
        if (callback != null) {
            callback.onCancel2();
        }
        AppHolder.getCache().put(StringCrypto.decryptString(""), AppHolder.getCache().getValue());
    }

    private void autoLogin() {
    }

    private void onLoginFailed() {
        MainThread.getInstance().runOnMain(() ->
                Toast.makeText(AppHolder.getApplication(), AppHolder.getApplication().getString(AppResources.StringIds.c_login_failed), Toast.LENGTH_SHORT).show());

        if (callback != null) {
            callback.onFailure();
        }

        dismiss();
    }

    private void onLoginSuccess() {
        MainThread.getInstance().runOnMain(this::showSuccessToast);

        if (callback != null) {
            callback.onSuccess();
        }

        dismiss();
    }

    private void showSuccessToast() {

        if (toastView == null) {
            toastView = LayoutInflater.from(AppHolder.getApplication()).inflate(AppResources.LayoutIds.c_login_success_toast, null);
        }

        Toast toast = new Toast(AppHolder.getApplication());
        toast.setView(toastView);
        toast.setGravity(0x77, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    private void initListeners() {
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void show() {
        super.show();

        AppHolder.getCache().put(StringCrypto.decryptString(""), AppHolder.getCache().getValue());

        if (autoLogin) {
            autoLogin();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        hideLoading();
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setCancelable(false);
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void onResult(Credential credential) {
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    public void setToastView(View toastView) {
        this.toastView = toastView;
    }

    private void openHelpPage() {
        LogUtils2.verbose(EMPTY + StringCrypto.decryptString(""));
    }

    public static class Builder {
        private Activity activity;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        private boolean autoLogin = false;
        private String title;
        private String content;
        private String buttonText;
        private int buttonIcon = -1;
        private String toastTips;
        private int toastIcon = -1;
        private LoginCallback callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder(android.support.v4.app.Fragment fragment) {
            this.supportFragment = fragment;
        }

        public Builder setAutoLogin(boolean autoLogin) {
            this.autoLogin = autoLogin;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setButtonIcon(@DrawableRes int iconId) {
            this.buttonIcon = iconId;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setToastTips(String toastTips) {
            this.toastTips = toastTips;
            return this;
        }


        public Builder setToastIcon(@DrawableRes int iconId) {
            this.toastIcon = iconId;
            return this;
        }

        public Builder setCallback(LoginCallback callback) {
            this.callback = callback;
            return this;
        }

        public LoginDialog build() {

            LoginDialog loginDialog;
            if (supportFragment != null)
                loginDialog = new LoginDialog(supportFragment, autoLogin);
            else if (fragment != null)
                loginDialog = new LoginDialog(fragment, autoLogin);
            else
                loginDialog = new LoginDialog(activity, autoLogin);
            if (title != null) {
                TextView titleTv = (TextView) loginDialog.findViewById(AppResources.Ids.login_dialog_title_tv);
                titleTv.setText(title);
            }

            if (content != null) {
                TextView contentTv = (TextView) loginDialog.findViewById(AppResources.Ids.login_dialog_content_tv);
                contentTv.setText(content);
            }

            TextView fbButton = (TextView) loginDialog.findViewById(AppResources.Ids.btn_act_login_fb);
            if (buttonText != null) {
                fbButton.setText(buttonText);
            }

            if (buttonIcon != -1) {
                Drawable leftDraw = AppHolder.getApplication().getResources().getDrawable(buttonIcon);
                leftDraw.setBounds(0, 0, leftDraw.getMinimumWidth(), leftDraw.getMinimumHeight());
                fbButton.setCompoundDrawables(leftDraw, null, null, null);
            }

            View toastView = LayoutInflater.from(AppHolder.getApplication()).inflate(AppResources.LayoutIds.c_login_success_toast, null);

            if (toastIcon != -1) {
                ImageView toastIconIv = (ImageView) toastView.findViewById(AppResources.Ids.success_toast_iv);
                toastIconIv.setImageResource(toastIcon);
            }

            if (toastTips != null) {
                TextView toastTipsTv = (TextView) toastView.findViewById(AppResources.Ids.success_toast_tips_tv);
                toastTipsTv.setText(toastTips);
            }

            loginDialog.setToastView(toastView);

            if (callback != null) {
                loginDialog.setCallback(callback);
            }

            return loginDialog;
        }
    }

    public interface LoginCallback {
        void onSuccess();

        void onCancel2();

        void onFailure();
    }
}
