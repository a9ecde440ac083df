package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.drarivel.base.activity.CBaseActivity;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.BaseActivityClickListener;
import app.download.ipc.DelimitedStringList;
import app.download.ipc.StringCrypto;

/**
 * Base of the app's screens. A subclass names its layout in {@link #getLayoutId()}; the base shows it
 * under a title bar (back button, title, right action) unless the subclass asks for a full page through
 * one of {@link #getPageType()}, {@link #getTitleBarType()}, {@link #getBackMode()},
 * {@link #getBackStyle()}, {@link #getTitleMode()}, {@link #getBackType()}, {@link #getToolbarType()}
 * (one title-bar style under seven names).
 * It also keeps the page's name, id and source (the "from" of the intent) for the statistics.
 */
public abstract class BaseActivity extends CBaseActivity {

    public static final String EXTRA_SOURCE = StringCrypto.decryptString("");
    public static final String EXTRA_SESSION_IDS = StringCrypto.decryptString("");
    public static final String EXTRA_PAGE_PATH = StringCrypto.decryptString("");

    private static final long FAST_CLICK_MILLIS = 500L;

    /**
     * Title-bar style (the same under each name): NORMAL_BACK shows the title bar with a back button,
     * the others none.
     */
    public enum PageType { NORMAL_BACK, FULL_PAGE, MAIN_PAGE }

    public enum TitleBarType { NORMAL_BACK, FULL_PAGE, MAIN_PAGE }

    public enum BackMode { NORMAL_BACK, FULL_PAGE, MAIN_PAGE }

    public enum BackStyle { NORMAL_BACK, FULL_PAGE, MAIN_PAGE }

    public enum TitleMode { NORMAL_BACK, FULL_PAGE, MAIN_PAGE }

    public enum BackType { NORMAL_BACK, FULL_PAGE, MAIN_PAGE }

    public enum SmToolbarType { NORMAL_BACK, FULL_PAGE, MAIN_PAGE }

    protected View titleBarView;
    protected TextView titleTextView;
    protected TextView leftButton;
    protected TextView rightButton;
    protected TextView titleRightButton;
    private ViewGroup contentContainer;

    protected String pageName;
    protected String pageId;
    protected String sourceId;

    private final DelimitedStringList pagePath = new DelimitedStringList();
    private long lastClickTime;
    private boolean resumed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = getClass().getSimpleName();
        pageId = pageName;
        Intent intent = getIntent();
        if (intent != null) {
            sourceId = intent.getStringExtra(EXTRA_SOURCE);
            pagePath.parseValues(intent.getStringExtra(EXTRA_PAGE_PATH));
        }
        int layout = getLayoutId();
        if (layout != 0) {
            setContentView(layout);
        }
    }

    /** The screen's layout; 0 when the subclass sets its content itself. */
    protected int getLayoutId() {
        return 0;
    }

    protected PageType getPageType() {
        return null;
    }

    protected TitleBarType getTitleBarType() {
        return null;
    }

    protected BackMode getBackMode() {
        return null;
    }

    protected BackStyle getBackStyle() {
        return null;
    }

    protected TitleMode getTitleMode() {
        return null;
    }

    protected BackType getBackType() {
        return null;
    }

    protected SmToolbarType getToolbarType() {
        return null;
    }

    /** The style the subclass asked for under any of the seven names; NORMAL_BACK when none. */
    private String resolveTitleStyle() {
        Enum<?>[] styles = {getPageType(), getTitleBarType(), getBackMode(), getBackStyle(), getTitleMode(),
                getBackType(), getToolbarType()};
        for (Enum<?> style : styles) {
            if (style != null) {
                return style.name();
            }
        }
        return PageType.NORMAL_BACK.name();
    }

    protected boolean hasTitleBar() {
        return PageType.NORMAL_BACK.name().equals(resolveTitleStyle());
    }

    @Override
    public void setContentView(int layoutResID) {
        if (!hasTitleBar()) {
            super.setContentView(layoutResID);
            return;
        }
        ensureTitleFrame();
        contentContainer.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, contentContainer, true);
    }

    @Override
    public void setContentView(View view) {
        if (!hasTitleBar()) {
            super.setContentView(view);
            return;
        }
        ensureTitleFrame();
        contentContainer.removeAllViews();
        contentContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void ensureTitleFrame() {
        if (contentContainer != null) {
            return;
        }
        super.setContentView(R.layout.base_title_activity);
        titleBarView = findViewById(R.id.base_title_bar);
        titleTextView = (TextView) findViewById(R.id.base_title_text);
        leftButton = (TextView) findViewById(R.id.base_title_back);
        rightButton = (TextView) findViewById(R.id.base_title_right);
        titleRightButton = rightButton;
        contentContainer = (ViewGroup) findViewById(R.id.base_content);
        leftButton.setOnClickListener(new BaseActivityClickListener(this));
    }

    /** The back button of the title bar (BaseActivity$$Lambda$0). */
    public void onActivityViewClick(View view) {
        onNavigateBack();
    }

    /** The title bar's back: closes the screen as the back key does. */
    protected void onNavigateBack() {
        onBackPressed();
    }

    public void setBackClickListener(View.OnClickListener listener) {
        if (leftButton != null) {
            leftButton.setOnClickListener(listener);
        }
    }

    public void setPageTitle(int titleRes) {
        setPageTitle(getString(titleRes));
    }

    public void setPageTitle(CharSequence title) {
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
        setTitle(title);
    }

    public void setTitleRes(int titleRes) {
        setPageTitle(titleRes);
    }

    public void setTitleText(int titleRes) {
        setPageTitle(titleRes);
    }

    public void setTitleText(CharSequence title) {
        setPageTitle(title);
    }

    /** Sets the title bar's left button: a text, or an icon when there is no text. */
    public void setLeftButton(CharSequence text, int iconRes, boolean hidden, View.OnClickListener listener) {
        setupButton(leftButton, text, iconRes, hidden, listener);
    }

    /** Sets the title bar's right action: a text, or an icon when there is no text. */
    public void setRightAction(CharSequence text, Integer iconRes, boolean hidden, View.OnClickListener listener) {
        setupButton(rightButton, text, iconRes == null ? 0 : iconRes, hidden, listener);
    }

    private void setupButton(TextView button, CharSequence text, int iconRes, boolean hidden,
                             View.OnClickListener listener) {
        if (button == null) {
            return;
        }
        button.setVisibility(hidden ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
        } else if (iconRes != 0) {
            button.setText("");
            button.setBackgroundResource(iconRes);
        }
        button.setOnClickListener(listener);
    }

    /** Sets the page's name, id and source for the statistics. */
    public void setPageParams(String name, String id, String source) {
        if (!TextUtils.isEmpty(name)) {
            pageName = name;
        }
        if (!TextUtils.isEmpty(id)) {
            pageId = id;
        }
        if (!TextUtils.isEmpty(source)) {
            sourceId = source;
        }
        putPageParam(StringCrypto.decryptString(""), pageName);
    }

    public void initPageInfo(String name, String id, String source) {
        setPageParams(name, id, source);
    }

    public String getPageName() {
        return pageName == null ? "" : pageName;
    }

    /** Where this screen was opened from. */
    public String getPageSource() {
        return sourceId == null ? "" : sourceId;
    }

    /** The statistics' tags handed over in the intent ({@link #EXTRA_PAGE_PATH}), or an empty list. */
    public List<String> getPageId() {
        List<String> items = pagePath.getItems();
        return items == null ? new ArrayList<String>() : items;
    }

    /** The statistics' values handed over in the intent, or an empty list. */
    public List<String> getPageFrom() {
        List<String> values = pagePath.getValues();
        return values == null ? new ArrayList<String>() : values;
    }

    /** The session ids handed over in the intent (statistics), or an empty list. */
    public List<String> getSessionIds() {
        Intent intent = getIntent();
        ArrayList<String> ids = intent == null ? null : intent.getStringArrayListExtra(EXTRA_SESSION_IDS);
        return ids == null ? new ArrayList<String>() : ids;
    }

    /** True when the previous call was less than half a second ago. */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_MILLIS;
        lastClickTime = now;
        return fast;
    }

    public boolean isPageClosed() {
        return isPageDestroyed();
    }

    public boolean isActivityDestroyed() {
        return isPageDestroyed();
    }

    public boolean isPageFinished() {
        return isPageDestroyed();
    }

    /** A loading dialog in front holds the screen's next step; the base shows none. */
    public boolean isLoadingBlocked() {
        return false;
    }

    /** The screen is resumed and not finishing. */
    public boolean isActive() {
        return resumed && !isFinishing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    public Activity getActivity() {
        return this;
    }

    public Activity getHostActivity() {
        return this;
    }

    public Context getCurrentContext() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public RequestManager getActivityContext() {
        return getRequestManager();
    }

    public RequestManager getCurrentActivity() {
        return getRequestManager();
    }

    public RequestManager getGlideContext() {
        return getRequestManager();
    }

    public RequestManager getGlide() {
        return getRequestManager();
    }
}
