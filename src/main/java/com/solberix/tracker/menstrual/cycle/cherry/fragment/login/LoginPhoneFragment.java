/*
 * First step of a phone login: collects a phone number, checks it with RegexUtil and requests a
 * verification code before handing off to the next step. onAttach takes a LoginCallback from the
 * host. onNextClick validates the input, sends the code and on success reports step 1 with the
 * number. The view also shows an agreement text with two clickable spans that report through
 * PopupEventReporter. It hides the bottom container when AppPrefs.isUpdateAvailable is true and
 * dims the next button while the input is empty.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment.login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivel.base.fragment.BaseFragment;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.CherryLv1Button;

import app.download.ipc.AppContext;
import app.download.ipc.AppPrefs;
import app.download.ipc.PopupEventReporter;
import app.download.ipc.EventTracker;
import app.download.id.ipc.LoginCallback;
import app.download.ipc.LoginPhoneClickListener;
import app.download.id.ipc.NextClickListener;
import app.download.ipc.PromoTracker;
import app.download.ipc.RegexUtil;
import app.download.ipc.RequestCallback2;
import app.download.ipc.ServiceLocator;
import app.download.ipc.StringCrypto;
import app.download.ipc.ToastAnimator;

public class LoginPhoneFragment extends BaseFragment {

    private LoginCallback callback;
    private EditText phoneInput;
    private View progressView;
    private ViewGroup bottomContainer;
    private CherryLv1Button nextButton;
    /**
     * Receives the agreement link taps: the policy span calls reportClose and the terms span calls
     * reportClick.
     */
    private PopupEventReporter loginHelper;

    public static final LoginPhoneFragment newInstance() {
        return new LoginPhoneFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fs, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginHelper = new PopupEventReporter(getContext(), StringCrypto.decryptString(""));

        // 初始化视图组件
        ImageView backBtn = view.findViewById(R.id.nt);
        phoneInput = view.findViewById(R.id.iq);
        nextButton = view.findViewById(R.id.e7);
        progressView = view.findViewById(R.id.ud);
        bottomContainer = view.findViewById(R.id.s_);

        // 根据更新标志显示/隐藏底部容器
        bottomContainer.setVisibility(AppPrefs.isUpdateAvailable() ?
            View.GONE : View.VISIBLE);

        // 设置协议文本（带链接）
        setupAgreementText(view);

        // 设置返回按钮点击事件
        backBtn.setOnClickListener(new LoginPhoneClickListener(this));

        // 设置下一步按钮点击事件
        nextButton.setOnClickListener(new NextClickListener(this));

        // 输入框焦点监听，用于跟踪用户交互
        phoneInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                PromoTracker.reportFocusEvent(StringCrypto.decryptString(""));
            }
        });

        // 监听文本变化，动态调整按钮透明度
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Alpha only signals state; the button stays clickable and initJoinPoints still
                // validates the number. Example: empty input gives 0.3, one character gives 1.
                nextButton.setAlpha(s != null && s.toString().length() > 0 ? 1f : 0.3f);
            }
        });
    }

    /**
     * Navigates with code 1 only when a host callback is attached.
     */
    public final void onSwitchClick(View v) {
        if (null != callback) {
            callback.onNavigate(1);
        }
    }

    /**
     * Validation and sending run first; the event is reported on every tap, whether the number is
     * valid or not.
     */
    public final void onNextClick(View v) {
        initJoinPoints();
        // 上报下一步点击事件
        EventTracker.reportAlert(StringCrypto.decryptString(""));
    }

    /**
     * 设置协议文本，添加用户协议和隐私政策链接
     */
    private void setupAgreementText(View view) {
        TextView agreement = view.findViewById(R.id.a8x);
        TextView alertTv = view.findViewById(R.id.a77);

        final String policy = getResources().getString(R.string.m3);
        final String terms = getResources().getString(R.string.yr);
        final String fullText = getString(R.string.ys);
        final int linkColor = getResources().getColor(R.color.gp);

        // Spans are placed where the policy and terms strings occur in the full text. If either
        // string is absent, indexOf gives -1 and setSpan throws, so R.string.ys must contain
        // R.string.m3 and R.string.yr word for word.
        int policyIndex = fullText.indexOf(policy);
        int termsIndex = fullText.indexOf(terms);

        SpannableString spString = new SpannableString(fullText);

        // 隐私政策链接
        spString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (null != loginHelper) {
                    loginHelper.reportClose();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the color is set and the parent method is not called, so the default
                // underline of ClickableSpan is not drawn.
                ds.setColor(linkColor);
            }
        }, policyIndex, policyIndex + policy.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // 用户协议链接
        spString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (null != loginHelper) {
                    loginHelper.reportClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(linkColor);
            }
        }, termsIndex, termsIndex + terms.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        agreement.setText(spString);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps on the TextView.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        alertTv.setText(R.string.yu);
    }

    private void initJoinPoints() {
        // The text is read again in onSuccess, so an edit made while the request is running
        // changes the number reported with step 1.
        if (RegexUtil.isMatchingPattern(phoneInput.getText().toString())) {
            setLoading(true);
            ServiceLocator.getInstance().getCameraModule()
                    .sendCode(phoneInput.getText().toString(), new RequestCallback2() {
                        @Override
                        public void onSuccess() {
                            if (!isActiveFragment()) {
                                return;
                            }

                            setLoading(false);

                            if (null != callback) {
                                callback.onStepDone(1, phoneInput.getText().toString());
                            }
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
        } else {
            // An invalid number shows R.string.l3 and sends no request.
            ToastAnimator.showToast(getContext(), getString(R.string.l3), false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof LoginCallback) {
            callback = (LoginCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (null != phoneInput) {
            // Clears the number whenever saved view state is restored; the text watcher then sets
            // the next button's alpha back to 0.3.
            phoneInput.setText("");
        }
    }


    private void setLoading(boolean isLoading) {
        // progressView is bound in onViewCreated, so this must not run before the view exists.
        progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
