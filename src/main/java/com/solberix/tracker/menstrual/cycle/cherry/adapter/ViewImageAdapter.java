package com.solberix.tracker.menstrual.cycle.cherry.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.ImageFrg;

import java.util.List;

/** The pages of the image viewer: one ImageFrg per image path. */
public class ViewImageAdapter extends FragmentStatePagerAdapter {

    private final List<String> images;

    public ViewImageAdapter(FragmentManager fm, List<String> images) {
        super(fm);
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageFrg.newInstance(images.get(position));
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }
}
