/*
 * Video ad view that builds its player inside setData. After the base class has read the item's
 * delays, it checks that the link is a network URL and creates a VideoAdView3 wired to this view's
 * listener and ad request. It adds a PlayerEventListener and places the player full size on a
 * black background, then initViews builds the overlay controls. Failures become AdExceptions whose
 * code depends on whether the item type is 16, and they are rethrown unchecked. All four static
 * getters return the same listener field for PlayerEventListener.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

public class PlayerAdView extends VideoAdView {

    public PlayerAdView(@NonNull Context context) {
        super(context);
    }


    @Override
    public void pause() {
        paused = true;
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void setData(@NonNull AdItem item) {
        try {
            super.setData(item);
            AdLink link = adItem.button.link;
            // A null link, or a URL that is not http or https, is rejected before any view exists;
            // type 16 selects the VIDEO_ codes and every other type the OTHER_VIDEO_ codes.
            if (link == null || !URLUtil.isNetworkUrl(link.url)) {
                throw new AdException(adItem.type == 16 ? AdErrorCode.VIDEO_URL_INVALID : AdErrorCode.OTHER_VIDEO_URL_INVALID);
            }
            try {
                player = new VideoAdView3(context);
                player.setAdStateListener(listener);
                player.setAdSession(adRequest);
                player.setData(adItem);
                // Set after the player has its data, so the player does not begin playback by
                // itself.
                player.autoStart = false;
                player.addListener(new PlayerEventListener(this));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                this.addView(player, params);

                this.setBackgroundColor(0xFF000000);

                // Must follow the player's creation, because initViews reads player.getAutoPlay()
                // to pick which sound toggle to show.
                this.initViews();
            } catch (Exception ex) {
                throw new AdException(adItem.type == 16 ? AdErrorCode.VIDEO_VIEW_FAILED : AdErrorCode.OTHER_VIDEO_VIEW_FAILED);
            }
        } catch (Throwable thrown) {
            // This also catches the AdExceptions thrown above and any error from super.setData,
            // and rethrows each one unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public static AdActionListener getAdListener(PlayerAdView view) {
        return view.listener;
    }

    public static AdActionListener getVideoListener(PlayerAdView view) {
        return view.listener;
    }

    public static AdActionListener getCompleteListener(PlayerAdView view) {
        return view.listener;
    }

    public static AdActionListener getErrorListener(PlayerAdView view) {
        return view.listener;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
