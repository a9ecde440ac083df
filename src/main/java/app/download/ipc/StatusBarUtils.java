/*
 * Sets up the status bar for the running API level. On 21 and above the bar is colored directly
 * and spaceView is hidden. On 19 and 20 the bar is made translucent and spaceView is shown in its
 * place, painted in the primary color. Below 19 both flags are cleared and spaceView is hidden.
 * The other helpers set a color, make the bar translucent, lay content out full screen, or report
 * the bar's height.
 */
package app.download.ipc;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {
    /**
     * Picks the status bar handling for the running API level; spaceView must not be null.
     */
    public static void setStatusBarTransparent(Activity activity, View spaceView) {

        // A null spaceView is rejected up front because the KitKat path calls setBackgroundColor
        // on it before its own null check.
        if (spaceView == null) {
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTransparentLollipop(activity, spaceView);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTransparentKitKat(activity, spaceView);
        } else {
            hideStatusBar(activity, spaceView);
        }

    }

    @TargetApi(21)
    public static void setTransparentLollipop(Activity activity, View spaceView) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared, and the draws-system-bar-backgrounds flag set, for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.c_colorPrimaryDark));

        if (spaceView != null) {
            // The window paints the bar itself here, so the placeholder view is not needed.
            spaceView.setVisibility(View.GONE);
        }
    }

    @TargetApi(19)
    public static void setTransparentKitKat(Activity activity, View spaceView) {
        Window window = activity.getWindow();
        // With a translucent bar, content draws behind it; the visible spaceView fills that area
        // and fits system windows so it takes the bar's inset.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        spaceView.setBackgroundColor(activity.getResources().getColor(R.color.c_colorPrimary));

        if (spaceView != null) {
            spaceView.setVisibility(View.VISIBLE);
            ViewCompat.setFitsSystemWindows(spaceView, true);
        }
    }

    public static void hideStatusBar(Activity activity, View spaceView) {

        Window window = activity.getWindow();

        // Only clears the two bar flags; no fullscreen flag is set, so the bar stays visible with
        // its default look.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (spaceView != null) {
            spaceView.setVisibility(View.GONE);
        }
    }


    public static int getStatusBarHeight(Context context) {
        int result;
        // A resource id of 0 means the system dimension was not found; the fallback is 24dp
        // converted to pixels by DimensionUtils.
        int resourceId = context.getResources().getIdentifier(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            result = DimensionUtils.dipToPx(context, 24.0F);
        }
        return result;
    }

    @TargetApi(21)
    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    @TargetApi(19)
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @TargetApi(21)
    public static void setFullscreenStatusBar(Window window) {
        // Clears the translucent status and navigation flags, then uses LAYOUT_FULLSCREEN with
        // LAYOUT_STABLE so content extends under the status bar with stable insets, while the bar
        // itself is painted transparent.
        int flagTrans = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        window.clearFlags(flagTrans);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

}
