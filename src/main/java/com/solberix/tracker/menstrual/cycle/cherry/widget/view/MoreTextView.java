package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/**
 * A post's text, cut to {@link #COLLAPSED_LINES} lines with a "more" link when longer; the link (or
 * {@link #expand()}) shows it all. The text view inside has the id R.id.a83.
 */
public class MoreTextView extends LinearLayout {

    public static final int COLLAPSED_LINES = 4;

    public interface OnExpandListener {
        void onExpandChanged(boolean isExpand);
    }

    public interface OnMoreVisibilityListener {
        void onMoreVisibilityChanged(boolean visible);
    }

    private final TextView contentView;
    private final TextView moreView;
    private OnExpandListener expandListener;
    private OnMoreVisibilityListener moreVisibilityListener;
    private boolean expanded;

    public MoreTextView(Context context) {
        this(context, null);
    }

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setId(R.id.a83);
        contentView.setTextColor(Color.parseColor("#222222"));
        contentView.setMaxLines(COLLAPSED_LINES);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        moreView = new TextView(context);
        moreView.setText(R.string.more_text);
        moreView.setTextColor(Color.parseColor("#E5446D"));
        moreView.setVisibility(GONE);
        moreView.setOnClickListener(v -> expand());
        addView(moreView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        contentView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> updateMore());
    }

    public void setListener(OnExpandListener listener) {
        expandListener = listener;
    }

    public void setMoreVisibilityListener(OnMoreVisibilityListener listener) {
        moreVisibilityListener = listener;
    }

    /** Shows the whole text. */
    public void expand() {
        if (expanded) {
            return;
        }
        expanded = true;
        contentView.setMaxLines(Integer.MAX_VALUE);
        setMoreVisible(false);
        if (expandListener != null) {
            expandListener.onExpandChanged(true);
        }
    }

    /** Cuts the text again (a new text was bound). */
    public void refresh() {
        expanded = false;
        contentView.setMaxLines(COLLAPSED_LINES);
        contentView.requestLayout();
        updateMore();
    }

    public boolean isMoreVisible() {
        return moreView.getVisibility() == VISIBLE;
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void updateMore() {
        if (expanded) {
            setMoreVisible(false);
            return;
        }
        Layout layout = contentView.getLayout();
        boolean cut = layout != null && layout.getLineCount() > 0
                && (layout.getLineCount() > COLLAPSED_LINES
                || layout.getEllipsisCount(layout.getLineCount() - 1) > 0
                || layout.getLineEnd(layout.getLineCount() - 1) < contentView.getText().length());
        setMoreVisible(cut);
    }

    private void setMoreVisible(boolean visible) {
        boolean was = isMoreVisible();
        moreView.setVisibility(visible ? VISIBLE : GONE);
        if (was != visible && moreVisibilityListener != null) {
            moreVisibilityListener.onMoreVisibilityChanged(visible);
        }
    }
}
