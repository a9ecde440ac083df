package com.solberix.tracker.menstrual.cycle.cherry.fragment;

/**
 * Base class for main fragments that work as a list.
 */
public abstract class MainFrgListBase extends BaseMainFrg {
    public abstract void refreshData();
    public abstract void setCurrentPage(int page);
    public abstract void scrollToTop();
    public abstract void loadData();
    public abstract void setLoading(boolean loading);
    public abstract void onDataChanged();
    public abstract boolean canGoBack();
}
