package com.gbmx.aw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The app wall entry: a tap opens the app wall screen (AppWallActivity).
 */
public class AppWallView extends FrameLayout {
    public AppWallView(Context context) {
        this(context, null);
    }

    public AppWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new AppWallView$1(this));
    }
}
