// Stands in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.CommonUtil: small screen helpers.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;

public class CommonUtil {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
