package com.solberix.tracker.menstrual.cycle.cherry.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.drarivel.base.fragment.BaseFragmentExt;

import java.util.ArrayList;

/**
 * The pages of the main screen, one fragment per tab, in the order of {@link #TABS}. A page's fragment
 * can be swapped (the calendar tab: period calendar or period-and-pill calendar).
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    public static final String TAB_TODAY = "today";
    public static final String TAB_CALENDAR = "calendar";
    public static final String TAB_ME = "me";

    /** The tabs' names by position. */
    public static final String[] TABS = {TAB_TODAY, TAB_CALENDAR, TAB_ME};

    private final ArrayList<BaseFragmentExt> fragments;
    private final FragmentManager fragmentManager;
    private final long[] itemIds;
    private long nextItemId;

    public MainPagerAdapter(ArrayList<BaseFragmentExt> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
        this.itemIds = new long[Math.max(fragments.size(), TABS.length)];
        for (int i = 0; i < itemIds.length; i++) {
            itemIds[i] = i;
        }
        nextItemId = itemIds.length;
    }

    /** The position of the tab named {@code tab}; the first tab when there is no such tab. */
    public static int indexOf(String tab) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i].equals(tab)) {
                return i;
            }
        }
        return 0;
    }

    /** The name of the tab at {@code position}, or "" when there is none. */
    public String getTabName(int position) {
        return position >= 0 && position < TABS.length ? TABS[position] : "";
    }

    /** The fragment of the tab named {@code tab}, or null. */
    public Fragment getFragment(String tab) {
        int position = indexOf(tab);
        return position < fragments.size() ? fragments.get(position) : null;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return position < itemIds.length ? itemIds[position] : position;
    }

    @Override
    public int getItemPosition(Object object) {
        return fragments.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    /** Puts {@code fragment} in place of the page at {@code position}. */
    public void replaceFragment(int position, BaseFragmentExt fragment) {
        if (position < 0 || position >= fragments.size() || fragment == null) {
            return;
        }
        BaseFragmentExt old = fragments.get(position);
        if (old == fragment) {
            return;
        }
        if (old != null && old.isAdded()) {
            fragmentManager.beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
        fragments.set(position, fragment);
        if (position < itemIds.length) {
            itemIds[position] = nextItemId++;
        }
        notifyDataSetChanged();
    }
}
