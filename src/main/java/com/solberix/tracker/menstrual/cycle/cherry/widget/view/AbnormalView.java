package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.AbnormalViewClickListener;

/**
 * The page shown instead of a list that could not be shown: no content (type 0), no network (1) or a
 * failed load (2). For 1 and 2 its button asks the {@link OnRefreshListener} to load again; for 0 the
 * page shows the text and the button's word and action given by
 * {@link #setNoContent(String, String, View.OnClickListener)}.
 */
public class AbnormalView extends LinearLayout {

    public static final int TYPE_NO_CONTENT = 0;
    public static final int TYPE_NO_NETWORK = 1;
    public static final int TYPE_SERVER_ERROR = 2;

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final TextView firstTitleView;
    private final TextView messageView;
    private final Button actionButton;
    private OnRefreshListener refreshListener;
    private View.OnClickListener noContentListener;
    private String noContentText;
    private String noContentAction;
    private int type = TYPE_NO_CONTENT;

    public AbnormalView(Context context) {
        this(context, null);
    }

    public AbnormalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbnormalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = dp(24);
        setPadding(padding, padding, padding, padding);

        firstTitleView = new TextView(context);
        firstTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        firstTitleView.setTextColor(Color.parseColor("#222222"));
        firstTitleView.setGravity(Gravity.CENTER);
        firstTitleView.setVisibility(GONE);
        addView(firstTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setTextColor(Color.parseColor("#888888"));
        messageView.setGravity(Gravity.CENTER);
        LayoutParams messageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp(8);
        addView(messageView, messageParams);

        actionButton = new Button(context);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = dp(16);
        addView(actionButton, buttonParams);
        actionButton.setOnClickListener(new AbnormalViewClickListener(this));

        setType(TYPE_NO_CONTENT);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Shows the page of {@code type}: 0 no content, 1 no network, 2 failed load. */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case TYPE_NO_NETWORK:
                messageView.setText(R.string.abnormal_no_network);
                showAction(getContext().getString(R.string.abnormal_retry));
                break;
            case TYPE_SERVER_ERROR:
                messageView.setText(R.string.abnormal_load_failed);
                showAction(getContext().getString(R.string.abnormal_retry));
                break;
            default:
                messageView.setText(TextUtils.isEmpty(noContentText)
                        ? getContext().getString(R.string.abnormal_no_content) : noContentText);
                showAction(noContentAction);
                break;
        }
    }

    public int getType() {
        return type;
    }

    public void setState(int type) {
        setType(type);
    }

    public void setMode(int type) {
        setType(type);
    }

    public void setStatus(int type) {
        setType(type);
    }

    public void showType(int type) {
        setType(type);
    }

    /** The no-content page's text, and its button's word and action (no word: no button). */
    public void setNoContent(String text, String action, View.OnClickListener listener) {
        noContentText = text;
        noContentAction = action;
        noContentListener = listener;
        if (type == TYPE_NO_CONTENT) {
            setType(TYPE_NO_CONTENT);
        }
    }

    /** A heading above the text. */
    public void setTvFirstTitle(int titleRes) {
        firstTitleView.setText(titleRes);
        firstTitleView.setVisibility(VISIBLE);
    }

    private void showAction(String word) {
        if (TextUtils.isEmpty(word)) {
            actionButton.setVisibility(GONE);
        } else {
            actionButton.setText(word);
            actionButton.setVisibility(VISIBLE);
        }
    }

    /** The button (AbnormalView$$Lambda$0): load again, or the no-content action. */
    public void handleClick(View view) {
        if (type == TYPE_NO_CONTENT) {
            if (noContentListener != null) {
                noContentListener.onClick(view);
            }
        } else if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
