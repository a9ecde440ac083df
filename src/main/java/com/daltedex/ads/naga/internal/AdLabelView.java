/*
 * Draws a small rounded badge. A grey background at half alpha, padded 3dp at the sides and 1dp at
 * top and bottom, holds a single 10sp half-transparent white label whose text comes from
 * StringCrypto. The badge is centred inside this frame.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.download.ipc.StringCrypto;

public class AdLabelView extends FrameLayout {
    public AdLabelView(Context context) {
        super(context);

        int paddingHorizontal = AdUtils.dpToPx(3, context);
        int paddingVertical = AdUtils.dpToPx(1, context);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(AdUtils.dpToPx(3, context));
        drawable.setColor(0x80626262);
        container.setBackground(drawable);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(container, lp);

        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0x80FFFFFF);
        textView.setTextSize(10);
        textView.setText(StringCrypto.decryptString(""));
        // Dropping font padding keeps the badge tight, so the 1dp vertical padding is the visible
        // margin.
        textView.setIncludeFontPadding(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        container.addView(textView, layoutParams);
    }
}
