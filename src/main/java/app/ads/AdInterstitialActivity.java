package app.ads;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.daltedex.ads.naga.internal.AdErrorCode;
import com.daltedex.ads.naga.internal.AdEventReporter;
import com.daltedex.ads.naga.internal.AdException;
import com.daltedex.ads.naga.internal.AdListener;
import com.daltedex.ads.naga.internal.AdSession;
import com.daltedex.ads.naga.internal.AdUtils;
import com.daltedex.ads.naga.internal.BaseAdView;
import com.daltedex.ads.naga.internal.InterstitialAdapter;
import com.daltedex.ads.naga.internal.LoadedAd;
import com.daltedex.ads.naga.internal.VideoAdView;

public class AdInterstitialActivity extends AppCompatActivity implements VideoAdView.VideoAdListener, AdListener {
    @Nullable
    public InterstitialAdapter adHolder;

    @Nullable
    public AdSession request;

    @Nullable
    public static AdSession pendingRequest;

    @Nullable
    public BaseAdView adView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        this.request = pendingRequest;
        pendingRequest = null;

        if (this.request != null
                && this.request.metadata != null
                && this.request.adSource instanceof InterstitialAdapter) {
            this.adHolder = (InterstitialAdapter) this.request.adSource;

            this.request.adSource = this;

            try {
                LoadedAd loadedAd = AdUtils.createAdHandler(this, this.request);
                onAdLoaded(loadedAd);
            } catch (AdException e) {
                onAdError(e.error);

                //Ad view failed to be instantiated, report ad event imediately
                AdEventReporter.getInstance().reportAdEvent(100, e.error, request);
            }
        } else {
            final AdErrorCode unknownError = AdErrorCode.UNKNOWN;
            AdEventReporter.getInstance().reportAdEvent(100, unknownError, request);

            finishWithError(unknownError);
        }
    }

    @Override
    public void onAdLoaded(@NonNull LoadedAd handler) {
        adView = (BaseAdView) handler.getView();
        setContentView(adView);
    }

    @Override
    public void onAdError(@NonNull AdErrorCode error) {
        finishWithError(error);
    }

    public void finishWithError(AdErrorCode error) {
        if (adHolder != null) {
            adHolder.onDismiss(error);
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

        if (adView instanceof VideoAdView) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!((VideoAdView) adView).getCompleteState()) {
                    return true;
                }
                onSkip();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onVideoComplete() {
        //Do nothing
    }

    @Override
    public void onVideoError() {
        //Do nothing
    }

    @Override
    public void onSkip() {
        if (adHolder != null && adHolder.adListener != null) {
            adHolder.adListener.onAdDismiss();
        }
        finish();
    }

    @Override
    public void onAdExposed() {
        if (adHolder != null && adHolder.adListener != null) {
            adHolder.adListener.onAdExposed();
        }
    }

    @Override
    public void onAdClicked() {
        if (adHolder != null && adHolder.adListener != null) {
            adHolder.adListener.onAdClicked();
        }
    }

}
