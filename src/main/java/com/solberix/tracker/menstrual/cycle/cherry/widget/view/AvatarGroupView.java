package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.RequestManager;

import java.util.List;

/** The faces of those who joined: up to {@link #MAX_AVATARS} small round pictures side by side, overlapping. */
public class AvatarGroupView extends LinearLayout {

    public static final int MAX_AVATARS = 5;

    public AvatarGroupView(Context context) {
        this(context, null);
    }

    public AvatarGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setUrlList(RequestManager requestManager, List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < urls.size() && i < MAX_AVATARS; i++) {
            ImageView avatar = new ImageView(getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                params.leftMargin = -size / 3;
            }
            addView(avatar, params);
            if (requestManager != null) {
                requestManager.load(urls.get(i)).into(avatar);
            }
        }
    }
}
