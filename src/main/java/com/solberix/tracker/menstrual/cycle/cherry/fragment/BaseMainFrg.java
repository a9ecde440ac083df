package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.app.Activity;

import com.drarivel.base.fragment.BaseFragment;

/**
 * Base of the main screen's tab fragments: turns the pager's visibility changes into
 * {@link #onVisibilityChanged(boolean)} and, when the tab comes into view, {@link #onShow()}.
 */
public class BaseMainFrg extends BaseFragment {

    @Override
    protected void onUserVisibilityChanged(boolean visible) {
        super.onUserVisibilityChanged(visible);
        onVisibilityChanged(visible);
        if (visible) {
            onShow();
        }
    }

    /** The tab came into view (true) or left it (false). */
    protected void onVisibilityChanged(boolean visible) {
    }

    /** The tab came into view. */
    protected void onShow() {
    }

    /** The name the statistics give this tab. */
    protected String getScreenName() {
        return getClass().getSimpleName();
    }

    public String getPageId() {
        return getScreenName();
    }

    /** True while the fragment is active and its view exists. */
    public boolean isViewValid() {
        return isActiveFragment() && getView() != null;
    }

    /** True while the tab is in view and its view exists. */
    public boolean isFragmentVisible() {
        return isUserVisible() && isViewValid();
    }

    /** True while the host activity is alive. */
    public boolean isActivityValid() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing();
    }
}
