/*
 * Builds and shows a rating dialog in one of two layouts: a star layout with five inflated star
 * views, or a plain feature layout. showRateDialog inflates the layout, applies whichever title,
 * description, image and color overrides are set, wires the click listeners, positions the window,
 * and starts the star animations once the dialog is shown. The listener classes call back into the
 * package-private static methods and read the static listeners. The static fields therefore act as
 * shared configuration that must be set before showRateDialog is called and must stay in place
 * while the dialog is open.
 */
package app.download.ipc;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RateDialog {

    // ========================================= Static Variables =========================================
    static String titleText;
    static int titleTextColor;
    static float titleTextSize;
    static String descriptionText;
    static int descriptionTextColor;
    static float descriptionTextSize;
    static DialogInterface.OnCancelListener cancelListener;
    static String feedbackTag;
    static String feedbackAddress;
    static String feedbackBody;
    static String feedbackSubject;
    /**
     * Defaults to true, so the star layout is used unless starMode is cleared.
     */
    static boolean starMode = true;
    /**
     * -1 means "not set" for this field and the image and background fields below; the layout's
     * own resource is then kept.
     */
    static int starNormalImage = -1;
    static int starHighlightImage = -1;
    static int laterButtonBackground = -1;
    static int starFingerImage = -1;
    /**
     * -1 skips recoloring the rate-button circle when the star animation finishes.
     */
    static int starCircleColor = -1;

    static RateDialogBuilder.OnStarSelectListener starListener;
    static RateDialogBuilder.OnChoiceListener choiceListener;

    public static int prevRateLaterAdOperation;
    static int pendingAction;
    /**
     * Marker value that flags the two fields below as never assigned.
     */
    private static final int UNSET_VALUE = -1234;
    static int unsetDimension = UNSET_VALUE;
    static int unsetOffset = UNSET_VALUE;

    private static final int STAR_COUNT = 5;
    private static final int HALF_SECOND_MS = 500;
    private static final int STAGGER_MS = 300;

    // ========================================= Public Methods - Dialog =========================================
    public static void showRateDialog(final Context context, String feedbackTag) {
        RateDialog.feedbackTag = feedbackTag;

        final Dialog dialog = new Dialog(context, R.style.RateDialog);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringCrypto.decryptString(""));

        // The feature layout is inflated first and then replaced in star mode, so view always ends
        // up holding the layout in use.
        View view = inflater.inflate(R.layout.rate_us_feature_dlg, null);

        LinearLayout starPanel = null;

        if (isStarMode()) {
            view = inflater.inflate(R.layout.rate_us_star_dlg, null);
            view.findViewById(R.id.title);

            ImageView starFingerImg = view.findViewById(R.id.guiding_rate_star_finger);
            setImageIfSet(starFingerImg, starFingerImage);

            Button laterButton = view.findViewById(R.id.guiding_rate_later_btn);
            if (laterButtonBackground != -1) {
                laterButton.setBackgroundResource(laterButtonBackground);
            }

            starPanel = view.findViewById(R.id.guiding_rate_stars_panel);
            // Each of the five stars gets its own inflated view, any custom images, and a
            // RateStarListener carrying its index 0..4. The fingerPanel lookup is repeated for
            // every star, but it returns the same view each time.
            for (int i = 0; i < STAR_COUNT; i++) {
                final View starLayout = LayoutInflater.from(context).
                        inflate(R.layout.guiding_star_layout, null);

                bindStarImages(starLayout);

                starPanel.addView(starLayout, i);

                LinearLayout fingerPanel = view.findViewById(R.id.rate_star_finger);
                starLayout.setOnClickListener(new RateStarListener(i, fingerPanel, starPanel, laterButton));
            }
        }

        TextView tvTitle = view.findViewById(R.id.guiding_rate_dlg_title);
        setTextIfSet(tvTitle, titleText);
        setTextSizeIfSet(tvTitle, titleTextSize);
        setTextColorIfSet(tvTitle, titleTextColor);

        TextView tvDescription = view.findViewById(R.id.guiding_rate_dlg_description);
        if (tvDescription != null) {
            setTextIfSet(tvDescription, descriptionText);
            setTextSizeIfSet(tvDescription, descriptionTextSize);
            setTextColorIfSet(tvDescription, descriptionTextColor);
        }

        final View btnRate;
        if (starPanel != null) {
            // In star mode the rate button sits inside the fifth star (index 4). That button opens
            // the store, while stars 0..3 are handled by their RateStarListener.
            btnRate = starPanel.getChildAt(4).findViewById(R.id.guiding_rate_btn);
        } else {
            btnRate = view.findViewById(R.id.guiding_rate_btn);
        }

        // Uses the same id as laterButton, so in star mode the later button starts the feedback
        // flow.
        final View btnFeedback = view.findViewById(R.id.guiding_rate_later_btn);
        if (btnFeedback != null) {
            final View.OnClickListener btnFeedbackLister = createFeedbackListener(dialog, context);
            btnFeedback.setOnClickListener(btnFeedbackLister);
        }
        if (btnRate != null) {
            final View.OnClickListener btnRateListener = createRateListener(dialog, context);

            btnRate.setOnClickListener(btnRateListener);
        }

        final View dialogView = view;
        dialog.setContentView(view);
        if (null != cancelListener) {
            dialog.setOnCancelListener(cancelListener);
        }
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Star mode anchors the window to the top and moves it down by the offset; the plain
        // layout keeps the default gravity and moves it up by the same amount.
        if (isStarMode()) {
            params.gravity = Gravity.TOP;
            params.y += context.getResources().getDimensionPixelSize(R.dimen.guiding_rate_dlg_height_offset);
        } else {
            params.y -= context.getResources().getDimensionPixelSize(R.dimen.guiding_rate_dlg_height_offset);
        }
        window.setAttributes(params);
        final LinearLayout starsPanel = starPanel;

        // The animations start in onShow so the views are already laid out; the finger placement
        // reads the star panel's left and right bounds.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                startStarAnimations(context, dialogView, starsPanel);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppContext.usage().record(StringCrypto.decryptString(""));
            }
        });

        // If show() throws, the exception is swallowed and the show event is not recorded.
        try {
            dialog.show();
            AppContext.usage().record(StringCrypto.decryptString(""));
        } catch (Exception ignored) {

        }
    }

    /**
     * Each star's highlight view animates in over 300 ms, starting after i*300 ms, so the stars
     * begin at 0, 300, 600, 900 and 1200 ms. The last star's listener starts the looping effects
     * at about 1500 ms. starsPanel is null in the plain layout, but the isStarMode check keeps it
     * from being used there.
     */
    private static void startStarAnimations(final Context context, final View dialogView,
                                            final LinearLayout starsPanel) {
        if (isStarMode()) {
            final StarAnimator animator = new StarAnimator();
            for (int i = 0; i < STAR_COUNT; i++) {
                View p = starsPanel.getChildAt(i);
                View star = p.findViewById(R.id.rate_star_h);

                long duration = Integer.valueOf(STAGGER_MS).longValue();
                Animation starAnimation = animator.animateIn(star, duration,
                        ((i * STAGGER_MS)));
                // only the last star's animation starts the button pulse and the finger hint
                if (i == STAR_COUNT - 1) {
                    starAnimation.setAnimationListener(
                            new Animation.AnimationListener() {
                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    View lastStar = starsPanel.getChildAt(STAR_COUNT - 1);
                                    View btnRate = lastStar.findViewById(R.id.guiding_rate_btn);

                                    // The circle drawable is recolored only when a color was
                                    // configured.
                                    if (starCircleColor != -1) {
                                        GradientDrawable drawable = (GradientDrawable) btnRate.getResources()
                                                .getDrawable(R.drawable.rate_star_circle);
                                        drawable.setColor(starCircleColor);
                                        btnRate.setBackgroundDrawable(drawable);
                                    }
                                    { //animation to highlight the last star
                                        // The pulse fades in over 500 ms and fades out over 500 ms
                                        // starting at 500 ms; both animations repeat forever.
                                        animator.animateIn(btnRate, HALF_SECOND_MS,
                                                0).setRepeatCount(Animation.INFINITE);
                                        animator.animateOut(btnRate, HALF_SECOND_MS,
                                                HALF_SECOND_MS).setRepeatCount(Animation.INFINITE);
                                    }
                                    { //animate finger
                                        final View finger =
                                                dialogView.findViewById(R.id.rate_star_finger);

                                        final View starClusterTemp =
                                                dialogView.findViewById(R.id.guiding_rate_stars_panel);
                                        // Stretches the finger view across the star panel's
                                        // horizontal bounds before it starts bouncing.
                                        finger.layout(starClusterTemp.getLeft(), finger.getTop(), starClusterTemp.getRight(),
                                                finger.getBottom());
                                        float originalFure = 0.0f;
                                        final int deltaY = context.getResources().getDimensionPixelOffset(R.dimen.rate_us_dlg_finger_delta_y);
                                        // anim1 moves the finger up by deltaY and anim2 moves it
                                        // back down. Each takes 500 ms, the second starts 500 ms
                                        // later, and both repeat forever.
                                        TranslateAnimation anim1
                                                = new TranslateAnimation(originalFure, originalFure, originalFure, -deltaY);
                                        TranslateAnimation anim2
                                                = new TranslateAnimation(originalFure, originalFure, -deltaY, originalFure);
                                        anim1.setRepeatCount(Animation.INFINITE);
                                        anim2.setRepeatCount(Animation.INFINITE);
                                        animator.applyAnimation(finger, anim1, HALF_SECOND_MS, 0);
                                        animator.chainAnimation(finger, anim2, HALF_SECOND_MS, HALF_SECOND_MS);
                                    }
                                }

                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                }
            }
        }
    }

    static boolean isStarMode() {
        return starMode;
    }

    // ========================================= Private Methods - Listeners =========================================
    private static View.OnClickListener createRateListener(Dialog dialog, Context context) {
        return new RateNowListener(context, dialog);
    }

    private static View.OnClickListener createFeedbackListener(Dialog dialog, Context context) {
        return new RateFeedbackListener(context, dialog);
    }

    // ========================================= Package-Private Methods - Actions for Listeners =========================================

    static void dismissDialog(Dialog dialog) {
        // Checking isShowing first makes a call on a dialog that is already closed do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Builds the feedback email from the static feedback fields; any field that was never set is
     * passed as null.
     */
    static void sendFeedback(Context context) {
        EmailChooser chooser = new EmailChooser(context, feedbackTag);
        chooser.setAppVersion(feedbackBody);
        chooser.setSubject(feedbackAddress);
        chooser.setExtraContent(feedbackSubject);
        chooser.send();

    }

    public static void openStore(Context context) {
        MarketLauncher.openAppInMarket(context, context.getPackageName());
    }

    /**
     * Unlike the static helpers, this is an instance method, and it uses the clicked view's
     * context.
     */
    final void onRateClick(View view) {
        openStore(view.getContext());
    }

    // ========================================= Private Methods - Utils =========================================

    private static void setTextSizeIfSet(TextView tv, float value) {
        // A size of 0 counts as unset and leaves the layout's size in place; the helpers below
        // treat empty text and color resource 0 the same way.
        if (value != 0) {
            tv.setTextSize(value);
        }
    }

    private static void setTextIfSet(TextView tv, String text) {
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        }
    }

    private static void setTextColorIfSet(TextView tv, @ColorRes int colorRes) {
        // colorRes is a resource id, resolved to a color through the TextView's own context.
        if (colorRes != 0) {
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), colorRes));
        }
    }

    public static void setImageIfSet(ImageView iv, int drawableRes) {
        if (drawableRes != -1) {
            iv.setImageResource(drawableRes);
        }
    }

    /**
     * Both images go through setImageIfSet, so an unset value of -1 keeps the layout's default
     * drawables.
     */
    private static void bindStarImages(View rootView) {
        ImageView normal = rootView.findViewById(R.id.rate_star_normal);
        setImageIfSet(normal, starNormalImage);

        ImageView hover = rootView.findViewById(R.id.rate_star_h);
        setImageIfSet(hover, starHighlightImage);
    }
}
