/*
 * Base video ad view that lays out overlay controls around a VideoAdView3 player and updates them
 * as playback moves on. setData reads the skip delay, whether the ad can be skipped at all and the
 * end-card delay from the item. initViews then builds the cover card, the pair of sound toggles,
 * the countdown badge, the ad label, the bottom end card and the skip button. updateCountdown,
 * driven by player progress, counts both delays down once per new whole second to reveal the skip
 * button and the end card. showCompleteState switches to the finished layout, and the static
 * accessors expose fields to helper listener classes.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.download.ipc.StringCrypto;

public class VideoAdView extends BaseAdView {

    public VideoAdView3 player;

    public TextView skipButton;
    public TextView countdownText;
    public ImageView muteButton;
    public ImageView unmuteButton;
    public ConfirmDialog endCardView;

    /**
     * Countdown ticks left before the skip button appears; updateCountdown lowers it once per new
     * second.
     */
    public int skipDelay;
    public boolean skippable = true;
    /**
     * Lowest seconds value shown so far; starting at MAX_VALUE makes the first update always
     * display, and later values display only when they are lower.
     */
    public int lastCountdown = Integer.MAX_VALUE;
    public boolean completed;

    /**
     * Countdown ticks before the end card slides in; a negative value means the card is never
     * added, and zero shows it at once.
     */
    public int endCardDelay;
    public RelativeLayout endCardContainer;

    public AdCardView coverView;
    public AdLabelView adLabel;

    public VideoAdView(@NonNull Context context) {
        super(context);
    }

    /**
     * Skip events reach only listeners that implement VideoAdListener; any other listener is
     * ignored.
     */
    public static void notifySkip(VideoAdView view) {
        AdActionListener listener = view.listener;
        if (listener instanceof VideoAdListener) {
            ((VideoAdListener) listener).onSkip();
        }
    }

    @Override
    public void pause() {
        paused = true;
        if (player != null) {
            player.pause();
        }
    }

    public void initViews() {

        // The cover card starts hidden over a half-transparent black fill; showCompleteState
        // reveals it.
        coverView = new AdCardView(adItem, context, new AdSelectionListener(this));
        coverView.setVisibility(GONE);
        coverView.setBackgroundColor(0x80000000);
        this.addView(coverView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        muteButton = new ImageView(context);
        unmuteButton = new ImageView(context);
        muteButton.setImageBitmap(IconResources.MUTE_ICON.getBitmap());
        unmuteButton.setImageBitmap(IconResources.UNMUTE_ICON.getBitmap());
        // Both toggles share one set of 24dp layout params at the top end, so they sit in the same
        // spot and one is hidden whenever the other shows.
        int unmuteHgt = AdUtils.dpToPx(24, context);
        FrameLayout.LayoutParams unmuteLP = new FrameLayout.LayoutParams(unmuteHgt, unmuteHgt);
        unmuteLP.setMargins(0, AdUtils.dpToPx(22, context), AdUtils.dpToPx(15, context), 0);
        unmuteLP.gravity = Gravity.TOP | Gravity.END;
        this.addView(muteButton, unmuteLP);
        this.addView(unmuteButton, unmuteLP);

        muteButton.setOnClickListener(new ShowPlayerClickListener(this));
        unmuteButton.setOnClickListener(new HidePlayerClickListener(this));

        // When getAutoPlay() returns 1, muteButton is hidden and unmuteButton shown; any other
        // value does the opposite.
        boolean silent = player.getAutoPlay() == 1;
        if (silent) {
            muteButton.setVisibility(GONE);
            unmuteButton.setVisibility(VISIBLE);
        } else {
            muteButton.setVisibility(VISIBLE);
            unmuteButton.setVisibility(GONE);
        }

        // The badge stays hidden until updateCountdown first writes a value into it.
        countdownText = new TextView(context);
        countdownText.setVisibility(GONE);
        GradientDrawable countdownBackground = new GradientDrawable();
        countdownBackground.setShape(GradientDrawable.OVAL);
        countdownBackground.setColor(0x80707070);
        countdownText.setBackground(countdownBackground);
        countdownText.setGravity(Gravity.CENTER);
        countdownText.setTextColor(0x80ffffff);
        countdownText.setTextSize(13);
        FrameLayout.LayoutParams countdownParams = new FrameLayout.LayoutParams(AdUtils.dpToPx(24, context), AdUtils.dpToPx(24, context));
        countdownParams.gravity = Gravity.TOP | Gravity.START;
        countdownParams.setMargins(AdUtils.dpToPx(13, context), AdUtils.dpToPx(22, context), 0, 0);
        this.addView(countdownText, countdownParams);

        // The label sits 8dp from the bottom end corner, and setProgressBottomMargin lifts it when
        // the end card is showing.
        int paddingInPixel = AdUtils.dpToPx(8, context);
        adLabel = new AdLabelView(context);
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        labelParams.gravity = Gravity.BOTTOM | Gravity.END;
        labelParams.setMargins(0, 0, paddingInPixel, paddingInPixel);
        addView(adLabel, labelParams);

        paddingInPixel = AdUtils.dpToPx(10, context);

        // The container is always created, even when it is not added, because updateCountdown and
        // showCompleteState use it either way.
        endCardContainer = new RelativeLayout(context);
        // A negative delay means the end card is not shown at all
        if (endCardDelay >= 0) {
            endCardContainer.setBackgroundColor(0xd8ffffff);
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, AdUtils.dpToPx(80, context));
            containerParams.gravity = Gravity.BOTTOM;
            this.addView(endCardContainer, containerParams);
            // With a positive delay the card starts hidden until updateCountdown reveals it; with
            // zero it shows at once, so the label is raised above its 80dp height now.
            if (endCardDelay > 0) {
                endCardContainer.setVisibility(GONE);
            } else {
                setProgressBottomMargin(AdUtils.dpToPx(80, context));
            }

            endCardContainer.setOnTouchListener(new AdTouchListener(this));
            endCardContainer.setOnClickListener(new SplashClickListener(this));

            // Generated ids let the text column sit between the icon and the button through the
            // RIGHT_OF and LEFT_OF rules below.
            RoundedFrameLayout imgInner = new RoundedFrameLayout(context);
            imgInner.setId(ViewUtils.generateId());
            imgInner.setRadius(AdUtils.getDensity(context) * 5);
            ImageView iconCard = new ImageView(context);
            iconCard.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader iconLoader = new ImageLoader(context);
            iconLoader.imageUrl = adItem.button.iconUrl;
            iconLoader.loadInto(iconCard);
            imgInner.addView(iconCard, new RelativeLayout.LayoutParams(AdUtils.dpToPx(54, context), AdUtils.dpToPx(54, context)));
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            iconParams.leftMargin = paddingInPixel;
            iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            endCardContainer.addView(imgInner, iconParams);


            int buttonPadding = AdUtils.dpToPx(5, context);

            Button installCard = new Button(context);
            installCard.setId(ViewUtils.generateId());
            // The button does not take clicks itself, so taps fall through to the container's
            // click and touch listeners.
            installCard.setClickable(false);
            installCard.setAllCaps(false);
            installCard.setTextColor(0xfffefefe);
            installCard.setText(adItem.button.buttonText);
            installCard.setTextSize(15);
            installCard.setGravity(Gravity.CENTER);
            installCard.setPadding(buttonPadding, 0, buttonPadding, 0);
            installCard.setLines(1);
            installCard.setEllipsize(TextUtils.TruncateAt.END);
            GradientDrawable buttonCanvas = new GradientDrawable();
            buttonCanvas.setCornerRadius(AdUtils.dpToPx(5, context));
            buttonCanvas.setColor(0xff4da05a);
            installCard.setBackground(buttonCanvas);
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(AdUtils.dpToPx(108, context), AdUtils.dpToPx(36, context));
            buttonParams.rightMargin = paddingInPixel;
            buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            endCardContainer.addView(installCard, buttonParams);


            // The text column stretches between the icon and the button; the title and the
            // description each keep to one line and are cut off with an ellipsis at the end.
            LinearLayout textLayout = new LinearLayout(context);
            textLayout.setOrientation(LinearLayout.VERTICAL);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textParams.leftMargin = paddingInPixel;
            textParams.rightMargin = paddingInPixel;
            textParams.addRule(RelativeLayout.CENTER_VERTICAL);
            textParams.addRule(RelativeLayout.RIGHT_OF, imgInner.getId());
            textParams.addRule(RelativeLayout.LEFT_OF, installCard.getId());
            endCardContainer.addView(textLayout, textParams);

            TextView titleCard = new TextView(context);
            titleCard.setTextColor(0xff414141);
            titleCard.setGravity(Gravity.CENTER_VERTICAL);
            titleCard.setText(adItem.button.title);
            titleCard.setLines(1);
            titleCard.setEllipsize(TextUtils.TruncateAt.END);
            titleCard.setTextSize(16);
            textLayout.addView(titleCard, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            TextView descCard = new TextView(context);
            descCard.setTextColor(0xff414141);
            descCard.setGravity(Gravity.CENTER_VERTICAL);
            descCard.setText(adItem.button.description);
            descCard.setLines(1);
            descCard.setEllipsize(TextUtils.TruncateAt.END);
            descCard.setTextSize(12);
            LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            descParams.topMargin = paddingInPixel;
            textLayout.addView(descCard, descParams);
        }

        skipButton = new TextView(context);
        // Any nonzero delay hides the button at first, including -1 for never skippable;
        // updateCountdown brings it back only while skippable is true.
        if (skipDelay != 0)
            skipButton.setVisibility(GONE);
        GradientDrawable skipBackground = new GradientDrawable();
        skipBackground.setCornerRadius(AdUtils.dpToPx(5, context));
        skipBackground.setColor(0x80707070);
        skipButton.setBackground(skipBackground);
        skipButton.setGravity(Gravity.CENTER);
        skipButton.setTextColor(0x80ffffff);
        skipButton.setTextSize(15);
        skipButton.setText(StringCrypto.decode(""));
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(AdUtils.dpToPx(52, context), AdUtils.dpToPx(24, context));
        skipParams.gravity = Gravity.TOP | Gravity.END;
        skipParams.setMargins(0, AdUtils.dpToPx(22, context), AdUtils.dpToPx(46, context), 0);
        this.addView(skipButton, skipParams);

        skipButton.setOnClickListener(new ReplayClickListener(this));

        // The dialog is created here but not shown; other classes reach it through getEndCardView.
        endCardView = new ConfirmDialog(context, new PlayerCallbackAdapter(this));
    }


    /** The touch points of the last tap on the end card, sent with the click urls. */
    public List dataList;

    /** The ad is closed by the user. */
    public void dismiss() {
        notifySkip(this);
    }

    public static void dismiss(VideoAdView view) {
        view.dismiss();
    }

    public void finish() {
        dismiss();
    }

    public boolean getCompleteState() {
        return completed;
    }

    /**
     * Computes whole seconds left as ceil((durTime - playTime) / 1000) and acts only when that
     * value falls below the last one shown, so repeated callbacks within the same second do
     * nothing; for example, 30000 and 12400 give ceil(17.6) = 18.
     */
    public void updateCountdown(int playTime, int durTime) {
        String remaining = String.valueOf((int) Math.ceil((double) (durTime - playTime) / 1000));
        if (Integer.parseInt(remaining) < lastCountdown) {
            lastCountdown = Integer.parseInt(remaining);
            countdownText.setText(remaining);
            countdownText.setVisibility(VISIBLE);
            if (skippable) {
                // The check uses the value before it is decremented, so a skipDelay of 2 shows the
                // button on the third new second, and 0 shows it on the first.
                if (skipDelay-- <= 0 && skipButton.getVisibility() != VISIBLE)
                    skipButton.setVisibility(VISIBLE);
            }
            // The end card follows the same counting rule, and the visibility check keeps it from
            // sliding in more than once; it rises from its own height over 500 ms, and then the ad
            // label is lifted 80dp to clear it.
            if (endCardDelay-- <= 0 && endCardContainer.getVisibility() != VISIBLE) {
                endCardContainer.setVisibility(VISIBLE);
                Animation ent = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0F,
                        Animation.RELATIVE_TO_SELF, 0F,
                        Animation.RELATIVE_TO_SELF, 1F,
                        Animation.RELATIVE_TO_SELF, 0
                );
                ent.setDuration(500);
                endCardContainer.setAnimation(ent);
                setProgressBottomMargin(AdUtils.dpToPx(80, context));
            }
        }
    }

    /**
     * Builds fresh params each time, so the bottom margin is always 8dp plus the given offset and
     * 0 restores the default spot; nothing happens before initViews has created the label.
     */
    public final void setProgressBottomMargin(int bottomMargin) {
        if (adLabel != null) {
            int paddingInPixel = AdUtils.dpToPx(8, context);
            FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            labelParams.gravity = Gravity.BOTTOM | Gravity.END;
            labelParams.setMargins(0, 0, paddingInPixel, bottomMargin + paddingInPixel);
            adLabel.setLayoutParams(labelParams);
        }
    }

    /**
     * Requires initViews to have run, since every overlay view is used here without a null check.
     */
    public void showCompleteState() {

        // getCompleteState reports this flag.
        completed = true;
        muteButton.setVisibility(GONE);
        unmuteButton.setVisibility(GONE);
        // The skip button moves to the 15dp end margin the sound toggles used, since those are now
        // hidden.
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(AdUtils.dpToPx(52, context), AdUtils.dpToPx(24, context));
        skipParams.gravity = Gravity.TOP | Gravity.END;
        skipParams.setMargins(0, AdUtils.dpToPx(22, context), AdUtils.dpToPx(15, context), 0);
        skipButton.setLayoutParams(skipParams);

        Animation ent = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 1F
        );
        ent.setDuration(500);
        // The end card slides down by its own height over 500 ms as it is hidden.
        endCardContainer.setAnimation(ent);
        endCardContainer.setVisibility(GONE);

        setProgressBottomMargin(0);
        countdownText.setVisibility(GONE);
        skipButton.setVisibility(VISIBLE);
        coverView.setVisibility(VISIBLE);

        // The player's placeholder is shown, and its progress bar and play button are hidden, so
        // playback controls disappear behind the cover card.
        player.setPlaceHolderVisibility(true);
        player.getController().setProgressVisibility(false);
        player.getController().setPlayButtonVisibility(false);

    }

    /**
     * Reads item fields only and builds no views, so subclasses call it first and create views
     * afterwards; it requires a non-null button.link, whose skipDelay it reads.
     */
    @Override
    public void setData(@NonNull AdItem item) {
        adItem = item;
        skipDelay = adItem.button.link.skipDelay;
        // -1 is the only value that marks the ad as never skippable.
        skippable = skipDelay != -1;
        // Integer division by 1000 turns the extra into whole countdown ticks, so 4500 becomes 4.
        endCardDelay = adItem.extras.getInt(StringCrypto.decode("")) / 1000;
    }

    public static ImageView getMuteButton(VideoAdView view) {
        return view.muteButton;
    }

    /**
     * Both this and replaceDataList store the given list and return it unchanged.
     */
    public static List assignDataList(VideoAdView view, List list) {
        view.dataList = list;
        return list;
    }

    public static ImageView getUnmuteButton(VideoAdView view) {
        return view.unmuteButton;
    }

    public static List replaceDataList(VideoAdView view, List list) {
        view.dataList = list;
        return list;
    }

    /**
     * getAdItem, getItem, getAdData and getData all return the same adItem field.
     */
    public static AdItem getAdItem(VideoAdView view) {
        return view.adItem;
    }

    public static ConfirmDialog getEndCardView(VideoAdView view) {
        return view.endCardView;
    }

    public static AdItem getItem(VideoAdView view) {
        return view.adItem;
    }

    public static AdItem getAdData(VideoAdView view) {
        return view.adItem;
    }

    public static AdItem getData(VideoAdView view) {
        return view.adItem;
    }

    /**
     * Extra events fire only when the view's listener implements this interface; a plain
     * AdActionListener receives none of them.
     */
    public interface VideoAdListener extends AdActionListener {
        void onVideoComplete();

        void onVideoError();

        void onSkip();
    }
}
