/*
 * Shows custom toasts and runs short attention animations on views. Three of the toast helpers end
 * in showToastAt, which inflates a layout, fills its text view and shows it, optionally anchored
 * to the bottom; showStyledToast builds its view in code instead. pulseView animates a view in,
 * waits a second, fades it out and restores its Y. pulseViews runs that sequence over a list one
 * view at a time, calling itself after each fade. The delayed stages check that the fragment is
 * still active before changing a view.
 */
package app.download.ipc;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.IntRange;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.drarivel.base.fragment.BaseFragment;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;

public class ToastAnimator {

    public static void showToastAt(Context context, String toastText, boolean longView, @IntRange(from = 0,
            to = 65535) int y) {
        // A null context ends the call without showing anything.
        if (context == null) return;
        View rootView = View.inflate(context, R.layout.my, null);
        TextView tvToast = (TextView) rootView.findViewById(R.id.a8f);
        tvToast.setText(toastText);
        Toast toast = new Toast(context);
        // A y of 0 keeps the Toast's default position; any other value anchors the toast to the
        // bottom and raises it y pixels.
        if (y != 0) {
            toast.setGravity(Gravity.BOTTOM, 0, y);
        }
        if (longView) {
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.setView(rootView);
        toast.show();
    }

    public static void showToastRes(Context context, @StringRes int toastText, boolean longView) {
        if (context == null) return;
        // Resolves the string resource here; showToast then passes y = 0, so the default position
        // is used.
        showToast(context, context.getResources().getString(toastText), longView);
    }

    public static void showToast(Context context, String toastText, boolean longView) {
        showToastAt(context, toastText, longView, 0);
    }

    /**
     * 平移并显示 View，停留 1 秒后淡出并恢复原来的 Y
     */
    public static void pulseView(int startDi, final View view, final BaseFragment baseFragment) {
        // The starting Y is captured before the animation so the end of the fade can put the view
        // back there.
        final float y = view.getY();
        // Each holder has a single value, so ObjectAnimator animates that property from its
        // current value: the first holder's property goes to startDi and the second's goes to
        // 1.0f.
        PropertyValuesHolder translateY = PropertyValuesHolder.ofFloat(StringCrypto.decryptString(""), startDi);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(StringCrypto.decryptString(""), 1.0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, translateY, alpha);
        objectAnimator.setDuration(500);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the 500 ms move, the view waits 1000 ms and then fades to alpha 0 over 300
                // ms, so one pulse takes about 1.8 s.
                if (view != null)
                    view.postDelayed(() -> {
                        if (view != null && baseFragment.isActiveFragment())
                            view.animate().alpha(0f).setDuration(300).setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Y is restored only while the fragment is active; otherwise
                                    // the view stays at its animated position, faded out.
                                    if (view != null && baseFragment.isActiveFragment())
                                        view.setY(y);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            }).start();
                    }, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        objectAnimator.start();
    }


    /**
     * 依次对列表中的 View 执行动画，每个结束后移除并处理下一个
     */
    public static void pulseViews(final int startDi, final ArrayList<View> views, final BaseFragment baseFragment) {
        if (views == null || views.isEmpty()) return;
        // Only the head of the list is animated, and its Y is recorded so it can be restored after
        // its fade.
        final float y = views.get(0).getY();
        PropertyValuesHolder translateY = PropertyValuesHolder.ofFloat(StringCrypto.decryptString(""), startDi);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(StringCrypto.decryptString(""), 1.0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(views.get(0), translateY, alpha);
        objectAnimator.setDuration(500);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (views.get(0) != null)
                    views.get(0).postDelayed(() -> {
                        if (views.get(0) != null && baseFragment.isActiveFragment())
                            views.get(0).animate().alpha(0f).setDuration(300).setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (views.get(0) != null && baseFragment.isActiveFragment())
                                        views.get(0).setY(y);
                                    // The caller's list is used up: each view is removed after its
                                    // fade, even when the fragment is no longer active. The
                                    // recursive call returns at once on an empty list, which ends
                                    // the chain, so three views pulse one after another at about
                                    // 1.8 s each.
                                    views.remove(0);
                                    pulseViews(startDi, views, baseFragment);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            }).start();
                    }, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        objectAnimator.start();
    }


    public static void showStyledToast(Context context, String text, int weight, int heigh, int text_size, int p, int color) {
        if (context == null) return;
        Toast toast = new Toast(context);
        TextView textView = new TextView(context);
        // p, weight and heigh are dp values converted to pixels through DensityUtils3, while
        // setTextSize reads text_size as sp.
        textView.setPadding(DensityUtils3.dpToPx((float) p), DensityUtils3.dpToPx((float) p), DensityUtils3.dpToPx((float) p), DensityUtils3.dpToPx((float) p));
        textView.setText(text);
        // The value named color goes to setBackgroundResource, so it must be a resource id, not a
        // color int.
        textView.setBackgroundResource(color);
        textView.setTextSize(text_size);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor(StringCrypto.decryptString("")));
        textView.setWidth(DensityUtils3.dpToPx(weight));
        textView.setHeight(DensityUtils3.dpToPx(heigh));
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(textView);
        toast.show();
    }
}
