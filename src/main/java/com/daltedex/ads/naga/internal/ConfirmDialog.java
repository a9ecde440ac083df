/*
 * Builds a small confirmation dialog entirely in code, with no layout resource. onCreate makes a
 * white rounded card 277 by 115 dp. A message area fills the top of the card, and cancel and
 * confirm buttons sit along the bottom, split by a 1 dp divider. Cancel goes to
 * DialogCloseListener, and confirm goes to DismissClickListener, which reaches the caller's
 * callback through getListener. The back key and outside taps are switched off, so a click handler
 * has to close it.
 */
package com.daltedex.ads.naga.internal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.download.ipc.StringCrypto;

public class ConfirmDialog extends Dialog {
    public DialogCallback listener;
    public Context context;

    public ConfirmDialog(@NonNull Context context, DialogCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView below; Android throws if a window feature is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // A transparent window background lets the rounded corners of rlRoot show through in
            // place of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // All sizes go through AdUtils.dpToPx, so they are given in dp.
        final int radius10 = AdUtils.dpToPx(10.0F, context);
        int width277 = AdUtils.dpToPx(277.0F, context);
        int height115 = AdUtils.dpToPx(115.0F, context);
        // The two 138 dp buttons plus the 1 dp divider add up to exactly the 277 dp card width.
        int width138 = AdUtils.dpToPx(138.0F, context);
        int height34 = AdUtils.dpToPx(34.0F, context);
        final RelativeLayout rlRoot = new RelativeLayout(context);
        GradientDrawable rootDrawable = new GradientDrawable();
        rootDrawable.setCornerRadius(radius10);
        rootDrawable.setColor(Color.WHITE);
        rlRoot.setBackground(rootDrawable);
        setContentView(rlRoot, new ViewGroup.LayoutParams(width277, height115));
        int descWidth = AdUtils.dpToPx(277.0F, context);
        // The 81 dp message area plus the 34 dp button row equals the 115 dp card height, so the
        // two rows meet without overlapping.
        int height81 = AdUtils.dpToPx(81.0F, context);
        TextView tvDesc = new TextView(context);
        tvDesc.setTextColor(0xff4d5769);
        tvDesc.setTextSize(16.0F);
        tvDesc.setText(StringCrypto.decryptString(""));
        tvDesc.setGravity(Gravity.CENTER);
        GradientDrawable descDrawable = new GradientDrawable();
        // The radii come in pairs in this order: top-left, top-right, bottom-right, bottom-left.
        // Only the top corners are rounded here, to match the card.
        descDrawable.setCornerRadii(new float[]{radius10, radius10,
                radius10, radius10, 0, 0, 0, 0});
        tvDesc.setBackground(descDrawable);
        rlRoot.addView(tvDesc, new RelativeLayout.LayoutParams
                (descWidth, height81));
        TextView tvCancel = new TextView(context);
        tvCancel.setTextColor(0xff141517);
        tvCancel.setTextSize(16.0F);
        tvCancel.setText(StringCrypto.decryptString(""));
        tvCancel.setGravity(Gravity.CENTER);
        GradientDrawable cancelDrawable = new GradientDrawable();
        cancelDrawable.setColor(0xffced9e0);
        // Only the last pair, bottom-left, is rounded, because cancel sits in the card's
        // bottom-left corner.
        cancelDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, radius10, radius10});
        tvCancel.setBackground(cancelDrawable);
        RelativeLayout.LayoutParams
                cancelParams = new RelativeLayout.LayoutParams
                (width138, height34);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlRoot.addView(tvCancel, cancelParams);
        int width1 = AdUtils.dpToPx(1.0F, context);
        TextView tvSeparator = new TextView(context);
        tvSeparator.setBackgroundColor(0xffa7b6c0);
        RelativeLayout.LayoutParams
                separatorParams = new RelativeLayout.LayoutParams
                (width1, height34);
        // Centred in 277 dp, the 1 dp divider starts at 138 dp and fills the gap between the
        // buttons exactly.
        separatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        separatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlRoot.addView(tvSeparator, separatorParams);
        TextView tvConfirm = new TextView(context);
        tvConfirm.setTextColor(0xff254785);
        tvConfirm.setTextSize(16.0F);
        tvConfirm.setText(StringCrypto.decryptString(""));
        tvConfirm.setGravity(Gravity.CENTER);
        GradientDrawable confirmDrawable = new GradientDrawable();
        confirmDrawable.setColor(0xffced9e0);
        // The third pair, bottom-right, is rounded for the button in the bottom-right corner.
        confirmDrawable.setCornerRadii(new float[]{0, 0, 0, 0, radius10, radius10, 0, 0});
        tvConfirm.setBackground(confirmDrawable);
        RelativeLayout.LayoutParams
                confirmParams = new RelativeLayout.LayoutParams
                (width138, height34);
        confirmParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        confirmParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlRoot.addView(tvConfirm, confirmParams);
        // The two buttons use different listeners. Confirm also dismisses the callback's window.
        tvCancel.setOnClickListener(new DialogCloseListener(this));
        tvConfirm.setOnClickListener(new DismissClickListener(this));
        // With both turned off, the dialog stays until a button handler dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Gives the click listeners access to the listener field; the result is null when none was
     * passed.
     */
    public static DialogCallback getListener(ConfirmDialog dialog) {
        return dialog.listener;
    }

    /**
     * Has no methods. DismissClickListener casts it to PlayerCallbackAdapter, so a callback passed
     * to a dialog whose confirm button can be clicked must be that type.
     */
    public interface DialogCallback {
    }
}
