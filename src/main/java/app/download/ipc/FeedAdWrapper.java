/*
 * Adapts a `NativeAdInstance` to the `FeedItem` interface. Click, display and video calls are
 * forwarded unchanged to the wrapped item. One constructor wraps an existing item; the other
 * builds a `FeedAdItem` from raw SDK parts. Only `getMediaKind` adds logic of its own, refining
 * the creative type into a media kind.
 */
package app.download.ipc;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.interfaces.IXAdContainer;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.feeds.IXAdFeedsRequestParameters;

class FeedAdWrapper implements FeedItem {
    NativeAdInstance adItem;

    /**
     * Builds the `FeedAdItem` itself, so callers holding only SDK objects need not create it.
     */
    public FeedAdWrapper(IXAdInstanceInfo instance, NativeAdFetcher loader,
                         IXAdFeedsRequestParameters params, IXAdContainer container) {
        adItem = new FeedAdItem(instance, loader, params, container);
    }

    public FeedAdWrapper(NativeAdInstance adItem) {
        this.adItem = adItem;
    }

    @Override
    public void onClick(View view) {
        adItem.onAdClick(view);
    }

    @Override
    public void onClickDefault(View view) {
        adItem.onAdClickDefault(view);
    }

    @Override
    public void handleClick(final View view, final int reason) {
        adItem.handleClick(view, reason);
    }

    @Override
    public void onAdShown(Context context) {
        adItem.onAdShown(context);
    }

    @Override
    public void handleVideoProgress(Context context, int progress, int duration) {
        adItem.handleVideoProgress(context, progress, duration);
    }

    @Override
    public void onAdViewed(Context context) {
        adItem.onAdViewed(context);
    }

    @Override
    public void startVideo(Context context, int duration) {
        adItem.startVideo(context, duration);
    }

    @Override
    public void onAdClosed(Context context) {
        adItem.onAdStart(context);
    }

    @Override
    public void seekVideo(Context context, int duration) {
        adItem.seekVideo(context, duration);
    }

    @Override
    public String getVideoUrl() {
        return adItem.getVideoUrl();
    }

    @Override
    public int getVideoDuration() {
        return adItem.getVideoDuration();
    }

    @Override
    public MediaKind getMediaKind() {
        // VIDEO maps to VIDEO. NORMAL becomes GIF only when the main picture URL ends with a fixed
        // suffix, and stays NORMAL otherwise. HTML and any other kind fall to NORMAL.
        MediaKind kind = MediaKind.NORMAL;
        switch (adItem.getCreativeType()) {
            case VIDEO:
                kind = MediaKind.VIDEO;
                break;
            case NORMAL:
                String url = adItem.getMainPictureUrl();
                if (url.endsWith(StringCrypto.decryptString(""))) {
                    kind = MediaKind.GIF;
                }
                break;
            default:
                break;
        }
        return kind;
    }

    @Override
    public String getImageUrl() {
        // Uses the main picture directly, unlike `FeedAdItem.getImageUrl`, which prefers the icon.
        return adItem.getMainPictureUrl();
    }

    @Override
    public boolean isDownloadAction() {
        return adItem.isDownloadAction();
    }

    @Override
    public String getAdSign() {
        return adItem.getAdSign();
    }

    @Override
    public String getAdTag() {
        return adItem.getAdTag();
    }
}
