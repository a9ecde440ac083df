package com.solberix.tracker.menstrual.cycle.cherry.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs (icon, label, badge). A click on a tab selects it and tells the listeners; the
 * selected tab shows in full colour, the others faded.
 */
public class CommonTabLayout extends FrameLayout {

    /** Told when a tab is clicked: a new tab, or the tab already selected. */
    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }

    /** Told when the selected tab changes. */
    public interface OnCurrentTabChangeListener {
        void onCurrentTabChanged(int oldIndex, int newIndex);
    }

    private static final int BADGE_MAX = 99;

    private final LinearLayout containerView;
    private final List<String> tabNames = new ArrayList<>();
    private final List<Integer> badgeCounts = new ArrayList<>();
    private final List<OnTabSelectListener> tabSelectListeners = new ArrayList<>();
    private OnCurrentTabChangeListener currentTabChangeListener;
    private int currentTab = -1;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        containerView = new LinearLayout(context);
        containerView.setOrientation(LinearLayout.HORIZONTAL);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The row that holds one view per tab. */
    public ViewGroup getContainerView() {
        return containerView;
    }

    public void setTextColors(int textColor, int selectedTextColor) {
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    /** Adds a tab with a label and an icon (0: none). */
    public void addTab(String name, int iconRes) {
        Context context = getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);

        FrameLayout iconFrame = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        int iconSize = dp(24);
        iconFrame.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));

        TextView badge = new TextView(context);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setTextColor(Color.WHITE);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(14));
        badge.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setColor(Color.RED);
        badgeBackground.setCornerRadius(dp(7));
        badge.setBackground(badgeBackground);
        badge.setVisibility(View.GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dp(14), Gravity.TOP | Gravity.RIGHT);
        iconFrame.addView(badge, badgeParams);
        tab.addView(iconFrame, new LinearLayout.LayoutParams(dp(40), dp(28)));

        TextView label = new TextView(context);
        label.setText(name);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setGravity(Gravity.CENTER);
        tab.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tab.setTag(tabNames.size());
        tab.setOnClickListener(new CommonTabLayout$1(this));
        containerView.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        tabNames.add(name);
        badgeCounts.add(0);
        updateTabStyles();
    }

    public void removeAllTabs() {
        containerView.removeAllViews();
        tabNames.clear();
        badgeCounts.clear();
        currentTab = -1;
    }

    public int getTabCount() {
        return tabNames.size();
    }

    /** The label of the tab at {@code position}, or "" when there is none. */
    public String getTabName(int position) {
        return position >= 0 && position < tabNames.size() ? tabNames.get(position) : "";
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Selects a tab without telling the tab-select listeners. */
    public void setCurrentTab(int position) {
        if (position < 0 || position >= tabNames.size() || position == currentTab) {
            return;
        }
        int old = currentTab;
        currentTab = position;
        updateTabStyles();
        if (currentTabChangeListener != null) {
            currentTabChangeListener.onCurrentTabChanged(old, position);
        }
    }

    public void setTabSelected(int position) {
        setCurrentTab(position);
    }

    public void setOnCurrentTabChangeListener(OnCurrentTabChangeListener listener) {
        currentTabChangeListener = listener;
    }

    /** Adds ({@code add} true) or removes a tab-select listener. */
    public void setTabListener(boolean add, OnTabSelectListener listener) {
        if (listener == null) {
            return;
        }
        if (add) {
            if (!tabSelectListeners.contains(listener)) {
                tabSelectListeners.add(listener);
            }
        } else {
            tabSelectListeners.remove(listener);
        }
    }

    /** A click on a tab view (CommonTabLayout$1). */
    void onTabClick(View tab) {
        Object tag = tab.getTag();
        if (!(tag instanceof Integer)) {
            return;
        }
        int position = (Integer) tag;
        boolean reselect = position == currentTab;
        setCurrentTab(position);
        for (OnTabSelectListener listener : new ArrayList<>(tabSelectListeners)) {
            if (reselect) {
                listener.onTabReselect(position);
            } else {
                listener.onTabSelect(position);
            }
        }
    }

    /** Shows a number on the tab's badge; 0 or less shows a dot. */
    public void showBadge(int position, int count) {
        if (position < 0 || position >= badgeCounts.size()) {
            return;
        }
        badgeCounts.set(position, Math.max(count, 0));
        TextView badge = badgeView(position);
        if (badge != null) {
            badge.setText(count <= 0 ? "" : count > BADGE_MAX ? BADGE_MAX + "+" : String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        }
    }

    public void hideBadge(int position) {
        if (position < 0 || position >= badgeCounts.size()) {
            return;
        }
        badgeCounts.set(position, 0);
        TextView badge = badgeView(position);
        if (badge != null) {
            badge.setVisibility(View.GONE);
        }
    }

    public boolean isBadgeShown(int position) {
        TextView badge = badgeView(position);
        return badge != null && badge.getVisibility() == View.VISIBLE;
    }

    /** Lays the badges out again (after their counts changed elsewhere). */
    public void refreshBadges() {
        for (int i = 0; i < badgeCounts.size(); i++) {
            if (isBadgeShown(i)) {
                showBadge(i, badgeCounts.get(i));
            }
        }
    }

    private TextView badgeView(int position) {
        View tab = containerView.getChildAt(position);
        if (!(tab instanceof ViewGroup)) {
            return null;
        }
        View iconFrame = ((ViewGroup) tab).getChildAt(0);
        if (!(iconFrame instanceof ViewGroup)) {
            return null;
        }
        View badge = ((ViewGroup) iconFrame).getChildAt(1);
        return badge instanceof TextView ? (TextView) badge : null;
    }

    private void updateTabStyles() {
        for (int i = 0; i < containerView.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) containerView.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            View iconFrame = tab.getChildAt(0);
            iconFrame.setAlpha(selected ? 1f : 0.45f);
            TextView label = (TextView) tab.getChildAt(1);
            label.setTextColor(selected ? selectedTextColor : textColor);
            label.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            label.setAlpha(selected ? 1f : 0.6f);
        }
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
