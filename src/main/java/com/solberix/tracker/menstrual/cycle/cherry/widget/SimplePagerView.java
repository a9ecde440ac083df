package com.solberix.tracker.menstrual.cycle.cherry.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.PagerNextClickListener;
import app.download.ipc.PagerPrevClickListener;
import app.download.ipc.PagerTabClickListener;
import app.download.ipc.SimplePagerClickListener;

/**
 * A small pager: a row of page titles between a previous and a next button, and the current page's view
 * under it. A tap on a title, on previous or on next changes the page (told to the
 * {@link OnPageChangeListener}); a tap on the page is told to the {@link OnPageClickListener}.
 */
public class SimplePagerView extends LinearLayout {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private static final int SELECTED = Color.parseColor("#E5446D");
    private static final int NORMAL = Color.parseColor("#999999");

    private final LinearLayout tabsView;
    private final FrameLayout pageContainer;
    private final List<View> pages = new ArrayList<>();
    private int current;
    private OnPageChangeListener pageChangeListener;
    private OnPageClickListener pageClickListener;

    public SimplePagerView(Context context) {
        this(context, null);
    }

    public SimplePagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = new TextView(context);
        prev.setText("<");
        prev.setPadding(dp(12), dp(8), dp(12), dp(8));
        prev.setOnClickListener(new PagerPrevClickListener(this));
        bar.addView(prev);
        tabsView = new LinearLayout(context);
        tabsView.setGravity(Gravity.CENTER);
        bar.addView(tabsView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView next = new TextView(context);
        next.setText(">");
        next.setPadding(dp(12), dp(8), dp(12), dp(8));
        next.setOnClickListener(new PagerNextClickListener(this));
        bar.addView(next);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pageContainer = new FrameLayout(context);
        pageContainer.setOnClickListener(new SimplePagerClickListener(this));
        addView(pageContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
    }

    /** Adds a page with its title. */
    public void addPage(CharSequence title, View page) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(dp(8), dp(8), dp(8), dp(8));
        tab.setTag(pages.size());
        tab.setOnClickListener(new PagerTabClickListener(this));
        tabsView.addView(tab);
        pages.add(page);
        if (pages.size() == 1) {
            show(0);
        } else {
            updateTabs();
        }
    }

    public int getPageCount() {
        return pages.size();
    }

    public int getCurrentPage() {
        return current;
    }

    public void setCurrentPage(int position) {
        if (position < 0 || position >= pages.size() || position == current && pageContainer.getChildCount() > 0) {
            return;
        }
        show(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    /** SimplePagerView$$Lambda$2: a title was tapped. */
    public void onTabClicked(View view) {
        Object tag = view.getTag();
        if (tag instanceof Integer) {
            setCurrentPage((Integer) tag);
        }
    }

    /** SimplePagerView$$Lambda$3. */
    public void onPrevClicked(View view) {
        setCurrentPage(current - 1);
    }

    /** SimplePagerView$$Lambda$1. */
    public void onNextClicked(View view) {
        setCurrentPage(current + 1);
    }

    /** SimplePagerView$$Lambda$0: the page was tapped. */
    public void onPageClick(View view) {
        if (pageClickListener != null && !pages.isEmpty()) {
            pageClickListener.onPageClick(current);
        }
    }

    private void show(int position) {
        current = position;
        pageContainer.removeAllViews();
        View page = pages.get(position);
        if (page.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) page.getParent()).removeView(page);
        }
        pageContainer.addView(page);
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsView.getChildCount(); i++) {
            TextView tab = (TextView) tabsView.getChildAt(i);
            boolean selected = i == current;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED : NORMAL);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
