/*
 * Builds an ad card from an AdItem's button creative. When the creative carries HTML, the card
 * hosts that markup in a full-size TouchDetectorView. Otherwise it assembles a native card with an
 * image, title, description, an optional rating bar and a call-to-action button. Each interactive
 * view gets a CardTouchListener through bindTouch, which records touch points into clickIds before
 * the view's click handling runs. The static accessors let the handler classes read and write
 * clickTime, clickIds and listener. actionType, read from the item's extras, decides whether the
 * whole card or only the inner panel reacts to clicks.
 */
package com.daltedex.ads.naga.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.download.ipc.StringCrypto;

public class AdCardView extends FrameLayout {
    public Context context;
    /**
     * Only read and written through the static getClickTime and setClickTime accessors; nothing in
     * this class assigns it directly.
     */
    public long clickTime;
    /**
     * Overwritten by CardTouchListener on every touch event of a bound view, so it holds only the
     * points of the latest event.
     */
    public List<Integer> clickIds;
    public AdItem adInfo;
    public CardCallback listener;
    /**
     * 0 makes the whole card clickable and 2 only the inner panel; any other value leaves both
     * unclickable, but the native button still reacts. It stays 0 when adInfo is null.
     */
    public int actionType;

    public static long getClickTime(AdCardView adCardView) {
        return adCardView.clickTime;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static long setClickTime(AdCardView adCardView, long clickTime) {
        adCardView.clickTime = clickTime;
        return clickTime;
    }

    public static List setClickIds(AdCardView adCardView, List clickIds) {

        adCardView.clickIds = clickIds;
        return clickIds;
    }

    public static CardCallback getListener(AdCardView adCardView) {
        return adCardView.listener;
    }

    public static List getClickIds(AdCardView adCardView) {
        return adCardView.clickIds;
    }

    /**
     * A null adInfo or a null button creative yields an empty card with no children and no
     * listeners, though context and listener are still stored.
     */
    public AdCardView(AdItem adInfo, @NonNull Context context, CardCallback listener) {
        super(context);
        this.adInfo = adInfo;
        this.context = context;
        this.listener = listener;

        if (this.adInfo == null) {
            return;
        }
        // Read before the button check, so actionType is set even when the item has no button
        // creative.
        actionType = this.adInfo.extras.getInt(StringCrypto.decryptString(""));
        AdCreative button = this.adInfo.button;
        if (button == null) {
            return;
        }
        // Non-empty HTML takes precedence, so the image, title, description, rating and button
        // text are all ignored in that branch.
        if (!TextUtils.isEmpty(button.html)) {
            TouchDetectorView detectView = new TouchDetectorView(this.context);
            bindTouch(detectView);
            detectView.setOnClickDetector(new TickerCallback(this));
            detectView.setWebViewClient(new WebViewUrlHandler(this));
            // Integer.MIN_VALUE is 0x80000000 in ARGB, a half-transparent black backdrop behind
            // the HTML.
            detectView.setBackgroundColor(Integer.MIN_VALUE);
            detectView.clickIfEnabled(true);
            detectView.setVerticalScrollBarEnabled(false);
            detectView.setHorizontalScrollBarEnabled(false);
            detectView.loadDataWithBaseURL("", this.adInfo.button.html, StringCrypto.decryptString(""), StringCrypto.decryptString(""), "");
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            addView(detectView, lp);
        } else {
            LinearLayout layout = new LinearLayout(this.context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(AdUtils.dpToPx(5, this.context));
            // Alpha 0xC4 is 196 of 255, so the white panel is about 77% opaque.
            drawable.setColor(0xC4FFFFFF);
            layout.setBackground(drawable);
            // The panel takes the full screen width reported by AdUtils, not this view's own
            // width.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AdUtils.getScreenWidth(this.context), FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            addView(layout, params);
            if (actionType == 0) {
                bindTouch(this);
                setOnClickListener(new ClickListener(this));
            } else if (actionType == 2) {
                bindTouch(layout);
                layout.setOnClickListener(new AdClickListener(this));
            }

            RoundedFrameLayout imageFrame = new RoundedFrameLayout(this.context);
            // 10 times the density gives 10dp in pixels; for example, density 3 yields a 30px
            // radius.
            imageFrame.setRadius(10 * AdUtils.getDensity(this.context));
            ImageView imageView = new ImageView(this.context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader imageLoader = new ImageLoader(this.context);
            imageLoader.imageUrl = this.adInfo.button.image;
            imageLoader.loadInto(imageView);
            imageFrame.addView(imageView, new FrameLayout.LayoutParams(AdUtils.dpToPx(80, this.context), AdUtils.dpToPx(80, this.context)));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = AdUtils.dpToPx(32, this.context);
            layout.addView(imageFrame, lp);


            TextView titleView = new TextView(this.context);
            titleView.setTextColor(0xFF424242);
            titleView.setTextSize(25);
            titleView.setText(this.adInfo.button.title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setMaxLines(1);
            titleView.setEllipsize(TextUtils.TruncateAt.END);

            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = AdUtils.dpToPx(32, this.context);
            lp.leftMargin = AdUtils.dpToPx(10, this.context);
            lp.rightMargin = AdUtils.dpToPx(10, this.context);
            layout.addView(titleView, lp);


            TextView descView = new TextView(this.context);
            descView.setTextColor(0xFF414141);
            descView.setTextSize(15);
            descView.setText(this.adInfo.button.description);
            descView.setGravity(Gravity.TOP);
            descView.setMaxLines(2);
            // setLines(2) reserves two lines even for a short description, so the panel height
            // does not depend on the text length.
            descView.setLines(2);
            descView.setEllipsize(TextUtils.TruncateAt.END);

            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = AdUtils.dpToPx(18, this.context);
            lp.leftMargin = AdUtils.dpToPx(10, this.context);
            lp.rightMargin = AdUtils.dpToPx(10, this.context);
            layout.addView(descView, lp);

            // A rating of zero or below adds no bar, and the button follows the description
            // directly.
            if (this.adInfo.button.rating > 0) {
                RatingBar ratingBar = new RatingBar(this.context);
                ratingBar.setRating(this.adInfo.button.rating);
                ratingBar.setTint(0xFFFFBB50);
                lp = new LinearLayout.LayoutParams(AdUtils.dpToPx(160, this.context), AdUtils.dpToPx(28, this.context));
                lp.topMargin = AdUtils.dpToPx(20, this.context);
                layout.addView(ratingBar, lp);
            }


            Button button1 = new Button(this.context);
            button1.setAllCaps(false);
            button1.setTextColor(0xFFFEFEFE);
            button1.setText(this.adInfo.button.buttonText);
            button1.setTextSize(22);
            button1.setGravity(Gravity.CENTER);
            button1.setMaxLines(1);
            button1.setEllipsize(TextUtils.TruncateAt.END);
            button1.setPadding(AdUtils.dpToPx(8, this.context), 0, AdUtils.dpToPx(8, this.context), 0);
            drawable = new GradientDrawable();
            drawable.setCornerRadius(AdUtils.dpToPx(10, this.context));
            drawable.setColor(0xFF4DA05A);
            button1.setBackground(drawable);
            lp = new LinearLayout.LayoutParams(AdUtils.dpToPx(240, this.context), AdUtils.dpToPx(50, this.context));
            lp.topMargin = AdUtils.dpToPx(32, this.context);
            lp.bottomMargin = AdUtils.dpToPx(56, this.context);
            layout.addView(button1, lp);
            // The button is bound and clickable in every actionType case, unlike the card and the
            // panel.
            bindTouch(button1);
            button1.setOnClickListener(new CardClickListener(this));
        }
    }

    /**
     * Sets rather than adds the listener, so it replaces any earlier OnTouchListener on the view.
     * The listener returns false, so the view's normal click handling still follows.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindTouch(View view) {
        view.setOnTouchListener(new CardTouchListener(this));
    }



    public interface CardCallback {
        void onSelected(String target, List<Integer> playlist);
    }

}
