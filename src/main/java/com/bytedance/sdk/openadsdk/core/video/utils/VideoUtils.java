/*
 * Small helpers for video playback UI: a clamped progress percentage, a two-part time label with
 * zero padding, and switching a view's system UI flags between visible and full-screen by API
 * level.
 */
package com.bytedance.sdk.openadsdk.core.video.utils;

import android.os.Build;
import android.view.View;

import app.download.ipc.StringCrypto;

public class VideoUtils {
    private static final int sdkVersion = Build.VERSION.SDK_INT;

    public static int getProgressPercent(long elapsed, long total) {
        int percent = 0;
        // A total of zero or less yields 0; otherwise, for example, elapsed 30000 and total 120000
        // give 25, and elapsed past total is clamped to 100.
        if (total > 0)
            percent = (int) (((double) elapsed * 1.0 / (double) total) * 100.0D);
        return Math.min(Math.max(0, percent), 100);
    }

    public static String formatTime(long duration) {
        StringBuilder time = new StringBuilder();
        // Minutes are not capped at 60, so 75 minutes prints as 75; 125000 ms gives minutes 2 and
        // seconds 5, printed as 02 and 05 around the separator.
        long minutes = (duration / 60000L);
        // 3600000 is a multiple of 60000, so the first modulo leaves the seconds result unchanged.
        long seconds = (duration % 3600000L % 60000L / 1000L);
        // Values under 10 get a leading 0, and zero prints as 00.
        if (minutes >= 10L)
            time.append(minutes);
        else if (minutes > 0L)
            time.append(0).append(minutes);
        else
            time.append(0).append(0);
        time.append(StringCrypto.decryptString(""));
        if (seconds >= 10L)
            time.append(seconds);
        else if (seconds > 0L)
            time.append(0).append(seconds);
        else
            time.append(0).append(0);
        return time.toString();
    }

    public static void setImmersiveMode(View view, boolean immersive) {
        if (view == null)
            return;
        // true clears all flags back to visible bars; false hides the bars with the fullest flag
        // set the running API level supports.
        if (immersive) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            // IMMERSIVE needs KitKat, so it is only set from that level up.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        } else if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            // On Jelly Bean to pre-KitKat, FULLSCREEN is combined with low profile, without hiding
            // navigation.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }
}
