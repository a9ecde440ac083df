package com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.coin;

/** Title-bar style of a screen (BaseActivity#getToolbarType): NORMAL_BACK shows the title bar, the others none. */
public enum SmToolbarType {
    NORMAL_BACK,
    FULL_PAGE,
    MAIN_PAGE
}
