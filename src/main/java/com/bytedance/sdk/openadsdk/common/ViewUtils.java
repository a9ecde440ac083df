/*
 * Caches five display values (density, densityDpi, scaled density, screen width and height) in
 * static fields and offers helpers for view size, visibility, margins, touch area, snapshots and
 * fade animations. The cache is filled first from a JSON string held in AppPreferences. If that
 * string is missing, malformed or incomplete, the values come from the context's DisplayMetrics
 * and are then written back as JSON. Every metric getter calls loadDisplayMetrics first, which
 * returns at once when all five values are already non-negative.
 */
package com.bytedance.sdk.openadsdk.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AppPreferences;

import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class ViewUtils {

    /**
     * -1 means not loaded yet; the cache counts as valid only when all five fields are
     * non-negative.
     */
    private static float mDensity = -1;
    private static int mDensityDpi = -1;
    private static float mScaleDensity = -1;
    private static int mScreenWidth = -1;
    private static int mScreenHeight = -1;

    static {
        // Runs at class load with the application context; if that context is null, the fields
        // stay -1 and each getter tries again later.
        loadDisplayMetrics(AppContextHolder.getContext());
    }

    /**
     * A single negative field forces a reload of all five values.
     */
    private static boolean needsMetricsRefresh() {
        return mDensity < 0 || mDensityDpi < 0 || mScaleDensity < 0 || mScreenWidth < 0
                || mScreenHeight < 0;
    }

    /**
     * A null argument falls back to the application context; the method is a no-op once the cache
     * is valid, so values loaded once are not refreshed on later calls.
     */
    public static void loadDisplayMetrics(Context context) {
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        if (context == null) {
            // With no context at all the fields stay -1, and the getters return -1.
            return;
        }
        if (!needsMetricsRefresh()) {
            return;
        }
        AppPreferences store = AppPreferences.getInstance(context);
        String json = store
                .getString(StringCrypto.decryptString(""), null);
        // Every opt call defaults to -1, so a missing key leaves its field negative and triggers
        // the DisplayMetrics fallback below.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                mDensity = Double
                        .valueOf(object.optDouble(StringCrypto.decryptString(""),
                                -1)).floatValue();
                mDensityDpi = object.optInt(StringCrypto.decryptString(""), -1);
                mScaleDensity = Double
                        .valueOf(object.optDouble(StringCrypto.decryptString(""),
                                -1)).floatValue();
                mScreenWidth = object.optInt(StringCrypto.decryptString(""), -1);
                mScreenHeight = object.optInt(StringCrypto.decryptString(""), -1);
            } catch (Throwable ignored) {
                // A parse failure resets all five fields so partly read values are never mixed
                // with system values.
                mDensity = -1;
                mDensityDpi = -1;
                mScaleDensity = -1;
                mScreenWidth = -1;
                mScreenHeight = -1;
            }
        }
        // Reached when the preference is empty, unparsable or missing any key; all five fields are
        // then overwritten together.
        if (needsMetricsRefresh()) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            mDensity = metrics.density;
            mDensityDpi = metrics.densityDpi;
            mScaleDensity = metrics.scaledDensity;
            mScreenWidth = metrics.widthPixels;
            mScreenHeight = metrics.heightPixels;
            // The JSON is only stored when every value read from the system is non-negative.
            if (!needsMetricsRefresh()) {
                try {
                    JSONObject object = new JSONObject();
                    object.put(StringCrypto.decryptString(""), Float.valueOf(mDensity).doubleValue());
                    object.put(StringCrypto.decryptString(""), mDensityDpi);
                    object.put(StringCrypto.decryptString(""), Float.valueOf(mScaleDensity).doubleValue());
                    object.put(StringCrypto.decryptString(""), mScreenWidth);
                    object.put(StringCrypto.decryptString(""), mScreenHeight);
                    // JSON or storage failures are ignored; the in-memory cache is already filled
                    // and stays usable.
                    AppPreferences.getInstance(context).putString(StringCrypto.decryptString(""), object.toString());
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public static float dpToPx(Context context, float dpSize) {
        loadDisplayMetrics(context);
        // The +0.5f rounding offset is added but the result stays a float. For example, 10dp at
        // density 2.0 gives 20.5f, which becomes 20 when a caller truncates it to int.
        return dpSize * getDensity(context) + 0.5f;
    }

    public static int getScreenWidth(Context context) {
        loadDisplayMetrics(context);
        // Returns the width from the first successful load, or -1 if no context was ever
        // available.
        return mScreenWidth;
    }

    public static int getScreenHeight(Context context) {
        loadDisplayMetrics(context);
        return mScreenHeight;
    }

    public static float getDensity(Context context) {
        loadDisplayMetrics(context);
        return mDensity;
    }

    public static int getDensityDpi(Context context) {
        loadDisplayMetrics(context);
        return mDensityDpi;
    }

    /**
     * Expands the touch area for a view.
     */
    public static void expandTouchArea(final View bigView, final int top, final int bottom, final int left, final int right) {
        // getHitRect gives the view's bounds in its parent's coordinates, which is where the
        // delegate is installed. For example, a left edge of 100 with left=20 becomes 80.
        final Rect bounds = new Rect();
        bigView.getHitRect(bounds);
        bounds.top -= top;
        bounds.bottom += bottom;
        bounds.left -= left;
        bounds.right += right;

        ExpandedTouchDelegate delegate = new ExpandedTouchDelegate(bounds, bigView);
        // The parent must be a View. Setting the delegate replaces any touch delegate the parent
        // already had.
        View parent = (View) bigView.getParent();
        parent.setTouchDelegate(delegate);
    }

    @Nullable
    public static int[] getLocationOnScreen(View view) {
        int[] framePos = new int[2];
        // Returns null for a null view and for one that is INVISIBLE or GONE, not only for a
        // missing view.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.getLocationOnScreen(framePos);
            return framePos;
        }
        return null;
    }

    @Nullable
    public static int[] getViewSize(View view) {
        if (view != null) {
            // Width and height come from the last layout pass, so both are 0 before the view has
            // been laid out.
            return new int[]{view.getWidth(), view.getHeight()};
        }
        return null;
    }

    public static void setVisibilitySafe(View view, int visibility) {
        if (view == null) {
            return;
        }
        // Skips the call when nothing would change.
        if (view.getVisibility() == visibility) {
            return;
        }
        // Only VISIBLE, GONE and INVISIBLE are applied; any other int is silently ignored.
        if (isValidVisibility(visibility)) {
            view.setVisibility(visibility);
        }
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void setTextIfNotEmpty(TextView view, CharSequence message) {
        // An empty message leaves the current text in place instead of clearing it.
        if (view == null || TextUtils.isEmpty(message)) {
            return;
        }
        view.setText(message);
    }

    /**
     * Set margin to the specified view.
     *
     * @param left   left margin, -3 keeps the current one
     * @param top    top margin, -3 keeps the current one
     * @param right  right margin, -3 keeps the current one
     * @param bottom bottom margin, -3 keeps the current one
     */
    public static void setMargins(View view, int left, int top, int right,
                                  int bottom) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        // Layout params without margins are left untouched, with no error.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            applyMargins(view, (ViewGroup.MarginLayoutParams) params, left, top,
                    right, bottom);
        }
    }

    private static void applyMargins(View view,
                                     ViewGroup.MarginLayoutParams params, int left, int top,
                                     int right, int bottom) {
        if (view == null || params == null) {
            return;
        }
        // Check if there is any difference to perform changes
        if (params.leftMargin == left && params.topMargin == top
                && params.rightMargin == right && params.bottomMargin == bottom) {
            // Returns early only when all four values already match. Passing -3 for a side whose
            // margin is not -3 does not match here, so the update below still runs.
            return;
        }

        // -3 keeps the current margin. For example, setMargins(v, -3, 10, -3, -3) changes only the
        // top margin, to 10.
        if (left != -3) {
            params.leftMargin = left;
        }
        if (top != -3) {
            params.topMargin = top;
        }
        if (right != -3) {
            params.rightMargin = right;
        }
        if (bottom != -3) {
            params.bottomMargin = bottom;
        }
        // Reassigning the params is what makes the view request a new layout with the changed
        // margins.
        view.setLayoutParams(params);
    }

    public static Bitmap getDrawingCacheBitmap(View view) {
        if (view == null) {
            return null;
        }
        // Destroying the old cache first makes the rebuilt bitmap reflect the current content. The
        // returned bitmap belongs to the view's drawing cache, and caching stays enabled
        // afterwards.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * view fade out
     */
    public static void fadeOut(final View view) {
        if (view == null) {
            return;
        }
        // Animates the named property from 1 to 0 over 800 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringCrypto.decryptString(""), 1f, 0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once the view is hidden, a zero-duration animator sets the property back to 1,
                // so later showing the view does not leave it at 0.
                setVisibilitySafe(view, View.GONE);
                ObjectAnimator.ofFloat(view, StringCrypto.decryptString(""), 0f, 1f)
                        .setDuration(0)
                        .start();
            }
        });
        animator.setDuration(800);
        animator.start();
    }

    /**
     * view fade in
     */
    public static void fadeIn(View view) {
        if (view == null) {
            return;
        }
        // The view is made visible before the 0-to-1 animation starts so that the animation can be
        // seen.
        setVisibilitySafe(view, View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringCrypto.decryptString(""), 0f, 1f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        // The fade in takes 300 ms, shorter than the 800 ms fade out.
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Reads density straight from the context, not from the cache, so the context must be
     * non-null. It rounds to the nearest int; for example, 3dp at density 1.5 gives (int)(4.5 +
     * 0.5) = 5.
     */
    public static int dpToPxInt(Context context, float dpSize) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpSize * density + 0.5f);
    }

    private static boolean isValidVisibility(int visibility) {
        return visibility == View.VISIBLE || visibility == View.GONE ||
                visibility == View.INVISIBLE;
    }
}
