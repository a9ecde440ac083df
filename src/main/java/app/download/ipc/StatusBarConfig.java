package app.download.ipc;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sets a screen's status bar: its colour, whether it is translucent and whether its text and
 * icons are dark. {@code with(activity)...apply()} (or {@code init()}) applies the settings.
 */
public final class StatusBarConfig {
    private final Activity activity;
    private int colorRes;
    private boolean colorSet;
    private Boolean translucent;
    private Boolean darkFont;

    private StatusBarConfig(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarConfig with(Activity activity) {
        return new StatusBarConfig(activity);
    }

    public static StatusBarConfig forActivity(Activity activity) {
        return new StatusBarConfig(activity);
    }

    /** Colours and light status bars need Lollipop and Marshmallow; translucency needs KitKat. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isTranslucentRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Fragment fragment) {
        return getStatusBarHeight(fragment.getContext());
    }

    public StatusBarConfig color(int colorRes) {
        this.colorRes = colorRes;
        this.colorSet = true;
        return this;
    }

    public StatusBarConfig statusBarColor(int colorRes) {
        return color(colorRes);
    }

    public StatusBarConfig setColor(int colorRes) {
        return color(colorRes);
    }

    public StatusBarConfig setStatusBarColor(int colorRes) {
        return color(colorRes);
    }

    public StatusBarConfig translucent(boolean translucent) {
        this.translucent = translucent;
        return this;
    }

    public StatusBarConfig setTranslucent(boolean translucent) {
        return translucent(translucent);
    }

    public StatusBarConfig darkFont(boolean dark) {
        this.darkFont = dark;
        return this;
    }

    public StatusBarConfig statusBarDarkFont(boolean dark) {
        return darkFont(dark);
    }

    public StatusBarConfig darkStatusBarFont(boolean dark) {
        return darkFont(dark);
    }

    public StatusBarConfig darkMode(boolean dark) {
        return darkFont(dark);
    }

    public StatusBarConfig setLightStatusBar(boolean dark) {
        return darkFont(dark);
    }

    public void init() {
        apply();
    }

    public void apply() {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        if (translucent != null && isTranslucentRequired()) {
            if (translucent) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        if (colorSet && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
        if (darkFont != null && isSupported()) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
