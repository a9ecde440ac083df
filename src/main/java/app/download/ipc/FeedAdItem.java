/*
 * Wraps one ad instance from the SDK and answers content queries (title, images, video, app info)
 * straight from it. It routes every user or playback action to the shared `NativeAdFetcher`
 * together with the same request parameters. A click on a download ad goes through the request's
 * confirmation policy, which decides among reporting the click at once, setting the Wi-Fi-only
 * flag first, and asking the user in a dialog. After a click is dispatched, a log entry from
 * `createLogInfo` is sent through the view's context. The download decision is made once in the
 * constructor, and only `setDownloadAction` changes it.
 */
package app.download.ipc;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.baidu.mobads.component.AdLogInfo;
import com.baidu.mobads.component.MonitorLogReplaceManager;
import com.baidu.mobads.interfaces.IXAdContainer;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.feeds.IXAdFeedsRequestParameters;
import com.baidu.mobads.interfaces.utils.IXAdConstants;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.baidu.mobads.utils.a;
import com.baidu.mobads.vo.XAdInstanceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class FeedAdItem implements NativeAdInstance {
    private boolean downloadAction = false;
    IXAdInstanceInfo adInstance;
    NativeAdFetcher requester;
    private IXAdContainer adContainer;

    public FeedAdItem(IXAdInstanceInfo instance, NativeAdFetcher loader, IXAdFeedsRequestParameters params, IXAdContainer container) {
        adInstance = instance;
        requester = loader;
        adContainer = container;
        // `downloadAction` becomes true only when the instance's action type equals the SDK's
        // download action type; every other type leaves it false.
        IXAdConstants prodAdConstant = XAdSDKFoundationFacade.getInstance().getAdConstants();
        if (adInstance.getActionType() == prodAdConstant.getActTypeDownload()) {
            downloadAction = true;
        }
        requestParams = params;
    }

    /**
     * Handed with the instance to every fetcher call, and read for the confirmation policy when a
     * download ad is clicked.
     */
    IXAdFeedsRequestParameters requestParams;

    @Override
    public String getAdSign() {
        return StringCrypto.decryptString("");
    }

    @Override
    public String getAdTag() {
        return StringCrypto.decryptString("");
    }

    @Override
    public String getTitle() {
        return adInstance.getTitle();
    }

    @Override
    public String getDescription() {
        return adInstance.getDescription();
    }

    @Override
    public String getImageUrl() {
        String icon = adInstance.getIconUrl();
        // An icon URL that is null or empty falls back to the main picture, so an ad with only a
        // main picture still yields a URL; if both are missing the result may still be null or
        // empty.
        if (icon == null || icon.equals("")) {
            icon = adInstance.getMainPictureUrl();
        }
        return icon;
    }

    @Override
    public String getMainPictureUrl() {
        return adInstance.getMainPictureUrl();
    }

    @Override
    public boolean isDownloadAction() {
        return downloadAction;
    }

    public void setDownloadAction(boolean flag) {
        downloadAction = flag;
    }

    @Override
    public boolean checkDownloadPolicy(Context context) {
        return requester.checkAdAvailable(context, adInstance, requestParams);
    }

    @Override
    public long getAppSize() {
        return adInstance.getAppSize();
    }

    @Override
    public boolean isAppAd() {
        // A missing key reads as 0, so only an explicit value of 1 marks the ad as an app ad; 0, 2
        // or any other number returns false.
        int size = adInstance.getOriginJsonObject().optInt(StringCrypto.decryptString(""), 0);
        return size == 1;
    }

    @Override
    public String getAppPackageName() {
        return adInstance.getAppPackageName();
    }

    @Override
    public List<String> getImageList() {
        List<String> list = null;
        try {
            JSONArray dArray = adInstance.getOriginJsonObject().optJSONArray(StringCrypto.decryptString(""));
            // Returns null, not an empty list, when the array is missing or empty. An exception
            // while copying ends the loop, and the entries read so far are returned.
            if (dArray != null && dArray.length() > 0) {
                list = new ArrayList<String>();
                for (int i = 0; i < dArray.length(); i++) {
                    list.add(dArray.getString(i));
                }
            }
        } catch (Exception e) {
        }
        return list;
    }

    @Override
    public void onAdClick(View view) {
        requester.reportClick(view, adInstance, requestParams);
    }

    @Override
    public void onAdClickDefault(View view) {
        // The default click uses reason -1, the same value `handleVideoDownloadClick` passes.
        handleClick(view, -1);
    }

    @Override
    public void handleClick(final View view, final int reason) {
        // The click is dispatched first; the log entry is sent only when there is a view to supply
        // a context.
        handleClickInternal(view, reason, adInstance);
        if (view != null) {
            AdLogInfo createLogInfo = createLogInfo();
            Context context = view.getContext();
            a.a(context, StringCrypto.decryptString(""), createLogInfo);
        }
    }

    /**
     * Download ads branch on the confirmation policy. 3 clears the Wi-Fi-only flag on
     * `instanceInfo` and reports. 4 sets `adInstance`'s flag from the current network, then
     * reports. 2 always shows the dialog. 1 shows it only on a mobile connection. Any other policy
     * value makes a download click do nothing. Non-download ads are reported at once. The download
     * path calls `view.getContext()`, so `view` must not be null there.
     */
    private void handleClickInternal(final View view, final int reason, IXAdInstanceInfo instanceInfo) {
        if (isDownloadAction()) {
            Context context = view.getContext();
            if (requestParams.getAPPConfirmPolicy() == 3) {
                instanceInfo.setActionOnlyWifi(false);
                requester.reportClickAt(view, instanceInfo, reason, requestParams);
            } else if (requestParams.getAPPConfirmPolicy() == 4) {
                updateWifiOnlyFlag(context);
                requester.reportClickAt(view, instanceInfo, reason, requestParams);
            } else if (requestParams.getAPPConfirmPolicy() == 2) {
                //每次都需要确认
                showDownloadConfirm(view, reason);
            } else if (requestParams.getAPPConfirmPolicy() == 1) {
                //仅wifi下不需要确认，其他情况需要确认
                boolean is3GConnected = XAdSDKFoundationFacade.getInstance().getSystemUtils().is3GConnected(context);

                // Example: under policy 1 on Wi-Fi, `is3GConnected` is false, so no dialog appears
                // and the click is reported with the Wi-Fi-only flag set to true.
                if (is3GConnected) {
                    showDownloadConfirm(view, reason);
                } else {
                    updateWifiOnlyFlag(context);
                    requester.reportClickAt(view, instanceInfo, reason, requestParams);
                }
            }
        } else {
            requester.reportClickAt(view, adInstance, reason, requestParams);
        }
    }

    final void updateWifiOnlyFlag(Context context) {
        // 更新Wifi下下载的配置，在wifi下和2g3g下分别执行不同的处理。
        boolean is3GConnected = XAdSDKFoundationFacade.getInstance().getSystemUtils().is3GConnected(context);
        // The flag is the inverse of `is3GConnected`: false on a mobile connection, true
        // otherwise.
        if (is3GConnected) {
            adInstance.setActionOnlyWifi(false);
        } else {
            adInstance.setActionOnlyWifi(true);
        }
    }

    private void showDownloadConfirm(final View view, final int reason) {
        // The view's context must be able to host an `AlertDialog`. The message puts the ad title
        // between two fixed strings. The positive button hands this item, the context, the view
        // and the click reason to `DownloadConfirmListener`; the negative button gets only this
        // item.
        final Context ctx = view.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setMessage(StringCrypto.decryptString("") + getTitle() + StringCrypto.decryptString(""));
        builder.setTitle(StringCrypto.decryptString(""));
        builder.setPositiveButton(StringCrypto.decryptString(""),
                new DownloadConfirmListener(this, ctx, view, reason));
        builder.setNegativeButton(StringCrypto.decryptString(""),
                new DownloadCancelListener(this));
        builder.create().show();
    }

    @Override
    public void onAdShown(Context context) {
        requester.reportShown(context, adInstance, requestParams);
    }

    @Override
    public void handleVideoProgress(Context context, int progress, int duration) {
        requester.onProgress(context, progress, duration, adInstance);
    }

    @Override
    public void onAdViewed(Context context) {
        requester.reportViewed(context, adInstance, requestParams);
    }

    @Override
    public void startVideo(Context context, int duration) {
        requester.startVideo(context, duration, adInstance, requestParams);
    }

    @Override
    public void seekVideo(Context context, int duration) {
        requester.seekVideo(context, duration, adInstance, requestParams);
    }

    @Override
    public String getVideoUrl() {
        return adInstance.getVideoUrl();
    }

    @Override
    public int getVideoDuration() {
        return adInstance.getVideoDuration();
    }

    @Override
    public CreativeKind getCreativeType() {
        CreativeKind kind = CreativeKind.VIDEO;
        // VIDEO and HTML map to the matching kind; every other creative type, null included,
        // becomes NORMAL.
        if (adInstance.getCreativeType() == IXAdInstanceInfo.CreativeType.VIDEO) {
            kind = CreativeKind.VIDEO;
        } else if (adInstance.getCreativeType() == IXAdInstanceInfo.CreativeType.HTML) {
            kind = CreativeKind.HTML;
        } else {
            kind = CreativeKind.NORMAL;
        }
        return kind;
    }

    @Override
    public String getHtmlSnippet() {
        return adInstance.getHtmlSnippet();
    }

    @Override
    public WebView getAdView() {
        // The container's view is cast, so a container whose view is not a `WebView` makes this
        // throw `ClassCastException`.
        return (WebView) adContainer.getAdView();
    }

    @Override
    public String getCreativeTypeValue() {
        // Same mapping as `getCreativeType`, but returns the kind's value rather than the kind.
        if (adInstance.getCreativeType() == IXAdInstanceInfo.CreativeType.VIDEO) {
            return CreativeKind.VIDEO.getValue();
        } else if (adInstance.getCreativeType() == IXAdInstanceInfo.CreativeType.HTML) {
            return CreativeKind.HTML.getValue();
        } else {
            return CreativeKind.NORMAL.getValue();
        }
    }

    @Override
    public void onAdStart(Context context) {
        requester.reportStart(context, adInstance, requestParams);
    }

    @Override
    public int getMainMaterialWidth() {
        return adInstance.getMainMaterialWidth();
    }

    @Override
    public int getMainMaterialHeight() {
        return adInstance.getMainMaterialHeight();
    }

    @Override
    public String getAppName() {
        return adInstance.getAppName();
    }

    /**
     * 检测视频素材的下载类广告。
     */
    protected boolean isVideoDownloadAd() {
        // 是不是下载类广告？
        int actionType = adInstance.getActionType();
        IXAdInstanceInfo.CreativeType creativeType = adInstance.getCreativeType();
        // All three conditions must hold: the action equals a fixed string, the action type is the
        // download type, and the creative is a video. A download ad with an image creative
        // therefore returns false.
        boolean isVideoDownloadAd = adInstance.getAction().equals(StringCrypto.decryptString("")) &&
                actionType == XAdSDKFoundationFacade.getInstance().getAdConstants()
                        .getActTypeDownload() &&
                creativeType == IXAdInstanceInfo.CreativeType.VIDEO;
        return isVideoDownloadAd;
    }

    protected void handleVideoDownloadClick(final View view) {
        // 不是视频下载类广告，则什么都不做。
        if (!isVideoDownloadAd()) {
            return;
        }

        // 对广告信息进行一次clone，清空其action后再处理点击。
        try {
            // The copy gets an empty action so the stored `adInstance` keeps its own. The cast
            // needs the concrete `XAdInstanceInfo` class, and any failure, including a failed
            // cast, goes to `ErrorReporter2` instead of propagating.
            XAdInstanceInfo clone = (XAdInstanceInfo) ((XAdInstanceInfo) adInstance)
                    .clone();
            clone.setAction("");
            handleClickInternal(view, -1, clone);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }


    }

    public AdLogInfo createLogInfo() {
        // Always returns an entry. The placement id is set only when `requestParams` exists; the
        // query key and video URL are set only when `adInstance` exists.
        AdLogInfo logInfo = new AdLogInfo();
        if (requestParams != null) {
            logInfo.setAdPlaceId(requestParams.getAdPlacementId());
        }
        if (adInstance != null) {
            logInfo.setQk(adInstance.getQueryKey());
            logInfo.setVideoUrl(adInstance.getVideoUrl());
        }
        return logInfo;
    }

    public void sendImpressionLog() {
        // Takes its context from the container, so `adContainer` must have been supplied at
        // construction.
        MonitorLogReplaceManager.sendImpressionLog(adInstance,
                adContainer.getAdContainerContext());
    }

    @Override
    public Map<String, String> getExtraHeaders() {
        // Callers receive null rather than an empty map.
        return null;
    }
}
