package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Stands only so first-commit files compile: CommunityHotFrg and CommunityNewFrg read its tab and page
 * name, and three click listeners are built for it. This version creates no CommunityFrg.
 */
public class CommunityFrg extends Fragment {

    public static final String SOURCE_PAGE = "community";
    public static String currentTab = SOURCE_PAGE;

    public void handleFeedClick(View view) {
    }

    public void handleClick(View view) {
    }

    public void handleRefreshClick(View view) {
    }
}
