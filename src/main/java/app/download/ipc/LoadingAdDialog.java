/*
 * Full-screen dialog with a count title, a message, a looping loading icon and an ad slot,
 * reporting taps to an optional Callback2. onCreate finds the views and attaches listener objects
 * built around this dialog. show() binds the ad, holds back the close button for three seconds and
 * restarts the animation. count is the shared state: setCount and refreshCount change it and
 * rewrite the title, and onCountClick reports it.
 */
package app.download.ipc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltedex.business.func.carrack.BBaseMaterialViewCompat;
import com.solberix.tracker.menstrual.cycle.cherry.R;

public class LoadingAdDialog extends Dialog {

    /**
     * Kept even before onCreate: setCount on a dialog not yet shown only stores the value, and
     * onCreate later renders it.
     */
    private int count = 0;
    private TextView countText;
    private ImageView closeButton;
    private ViewGroup clickArea;
    private ImageView dismissIcon;
    private ImageView loadingIcon;
    private BBaseMaterialViewCompat adView;
    private TextView titleText;
    private Callback2 listener;
    private Animation spinAnimation;

    public LoadingAdDialog(@NonNull Context context, Callback2 listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; the framework rejects requestFeature once content has
        // been set.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(getLayoutId(), null);
        setContentView(root);
        // Sets the R.color.ap background and stretches the window to match its parent in both
        // directions.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.ap)));
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleText = root.findViewById(R.id.a4l);
        closeButton = (ImageView) root.findViewById(R.id.nt);
        clickArea = (ViewGroup) root.findViewById(R.id.ea);
        dismissIcon = root.findViewById(R.id.oh);
        dismissIcon = root.findViewById(R.id.oh);
        countText = root.findViewById(R.id.a6c);
        loadingIcon = root.findViewById(R.id.qw);
        adView = root.findViewById(com.eldedor.android.mediation.wrapper.R.id.ad_view);

        closeButton.setOnClickListener(new GetCoinCloseClickListener(this));
        // One instance serves both clickArea and dismissIcon, so a tap on either takes the same
        // path.
        GetCoinSecondaryClickListener clickListener = new GetCoinSecondaryClickListener(this);
        clickArea.setOnClickListener(clickListener);
        dismissIcon.setOnClickListener(clickListener);
        root.findViewById(R.id.eg).setOnClickListener(new GetCoinPrimaryClickListener(this));
        spinAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.p);
        LinearInterpolator interpolator = new LinearInterpolator();
        spinAnimation.setInterpolator(interpolator);
        // Linear interpolation with INFINITE repeat gives an even, unbroken loop with no easing at
        // each restart.
        spinAnimation.setRepeatCount(Animation.INFINITE);

        startLoadingAnimation();
        updateCountText(count);
    }

    final void onCloseClick(View v) {
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    final void onCountClick(View v) {
        if (listener != null) {
            listener.onCountChanged(count);
        }
    }

    /**
     * Dismisses first and then calls onConfirm, so the callback runs with the dialog already
     * closed; with a null listener the dialog just closes.
     */
    final void onConfirmClick(View v) {
        if (this.isShowing()) {
            this.dismiss();
        }

        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setCount(int count) {
        this.count = count;
        updateCountText(count);
    }

    /**
     * titleText stays null until onCreate, so calls before then are skipped. The count is
     * formatted into the R.string.z8 resource.
     */
    private void updateCountText(int count) {
        if (titleText != null) {
            String text = TextFormatter.getStringSafe(R.string.z8, count);
            titleText.setText(text);
        }
    }

    /**
     * Hides the close button and shows it again 3000 ms later, but only if the dialog is still
     * showing, so closing early never makes it reappear. Each show restarts the delay.
     */
    private void showCloseAfterDelay() {
        if (closeButton == null) {
            return;
        }
        closeButton.setVisibility(View.GONE);
        closeButton.postDelayed(() -> {
            if (this.isShowing()) {
                closeButton.setVisibility(View.VISIBLE);
            }
        }, 3 * 1000);
    }

    public void setMessage(String txt) {
        if (countText != null) {
            countText.setText(txt);
        }
    }

    /**
     * Both views are shown or hidden together, and nothing happens before onCreate has found them.
     */
    public void setAdVisible(boolean visible) {
        if (dismissIcon == null || clickArea == null) {
            return;
        }
        clickArea.setVisibility(visible ? View.VISIBLE : View.GONE);
        dismissIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public interface Callback2 {
        void onCountChanged(int count);

        void onConfirm();
    }

    public void startLoadingAnimation() {
        if (spinAnimation != null && loadingIcon != null) {
            loadingIcon.startAnimation(spinAnimation);
        }
    }

    /**
     * Doubles the count and hides the ad area. For example, 5 becomes 10 and the title is
     * rewritten with 10.
     */
    public void refreshCount() {
        setCount(count * 2);
        setAdVisible(false);
    }

    @Override
    public void show() {
        // super.show runs first; on the first show it triggers onCreate, so the views used by the
        // next three calls exist.
        super.show();
        loadAd();
        showCloseAfterDelay();
        startLoadingAnimation();
    }

    private void loadAd() {
        if (adView != null) {
            // The ad is bound only when the layout provided adView and the lookup for 17 returns a
            // positive id; zero or a negative id means no ad is loaded.
            int placementId = AdConfigProvider.AdLoadCallback.getAdPlacement(17);
            if (placementId > 0) {
                AppContext.getAdManager().bindAd(placementId, adView, new SummaryPageLayout());
            }
        }
    }

    private int getLayoutId() {
        return R.layout.kb;
    }
}
