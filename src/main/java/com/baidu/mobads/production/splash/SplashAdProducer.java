/*
 * Drives a splash ad slot from request to display. The constructor fills a SplashRequestInfo with
 * size, place id and the action types the app supports; request records timing and sends it, and
 * performRequest adds the static splash flag and index to the product attributes before the
 * network call. When the base producer reports a load, handleAdLoaded sends the collected timing
 * values as stats and, unless cancel was called, starts the ad and raises an event. For 3D splash
 * creatives prepareResources fetches or reuses a local file, and onFileReady stores its path and
 * signals readiness, with DownloadObserver handling the asynchronous download.
 */
package com.baidu.mobads.production.splash;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.baidu.mobads.constants.LoadTiming;
import com.baidu.mobads.event.AdEvent;
import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.interfaces.IXAdContainer;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdRequestInfo;
import com.baidu.mobads.interfaces.IXAdResponseInfo;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.interfaces.utils.IXAdURIUitls;
import com.baidu.mobads.openad.database.FileDownloader;
import com.baidu.mobads.openad.interfaces.download.IOAdDownloader;
import com.baidu.mobads.openad.network.RequestConfig;
import com.baidu.mobads.production.AdProducer;
import com.baidu.mobads.production.RequestRunner;
import com.baidu.mobads.stats.StatsReporter;
import com.baidu.mobads.utils.AdConstants;
import com.baidu.mobads.utils.PackageUtils;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.baidu.mobads.vo.AdProdInfo;
import com.baidu.mobads.vo.BaseRequestInfo;
import com.baidu.mobads.vo.XAdInstanceInfo;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class SplashAdProducer extends AdProducer {
    /**
     * Static, so shared by all instances; SplashRequestInfo reads it through getSplashFlag and
     * performRequest writes it into each request's attributes.
     */
    private static boolean sSplashFlag;
    /**
     * Static index set through setSplashIndex and sent with every later request; separate from the
     * per-instance slotIndex.
     */
    private static int sSplashIndex;
    /**
     * Directory and file name of the 3D splash file, set in prepareResources; package-visible so
     * DownloadObserver builds the same path.
     */
    String storagePath;
    String fileName;
    private SplashRequestInfo requestInfo;
    /**
     * Set by cancel; once true, handleAdLoaded still sends its timing report but neither starts
     * the ad nor raises the event.
     */
    private boolean cancelled;
    protected final IXAdLogger logger;
    private int slotIndex;
    /**
     * One observer per producer, added to each downloader that prepareResources creates.
     */
    private Observer downloadObserver;
    /**
     * Package-visible so DownloadObserver can reach the main looper through it.
     */
    Context context;

    @Override
    public IXAdRequestInfo getAdRequestInfo() {
        return this.getRequestInfo();
    }

    public SplashAdProducer(Context context, RelativeLayout adSlot, String slotKey, boolean hasActions, int width, int height) {
        super(context);
        this.cancelled = false;
        this.logger = XAdSDKFoundationFacade.getInstance().getAdLogger();
        this.downloadObserver = new DownloadObserver(this);
        this.setId(slotKey);
        this.setActivity(context);
        this.setAdSlotBase(adSlot);
        this.adSlotType = IXAdConstants4PDK.SlotType.SLOT_TYPE_SPLASH;
        this.context = context;
        this.requestInfo = new SplashRequestInfo(this.getApplicationContext(), this.adSlotType);
        this.requestInfo.setActionsEnabled(hasActions);
        AdConstants constants = XAdSDKFoundationFacade.getInstance().getAdConstants();
        String actionType;
        // With actions the list holds the none, landing-page and extra types, plus download only
        // when PackageUtils.canDownload allows it, joined by joinList; e.g. a device that cannot
        // download sends three types instead of four. Without actions only the none type is sent.
        if (hasActions) {
            List<String> supportedActionTypes = new ArrayList<>();
            supportedActionTypes.add(constants.getSupportedActionType4RequestingNone());
            supportedActionTypes.add(constants.getSupportedActionType4RequestingLandingPage());
            supportedActionTypes.add(constants.getExtraSupportedActionType());
            XAdSDKFoundationFacade.getInstance().getPackageUtils();
            if (PackageUtils.canDownload(context)) {
                supportedActionTypes.add(constants.getSupportedActionType4RequestingDownload());
            }

            actionType = XAdSDKFoundationFacade.getInstance().getCommonUtils().joinList(supportedActionTypes);
        } else {
            actionType = constants.getSupportedActionType4RequestingNone();
        }

        this.requestInfo.setSupportedActionType(actionType);
        this.requestInfo.setWidth(width);
        this.requestInfo.setHeight(height);
        this.requestInfo.setAdPlaceId(slotKey);
        this.prepareSlot(slotKey);
    }

    public SplashAdProducer(Context context, RelativeLayout adSlot, String slotKey, boolean hasActions, int width, int height, int index) {
        this(context, adSlot, slotKey, hasActions, width, height);
        // slotIndex is set after all other setup and is only used when handleAdLoaded writes it
        // into the attributes.
        this.slotIndex = index;
    }

    @Override
    protected void initTimeout() {
        // Replaces the base producer's timeout with 4200 for splash requests.
        this.requestTimeout = 4200;
    }

    @Override
    public void request() {
        // The request time is taken before prepareRequest and sending, so the reported stages
        // include both.
        LoadTiming.requestTime = System.currentTimeMillis();
        this.prepareRequest();
        this.sendRequest(this.requestInfo);

        // Load an empty page into a new WebView.
        try {
            // Any failure creating or loading the WebView is reported and does not affect the
            // request already sent.
            WebView wv = new WebView(this.getActivity());
            wv.loadDataWithBaseURL(null, "", StringCrypto.decryptString(""), StringCrypto.decryptString(""), null);
        } catch (Exception var2) {
            ErrorReporter2.report(var2);
        }

    }

    @Override
    protected void performRequest(RequestConfig requestConfig, RequestRunner network, int existCacheCount) {
        // Attributes are read from the base producer's adRequest, not from requestInfo; when there
        // are none a new object is created and stored back.
        AdProdInfo info = (AdProdInfo)this.adRequest.getProdInfo();
        JSONObject attribute = info.getAttribute();
        if (attribute == null) {
            attribute = new JSONObject();
        }

        try {
            // Flag and index are read when the request is sent, so a setSplashIndex call made
            // earlier applies to this request.
            attribute.put(StringCrypto.decryptString(""), sSplashFlag);
            attribute.put(StringCrypto.decryptString(""), sSplashIndex);
            attribute.put(StringCrypto.decryptString(""), true);
        } catch (JSONException var7) {
            ErrorReporter2.report(var7);
        }

        info.setAttribute(attribute);
        // existCacheCount is passed to the runner unchanged.
        network.run(requestConfig, existCacheCount);
    }

    @Override
    protected void handleAdLoaded(IXAdContainer baseProd, HashMap<String, Object> remoteInfo) {
        LoadTiming.loadedTime = System.currentTimeMillis();

        try {
            // Timestamps from each load stage plus the cancel state go out as one stats report;
            // any failure while building it is only logged, and the display steps below still run.
            HashMap<String, String> timingParams = new HashMap<>();
            timingParams.put(StringCrypto.decryptString(""), String.valueOf(LoadTiming.initTime));
            timingParams.put(StringCrypto.decryptString(""), String.valueOf(LoadTiming.requestTime));
            timingParams.put(StringCrypto.decryptString(""), String.valueOf(LoadTiming.responseTime));
            timingParams.put(StringCrypto.decryptString(""), String.valueOf(LoadTiming.parsedTime));
            timingParams.put(StringCrypto.decryptString(""), String.valueOf(LoadTiming.preparedTime));
            timingParams.put(StringCrypto.decryptString(""), String.valueOf(LoadTiming.loadTime));
            timingParams.put(StringCrypto.decryptString(""), String.valueOf(LoadTiming.loadedTime));
            timingParams.put(StringCrypto.decryptString(""), String.valueOf(this.cancelled));
            IXAdResponseInfo info1 = this.getAdResponseInfo();
            IXAdInstanceInfo instanceInfo1 = null;
            // Without response info the report is sent with a null instance.
            if (info1 != null) {
                instanceInfo1 = info1.getPrimaryAdInstanceInfo();
            }

            JSONObject jsonObject = this.requestInfo.getProdInfo().getAttribute();
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }

            try {
                // The per-instance slotIndex is put into the request's attributes before the
                // report, so the product info passed with it carries the index.
                jsonObject.put(StringCrypto.decryptString(""), this.slotIndex);
            } catch (JSONException var10) {
                ErrorReporter2.report(var10);
            }

            ((AdProdInfo)this.requestInfo.getProdInfo()).setAttribute(jsonObject);
            StatsReporter.getInstance().reportAdWithParams(this.context, StringCrypto.decryptString(""), instanceInfo1, this.requestInfo.getProdInfo(), timingParams);
        } catch (Exception var11) {
            this.logger.e(var11);
        }

        // A cancel before this point suppresses start and the event, while the timing report above
        // has already gone out.
        if (!this.cancelled) {
            this.start();
            Handler uiHandler = new Handler(this.context.getMainLooper());
            this.dispatchEvent(new AdEvent(StringCrypto.decryptString("")));

            try {
                // A null remoteInfo and every creative other than video or rich media go to
                // postToHandler; video and rich media only get a stats report here, and
                // handleAdStarted reports them again when they start.
                if (remoteInfo == null) {
                    this.postToHandler(uiHandler);
                } else {
                    // remoteInfo must hold an IXAdInstanceInfo under this key; if it does not, the
                    // cast or getCreativeType throws and the catch reports it.
                    IXAdInstanceInfo instanceInfo = (IXAdInstanceInfo)remoteInfo.get(StringCrypto.decryptString(""));
                    IXAdInstanceInfo.CreativeType creativeType = instanceInfo.getCreativeType();
                    if (creativeType != IXAdInstanceInfo.CreativeType.VIDEO && creativeType != IXAdInstanceInfo.CreativeType.RM) {
                        this.postToHandler(uiHandler);
                    } else {
                        StatsReporter.getInstance().reportAd(this.context, StringCrypto.decryptString(""), instanceInfo, this.requestInfo.getProdInfo(), StringCrypto.decryptString(""));
                    }
                }
            } catch (Exception var9) {
                ErrorReporter2.report(var9);
            }

        }
    }

    private void postToHandler(Handler uiHandler) {
    }

    @Override
    public void cancel() {
        // The flag is set before reporting, so even a failing report leaves the producer
        // cancelled.
        this.cancelled = true;

        try {
            IXAdResponseInfo info1 = this.getAdResponseInfo();
            IXAdInstanceInfo instanceInfo1 = null;
            if (info1 != null) {
                instanceInfo1 = info1.getPrimaryAdInstanceInfo();
            }

            StatsReporter.getInstance().reportAdWithParams(this.context, StringCrypto.decryptString(""), instanceInfo1, this.requestInfo.getProdInfo(), (HashMap)null);
        } catch (Exception var4) {
            this.logger.e(var4);
        }

    }

    @Override
    protected void handleAdStarted(IXAdContainer baseProd, HashMap<String, Object> remoteInfo) {
        // Only video and rich-media starts are reported; a null remoteInfo is ignored.
        if (remoteInfo != null) {
            IXAdInstanceInfo instanceInfo = (IXAdInstanceInfo)remoteInfo.get(StringCrypto.decryptString(""));
            IXAdInstanceInfo.CreativeType creativeType = instanceInfo.getCreativeType();
            if (creativeType == IXAdInstanceInfo.CreativeType.VIDEO || creativeType == IXAdInstanceInfo.CreativeType.RM) {
                StatsReporter.getInstance().reportAd(this.context, StringCrypto.decryptString(""), instanceInfo, this.requestInfo.getProdInfo(), StringCrypto.decryptString(""));
            }
        }

    }

    public BaseRequestInfo getRequestInfo() {
        return this.requestInfo;
    }

    @Override
    public void loadAdContainer() {
        // The load time is recorded even without a container, in which case only an error is
        // logged and nothing loads.
        LoadTiming.loadTime = System.currentTimeMillis();
        if (this.adContainer != null) {
            this.adContainer.load();
        } else {
            this.logger.e(StringCrypto.decryptString(""));
        }

    }

    @Override
    public boolean canPreload() {
        return true;
    }

    @Override
    public void handleViewed(boolean viewed, IXAdInstanceInfo info) {
        // Only instances that pass checkInstance are reported; the report carries a fixed prefix
        // followed by the viewed value, e.g. ending in true or false, and a false value also calls
        // reportError.
        if (this.checkInstance(info)) {
            StatsReporter.getInstance().reportAd(this.context, StringCrypto.decryptString(""), info, this.requestInfo.getProdInfo(), StringCrypto.decryptString("") + viewed);
            if (!viewed) {
                this.reportError(StringCrypto.decryptString(""));
            }
        }

    }

    @Override
    public boolean verifyInstance(IXAdInstanceInfo instance) {
        return this.checkInstance(instance);
    }

    @Override
    protected void handleAdStopped(IXAdContainer baseProd, HashMap<String, Object> remoteInfo) {
        // Base stop handling runs first; then a non-empty message in remoteInfo is sent in a stats
        // report with no instance, and any exception, such as a non-String value failing the cast,
        // is reported.
        super.handleAdStopped(baseProd, remoteInfo);
        if (remoteInfo != null) {
            try {
                String message = (String)remoteInfo.get(StringCrypto.decryptString(""));
                if (!TextUtils.isEmpty(message)) {
                    StatsReporter.getInstance().reportAd(this.context, StringCrypto.decryptString(""), null, this.requestInfo.getProdInfo(), StringCrypto.decryptString(""), message);
                }
            } catch (Exception var5) {
                ErrorReporter2.report(var5);
            }
        }

    }

    @Override
    public String getCreativeUrl(IXAdInstanceInfo instanceInfo) {
        // Picture creatives use their main picture URL directly; every other creative uses the
        // base producer's choice.
        if (this.isPictureCreative(instanceInfo)) {
            return instanceInfo.getMainPictureUrl();
        } else {
            return super.getCreativeUrl(instanceInfo);
        }
    }

    @Override
    public boolean needsLocalResource(IXAdInstanceInfo adInstance) {
        // A 3D splash needs a local file even when the creative is not a picture.
        return this.isPictureCreative(adInstance) || this.isSplash3D();
    }

    @Override
    protected void prepareResources() {
        // Only a 3D splash does any work here; the file name is the md5 of a fixed string, so
        // every load maps to the same cached file.
        if (this.isSplash3D()) {
            IXAdURIUitls uriUtils = XAdSDKFoundationFacade.getInstance().getURIUitls();
            this.storagePath = XAdSDKFoundationFacade.getInstance().getIoUtils().getStoreagePath(this.context);
            this.fileName = XAdSDKFoundationFacade.getInstance().getCommonUtils().md5(StringCrypto.decryptString(""));
            File loaclFile = new File(this.storagePath + this.fileName);

            try {
                URL replacedURL = new URL(uriUtils.replaceURLWithSupportProtocol(StringCrypto.decryptString("")));
                if (this.needsDownload(loaclFile, replacedURL)) {
                    ((XAdInstanceInfo)this.currentInstance).setSplash3DLocalUrl(null);
                    IOAdDownloader downloader = new FileDownloader(this.context, replacedURL, this.storagePath, this.fileName, false);
                    downloader.addObserver(this.downloadObserver);
                    downloader.start();
                } else {
                    // A cached file that passes the size check is used at once, on the calling
                    // thread.
                    this.onFileReady(this.storagePath + this.fileName);
                }
            } catch (MalformedURLException var5) {
                // A malformed URL is reported and onFileReady is not called, so readiness is never
                // signalled for this load.
                ErrorReporter2.report(var5);
            }
        }

    }

    final void onFileReady(String filePath) {
        ((XAdInstanceInfo)this.currentInstance).setSplash3DLocalUrl(filePath);
        if (this.isSplash3D() && TextUtils.isEmpty(((XAdInstanceInfo)this.currentInstance).getLocalCreativeURL())) {
            this.logger.e(StringCrypto.decryptString(""));
        } else {
            this.notifyReady(StringCrypto.decryptString(""));
        }

    }

    // A cached file is reused only when its size matches the size reported by the server.
    private boolean needsDownload(File file, URL url) {
        // A missing file, or any exception such as no connection or an absent or non-numeric
        // length header, leads to a new download; e.g. a server size of 20480 and a file of 20480
        // bytes reuses the file, while a server size of 0 or a mismatch downloads again.
        if (file.exists()) {
            try {
                HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                conn.setRequestMethod(StringCrypto.decryptString(""));
                // A null header makes Integer.parseInt throw NumberFormatException, which the
                // catch below reports.
                int fileSize = Integer.parseInt(conn.getHeaderField(StringCrypto.decryptString("")));
                conn.disconnect();
                if (fileSize > 0 && (long)fileSize == file.length()) {
                    conn.disconnect();
                    return false;
                }
            } catch (Exception var5) {
                ErrorReporter2.report(var5);
            }
        }

        return true;
    }

    public static boolean getSplashFlag() {
        return sSplashFlag;
    }

    public static void setSplashIndex(int index) {
        // Static, so every instance's later requests send this index.
        sSplashIndex = index;
    }

    @Override
    public void processResponse(IXAdResponseInfo adResponseInfo) {
    }
}
