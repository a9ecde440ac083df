/*
 * Second step of a phone login: shows a prompt built from the phone number, collects a
 * verification code and lets the user ask for a new one after a countdown. The number comes from
 * the ARG_PHONE argument, and onAttach takes a LoginCallback from the host. When the code view
 * reports a complete code, verifyCode shows the progress view and calls LoginManager. On success
 * it posts a login-state event, sets the update flag, clears the code and reports step 2 to the
 * callback. A 60-second CountDownTimer keeps the resend text unclickable until it ends;
 * onResendClick restarts it and sends a new code.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivel.base.fragment.BaseFragment;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.VerificationCodeView;

import app.download.ipc.EventBus;
import app.download.ipc.EventType;
import app.download.ipc.EventTracker;
import app.download.ipc.KeyboardUtils;
import app.download.id.ipc.LoginCallback;
import app.download.ipc.LoginCodeClickListener;
import app.download.ipc.LoginManager;
import app.download.ipc.NetworkUtils4;
import app.download.ipc.RegexUtil;
import app.download.ipc.RequestCallback2;
import app.download.id.ipc.ResendClickListener;
import app.download.ipc.ResultCallback4;
import app.download.ipc.ServiceLocator;
import app.download.ipc.StringCrypto;
import app.download.ipc.TaskFinishRequester;
import app.download.ipc.TextFormatter;
import app.download.ipc.ToastAnimator;
import app.download.ipc.UserSession;
import app.download.ipc.AppPrefs;

public class LoginCodeFragment extends BaseFragment {

    /**
     * Bundle key written by newInstance and read back in onViewCreated for the phone number.
     */
    public final static String ARG_PHONE = StringCrypto.decryptString("");
    private String phoneNumber;
    private View progressView;
    private VerificationCodeView codeView;
    private LoginCallback callback;
    private CountDownTimer resendTimer;

    // 标记验证码是否已输入完成
    private boolean codeSubmitted;

    public static LoginCodeFragment newInstance(String phoneNumber) {
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, phoneNumber);
        LoginCodeFragment fragment = new LoginCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fr, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressView = view.findViewById(R.id.ud);
        // Reset for each new view, so onPause reports partial input again after the view is
        // recreated.
        codeSubmitted = false;

        if (getArguments() != null) {
            phoneNumber = getArguments().getString(ARG_PHONE);
        }

        // 设置验证码提示文本
        TextView codeAlertTv = view.findViewById(R.id.a7t);
        // With a null or empty number the prompt keeps its text from the layout; otherwise the
        // number goes through RegexUtil.replaceMatches before formatting.
        if (!TextUtils.isEmpty(phoneNumber)) {
            String formattedText = TextFormatter.getStringSafe(R.string.vy, RegexUtil.replaceMatches(phoneNumber));
            codeAlertTv.setText(formattedText);
        }

        // 设置返回按钮点击事件
        ImageView backBtn = view.findViewById(R.id.nt);
        backBtn.setOnClickListener(new LoginCodeClickListener(this));

        // 初始化验证码输入完成监听
        codeView = view.findViewById(R.id.fu);
        // codeSubmitted is set before verifying so onPause stops reporting the partial code
        // length; the keyboard is hidden before the request starts.
        codeView.setOnCompleteListener(code -> {
            codeSubmitted = true;
            KeyboardUtils.hideKeyboard(getActivity());

            // 验证验证码
            verifyCode(code);
            EventTracker.reportSession(StringCrypto.decryptString(""));
        });
        codeView.focus();

        // 初始化重发计时器
        final TextView resendTv = view.findViewById(R.id.a7m);
        // Counts 60000 ms in steps of 1000 ms. Each tick shows the whole seconds left, e.g. 42500
        // ms left shows 42, with that number highlighted and the text not clickable. onFinish
        // restores the resend label and makes it clickable.
        resendTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can still arrive after the fragment is no longer active or attached, when
                // getResources would throw, so those ticks are skipped.
                if (!isActiveFragment() || !isAttached()) {
                    return;
                }

                resendTv.setTextColor(getResources().getColor(R.color.g4));
                String resendStr = TextFormatter.getStringSafe(
                    R.string.yx, millisUntilFinished / 1000);
                String secStr = millisUntilFinished / 1000 + StringCrypto.decryptString("");
                Spanned spannable = TextFormatter.highlightWord(resendStr,
                    secStr,
                    StringCrypto.decryptString(""));
                resendTv.setText(spannable);
                resendTv.setClickable(false);
            }

            @Override
            public void onFinish() {
                if (!isActiveFragment() || !isAttached()) {
                    return;
                }

                resendTv.setText(getString(R.string.u2));
                resendTv.setTextColor(getResources().getColor(R.color.go));
                resendTv.setClickable(true);
            }
        };
        // Starts as soon as the view exists, so resend is disabled for the first 60 seconds.
        resendTimer.start();

        // 设置重发按钮点击事件
        resendTv.setOnClickListener(new ResendClickListener(this));
    }

    /**
     * Hides the keyboard and navigates with code 2 only when a host callback is attached.
     */
    public final void onBackClick(View v) {
        if (null != callback) {
            KeyboardUtils.hideKeyboard(getActivity());
            callback.onNavigate(2);
        }
    }

    /**
     * Calling start again on the same timer begins the countdown anew, which makes the resend text
     * unclickable again; resetState then requests a new code.
     */
    public final void onResendClick(View v) {
        // 重启计时器
        if (null != resendTimer) {
            resendTimer.start();
        }

        // 重新发送验证码
        resetState();
        EventTracker.reportAlert(StringCrypto.decryptString(""));
    }

    private void verifyCode(String code) {
        // Any missing input makes it return quietly without showing the progress view.
        if (null == phoneNumber || null == codeView || null == code) {
            return;
        }

        setLoading(true);

        // The entered code is passed as the second argument of loginWithPassword, together with
        // the number from the arguments.
        LoginManager.getInstance().loginWithPassword(phoneNumber,
                code,
                new ResultCallback4<UserSession>() {
                    @Override
                    public void onSuccess(UserSession session) {
                        // Order matters: loading off, login-state event posted, update flag set,
                        // then the code view is cleared and step 2 is reported only if a callback
                        // is still attached; requestTaskFinish(1) runs even when detached.
                        setLoading(false);

                        // 通知登录状态变化
                        EventBus.getInstance().post(EventType.LOGIN_STATE_CHANGED);

                        AppPrefs.setUpdateAvailable(true);

                        if (null != callback) {
                            codeView.clear();
                            callback.onStepDone(2, code);
                        }

                        TaskFinishRequester.requestTaskFinish(1);
                    }

                    @Override
                    public void onError(Exception e) {
                        setLoading(false);
                        // The error outline is shown first, then the connection state picks the
                        // toast: R.string.l4 when online, R.string.c4 when offline.
                        codeView.showError();

                        // 根据网络状态显示不同错误信息
                        if (NetworkUtils4.isOnline(getContext())) {
                            ToastAnimator.showToastRes(getContext(), R.string.l4, false);
                        } else {
                            ToastAnimator.showToastRes(getContext(), R.string.c4, false);
                        }

                        // 上报错误事件
                        EventTracker.reportEventWithExtra(StringCrypto.decryptString(""), "");
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement LoginCallback leaves callback null, so back navigation
        // and step completion do nothing.
        if (context instanceof LoginCallback) {
            callback = (LoginCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so results that arrive after detach do not reach the old activity.
        callback = null;
    }

    /**
     * 设置加载状态
     */
    private void setLoading(boolean isLoading) {
        progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消计时器
        if (null != resendTimer) {
            // Cancelling here stops ticks from running for a fragment that has been destroyed.
            resendTimer.cancel();
        }
    }

    private void resetState() {
        // Without a phone number no code is requested and no progress is shown.
        if (null == phoneNumber) {
            return;
        }

        setLoading(true);

        ServiceLocator.getInstance().getCameraModule().sendCode(phoneNumber, new RequestCallback2() {
            @Override
            public void onSuccess() {
                // The request can finish after the fragment is no longer active, so the views are
                // then left alone.
                if (!isActiveFragment()) {
                    return;
                }

                setLoading(false);
            }

            @Override
            public void onFailure(RequestFailException throwable) {
                if (!isActiveFragment()) {
                    return;
                }

                setLoading(false);
                ToastAnimator.showToastRes(getContext(), R.string.c4, false);
            }
        });
    }

    /**
     * 清除验证码输入内容
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after views restore their saved state, so any restored digits are wiped and entry
        // starts empty.
        if (null != codeView) {
            codeView.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the partial code length only when the user leaves before the code was completed.
        if (null != codeView && !codeSubmitted) {
            EventTracker.reportSession(String.valueOf(codeView.getCurrentCodeLength()));
        }
        KeyboardUtils.hideKeyboard(getActivity());
    }
}
