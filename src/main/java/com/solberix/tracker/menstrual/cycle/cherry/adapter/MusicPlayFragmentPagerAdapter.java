package com.solberix.tracker.menstrual.cycle.cherry.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.MusicPlayControlFrg;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the meditation player, one control page per session. With more than one session the
 * pages go round: page p shows session p % count, and the pager starts far from both ends.
 */
public class MusicPlayFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /** Pages of a round pager (several sessions). */
    public static final int LOOP_PAGES = 10000;

    private final int sessionCount;
    private final List<MusicPlayControlFrg> fragments = new ArrayList<>();
    private int currentIndex;

    public MusicPlayFragmentPagerAdapter(FragmentManager fm, int sessionCount) {
        super(fm);
        this.sessionCount = sessionCount;
    }

    @Override
    public Fragment getItem(int position) {
        return MusicPlayControlFrg.newInstance();
    }

    @Override
    public int getCount() {
        return sessionCount <= 1 ? sessionCount : LOOP_PAGES;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof MusicPlayControlFrg && !fragments.contains(item)) {
            fragments.add((MusicPlayControlFrg) item);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(object);
        super.destroyItem(container, position, object);
    }

    /** The control pages that exist now. */
    public List<MusicPlayControlFrg> getFragments() {
        return new ArrayList<>(fragments);
    }

    /** The session shown: the page's position. */
    public void setCurrentIndex(int position) {
        currentIndex = sessionCount <= 0 ? 0 : position % sessionCount;
    }

}
