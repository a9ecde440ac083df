package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An interstitial ad made of the ad's image, title and action button; a tap on any of them opens
 * the ad's target, and the ad counts as seen once it is on screen.
 */
public class NativeAdView extends BaseAdView {
    public ImageView imageView;
    public TextView titleView;
    public Button actionButton;

    public NativeAdView(@NonNull Context context) {
        super(context);
    }

    public static AdItem getData(NativeAdView view) {
        return view.adItem;
    }

    public static AdItem getDataForView(NativeAdView view) {
        return view.adItem;
    }

    public static AdItem getDataForTracking(NativeAdView view) {
        return view.adItem;
    }

    @Override
    public void setData(@NonNull AdItem item) throws AdException {
        super.setData(item);
        if (adItem.button == null || !URLUtil.isNetworkUrl(adItem.button.imageUrl)) {
            throw new AdException(AdErrorCode.IMAGE_URL_INVALID);
        }
        try {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);

            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader loader = new ImageLoader(context);
            loader.imageUrl = adItem.button.imageUrl;
            loader.loadInto(imageView);
            imageView.setOnClickListener(new OptionAClickListener(this));
            column.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    AdUtils.dpToPx(200, context)));

            titleView = new TextView(context);
            titleView.setText(adItem.button.title);
            titleView.setTextColor(0xFFFFFFFF);
            titleView.setTextSize(16);
            titleView.setGravity(Gravity.CENTER);
            titleView.setOnClickListener(new OptionBClickListener(this));
            column.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            if (!TextUtils.isEmpty(adItem.button.buttonText)) {
                actionButton = new Button(context);
                actionButton.setText(adItem.button.buttonText);
                actionButton.setOnClickListener(new OptionCClickListener(this));
                column.addView(actionButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            setBackgroundColor(0xCC000000);
            addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } catch (Exception e) {
            throw new AdException(AdErrorCode.IMAGE_VIEW_FAILED);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        recordClickLock();
    }

    /** One of the ad's parts was tapped: the ad's target opens. */
    public void onOptionSelected(String url) {
        onAdClick(url);
    }
}
