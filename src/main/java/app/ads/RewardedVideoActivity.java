package app.ads;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.daltedex.ads.naga.RewardedVideoAd;
import com.daltedex.ads.naga.internal.AdErrorCode;
import com.daltedex.ads.naga.internal.AdEventReporter;
import com.daltedex.ads.naga.internal.AdException;
import com.daltedex.ads.naga.internal.AdCreative;
import com.daltedex.ads.naga.internal.AdItem;
import com.daltedex.ads.naga.internal.AdListener;
import com.daltedex.ads.naga.internal.AdSession;
import com.daltedex.ads.naga.internal.AdRequestSender;
import com.daltedex.ads.naga.internal.AdUtils;
import com.daltedex.ads.naga.internal.BaseAdView;
import com.daltedex.ads.naga.internal.ListenerHolder;
import com.daltedex.ads.naga.internal.LoadedAd;
import com.daltedex.ads.naga.internal.VideoAdView;

public class RewardedVideoActivity extends AppCompatActivity implements VideoAdView.VideoAdListener, AdListener {

    public static AdSession pendingAd;

    public AdSession adInfo;
    public BaseAdView adView;
    public ListenerHolder adWrapper;

    public RewardedVideoActivity() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        adInfo = pendingAd;
        pendingAd = null;
        if (adInfo == null || adInfo.metadata == null || !(adInfo.adSource instanceof ListenerHolder)) {
            AdEventReporter.getInstance().reportAdEvent(100,
                    AdErrorCode.UNKNOWN, adInfo);
            finishWithError(AdErrorCode.UNKNOWN);
            return;
        }
        adWrapper = (ListenerHolder) adInfo.adSource;
        adInfo.adSource = this;
        try {
            LoadedAd ad = AdUtils.createAdHandler(this, adInfo);
            onAdLoaded(ad);
        } catch (AdException e) {
            onAdError(e.error);
            AdEventReporter.getInstance().reportAdEvent(100,
                    e.error, adInfo);
        }

    }

    @Override
    public void onVideoComplete() {
        if (adWrapper != null && adWrapper.listener != null) {
            adWrapper.listener.onVideoComplete();
        }
        AdRequestSender sender = new AdRequestSender(this, adWrapper);
        AdSession requestInfo = adInfo;
        long timestamp = System.currentTimeMillis();
        if (requestInfo == null || requestInfo.metadata == null) {
            return;
        }
        AdItem item = requestInfo.metadata;
        if (item.button != null) {
            AdCreative button = item.button;
            if (button.rewardCount >= 1) {
                sender.dispatchReward(true, button.rewardName, button.rewardAmount);
                if (button.rewardCount != 1) {
                    return;
                }
            }
            sender.loadAd(requestInfo, timestamp);
        }
    }

    @Override
    public void onVideoError() {
        if (adWrapper != null && adWrapper.listener != null) {
            adWrapper.listener.onVideoError();
        }
    }

    @Override
    public void onSkip() {
        if (adWrapper != null && adWrapper.listener != null) {
            adWrapper.listener.onAdDismiss();
        }
        finish();
    }

    @Override
    public void onAdExposed() {
        if (adWrapper != null && adWrapper.listener != null) {
            adWrapper.listener.onAdExposed();
        }
    }

    @Override
    public void onAdClicked() {
        if (adWrapper != null && adWrapper.listener != null) {
            adWrapper.listener.onAdClicked();
        }
    }

    @Override
    public void onAdLoaded(LoadedAd ad) {
        adView = (BaseAdView) ad.getView();
        setContentView(adView);
    }

    @Override
    public void onAdError(AdErrorCode errorCode) {
        finishWithError(errorCode);
    }

    public void finishWithError(AdErrorCode errorCode) {
        if (adWrapper != null) {
            adWrapper.notifyError(errorCode);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (adView instanceof VideoAdView && keyCode == KeyEvent.KEYCODE_BACK) {
            VideoAdView videoAdView = (VideoAdView) adView;
            if (!videoAdView.getCompleteState()) {
                return true;
            }
            onSkip();
        }
        return super.onKeyDown(keyCode, event);
    }
}
