/*
 * Puts the ad view carried by a VideoInfo into this row's container and wires the back button
 * through AdClickListener, so taps pass the click aspect before onAdClick runs. Anything other
 * than a VideoInfo with an ad view leaves the row unchanged, including any listener set earlier.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.VideoInfo;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Row that hosts a prebuilt ad view taken from a VideoInfo. A back-button click reports the item
 * through onAction.
 */
public class VideoAdHolder<T> extends ItemHolder<T> {

    private ItemCallback listener;
    private FrameLayout adContainer;
    private ImageView videoBack;

    public VideoAdHolder(View itemView, ItemCallback<T> listener) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.ad_container);
        videoBack = itemView.findViewById(R.id.video_back);
        this.listener = listener;
    }

    @Override
    public void bindData(T obj) {
        if (obj instanceof VideoInfo) {
            bindAd((VideoInfo) obj);
        }
    }

    private void bindAd(VideoInfo item) {
        if (item == null || item.getAdView() == null) {
            return;
        }
        attachAdView(item.getAdView());

        videoBack.setOnClickListener(new AdClickListener(this, item));
    }

    final void onAdClick(final VideoInfo item, View view) {
        if (listener != null) {
            listener.onAction(item);
        }
    }

    private void attachAdView(View view) {
        if (view == null) {
            return;
        }
        // A view can have only one parent, so the ad view is detached from wherever it was shown
        // before. The cast assumes that parent is a FrameLayout.
        ViewParent vp = view.getParent();
        if (vp != null) {
            FrameLayout parent = ((FrameLayout) vp);
            parent.removeView(view);
        }

        if (adContainer != null) {
            // Clearing first leaves only this item's ad in a recycled row. The ad fills the width,
            // wraps its height and is centered.
            adContainer.removeAllViews();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            adContainer.addView(view, layoutParams);
        }
    }

}
