/*
 * Converts between pixels, dp and sp using display metrics, reads screen size from the default
 * display, and works out navigation bar presence and height. getNavigationBarHeight returns a size
 * only when hasNavigationBar agrees. hasNavigationBar takes a default from a system boolean
 * resource and lets a system property read by getSystemProperty override it. Several lookups use
 * reflection or resource identifiers named by decoded strings.
 */
package app.download.ipc;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DisplayUtil {
    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for positive values; for example, 100 px
        // at density 3 is 33.33 + 0.5, which gives 33.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // For example, 10 dp at density 2.75 is 27.5 + 0.5, which gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Converts Scale-independent Pixels to Pixels
     */
    public static float spToPx(Context context, float scaledPx) {
        // No rounding is applied; the result stays a float.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return scaledDensity * scaledPx;
    }

    public static int getScreenWidth(Context context){
        WindowManager wm = (WindowManager) context
                .getSystemService(StringCrypto.decryptString(""));

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context){
        WindowManager wm = (WindowManager) context
                .getSystemService(StringCrypto.decryptString(""));

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        return dm.heightPixels;
    }

    public static float getScreenHeightDp(Context context) {
        return DisplayUtil.pxToDp(context, getScreenHeight(context));
    }

    public static boolean isSmallScreen(Context context) {
        // Screens shorter than 640 dp count as small.
        return getScreenHeightDp(context) < 640;
    }

    public static int dipIntToPixels(Context context, int dipValue) {
        Resources r = context.getResources();
        // Same half-up rounding as dpToPx, but done through TypedValue.
        int px = (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dipValue, r.getDisplayMetrics()) + 0.5f);

        return px;
    }

    public static int getInternalDimenPixelSize(Context context) {
        int result = 0;
        try {
            // Loads a class by decoded name, instantiates it, reads a public field as a resource
            // id and returns that dimension; any failure is reported and 0 is returned.
            Class<?> c = Class.forName(StringCrypto.decryptString(""));
            Object obj = c.newInstance();
            Field field = c.getField(StringCrypto.decryptString(""));
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            ErrorReporter2.report(e1);
        }

        return result;
    }

    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        if(hasNavigationBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            // getIdentifier returns 0 when no such resource exists, so only positive ids are read.
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }

        return result;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        if (id != 0) {
            // The resource value is the default; one decoded property value forces false and
            // another forces true, while any other value, including null, keeps the default.
            boolean hasNav = res.getBoolean(id);

            String sNavBarOverride = getSystemProperty();
            if (StringCrypto.decryptString("").equals(sNavBarOverride)) {
                hasNav = false;
            } else if (StringCrypto.decryptString("").equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // Check for keys
            // Without the resource, a navigation bar is assumed exactly when the device has no
            // permanent menu key.
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            return !hasMenuKey;
        }
    }

    private static String getSystemProperty() {
        String ret = null;
        // Below KITKAT no property is read, and null means no override; any Throwable during
        // reflection also yields null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> c = Class.forName(StringCrypto.decryptString(""));
                Method method = c.getDeclaredMethod(StringCrypto.decryptString(""), String.class);
                method.setAccessible(true);
                // A static method is invoked, hence the null receiver, with a single decoded
                // string argument.
                ret = (String) method.invoke(null, StringCrypto.decryptString(""));
            } catch (Throwable e) {
            }
        }
        return ret;
    }
}
