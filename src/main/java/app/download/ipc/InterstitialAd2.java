package app.download.ipc;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.baidu.mobads.component.XAdView;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.openad.interfaces.event.IOAdEventListener;
import com.baidu.mobads.production.interstitial2.a;
import com.baidu.mobads.production.interstitial2.b;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

public class InterstitialAd2 {
    private final IXAdLogger logger;
    private AdType adType;
    AdListener listener;
    IOAdEventListener eventListener;

    public final static String EMPTY = "";

    a adImpl;

    public InterstitialAd2(Context context, AdType type, String adId) {
        logger = XAdSDKFoundationFacade.getInstance().getAdLogger();
        listener = new AdListenerAdapter(this);
        eventListener = new AdEventAdapter(this);
        XAdView v = new XAdView(context);
        v.setListener(new ViewListenerAdapter(this));
        adType = type;
        if (isGameOrOther()) {
            adImpl = new b(context, v, true, adId);
        } else if (isVideoType()) {
            adImpl = new com.baidu.mobads.production.e.b(context, v, true, adType, adId);
        }
        adImpl.addEventListener(StringCrypto.decryptString(""), eventListener);
        adImpl.addEventListener(StringCrypto.decryptString(""), eventListener);
        adImpl.addEventListener(StringCrypto.decryptString(""), eventListener);
        adImpl.addEventListener(StringCrypto.decryptString(""), eventListener);
        adImpl.addEventListener(StringCrypto.decryptString(""), eventListener);
        adImpl.addEventListener(StringCrypto.decryptString(""), eventListener);

        adImpl.request();
    }

    public InterstitialAd2(Context context, String adId) {
        this(context, AdType.InterstitialGame, adId);
    }

    private boolean isGameOrOther() {
        return adType.getValue() <= AdType.InterstitialOther.getValue() &&
                adType.getValue() >= AdType.InterstitialGame.getValue();

    }

    private boolean isVideoType() {
        return adType.getValue() >= AdType.InterstitialForVideoBeforePlay.getValue() &&
                adType.getValue() <= AdType.InterstitialForVideoPausePlay.getValue();
    }

    public boolean isReady() {
        return adImpl.v();
    }

    public void showAd() {
        adImpl.q();
    }

    public void setSize(int w, int h) {
        adImpl.a(w, h);
    }

    public void setListener(AdListener l) {
        if (l == null) {
            throw new IllegalArgumentException();
        }
        this.listener = l;
    }

    public void showWithActivity(Activity activity) {
        adImpl.a(activity);
    }

    public static void setAppId2(Context context, String appId) {
        XAdSDKFoundationFacade.getInstance().getCommonUtils().setAppId(appId);
    }

    @Deprecated
    public static void initLegacy(Context c, String appId) {
    }

    public void destroy() {
        adImpl.p();
    }

    public void showInLayout(Activity activity, RelativeLayout l) {
        if (activity == null || l == null) {
            throw new IllegalArgumentException();
        }
        adImpl.a(activity, l);
    }

}
