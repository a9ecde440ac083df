/*
 * Adapts TTAdSdk to IPlatform. checkInitConfig validates and stores the app id. initialize builds
 * a TTAdConfig from that id, the app name and the static debugMode flag, calls TTAdSdk.init, and
 * only then stores the context and uniform in package-visible statics. checkInitConfig must run
 * before initialize, or the id passed to the builder is null. Format getters return fresh lists
 * from TTLoaderFactory, including a draw type. The notification and install-toast getters return
 * null.
 */
package com.eldedor.android.mediation.impl.tt;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.eldedor.android.mediation.api.IInstallToastHelper;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.IPlatformUniform;
import com.eldedor.android.mediation.impl.Utility;
import com.eldedor.android.mediation.tracking.IAdmUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.download.ipc.StringDecoder;

public class TTPlatform implements IPlatform {

    static IPlatformUniform platformUniform;
    private String appId;
    static Context appContext;
    /**
     * Public and read only inside initialize, so it must be set before that call to affect the SDK
     * config.
     */
    public static boolean debugMode = false;

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean checkInitConfig(Context context, JSONObject config) {
        // A missing key gives an empty string from optString, which fails the isEmpty check and
        // throws.
        appId = config.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return true;
    }

    @Override
    public String getVersion() {
        return TTAdSdk.getAdManager().getSDKVersion();
    }

    @Override
    public boolean initialize(Context context, IPlatformUniform platformUniform) {
        // A null app name is replaced by a decoded constant in the builder below.
        String appName = Utility.getAppName(context);
        // TextureView is used only from API 26 (Android O) upward. directDownloadNetworkType
        // receives the fixed list passed here, and multi-process support is turned off.
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                .appName(appName == null ? StringDecoder.decode("") : appName)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(debugMode)
                .directDownloadNetworkType(4, 1, 2, 3, 5)
                .supportMultiProcess(false).build());
        // These statics are assigned after TTAdSdk.init returns, so if init throws they keep their
        // previous values.
        appContext = context;
        TTPlatform.platformUniform = platformUniform;
        return true;
    }

    @Override
    public IAdmUtils getAdmUtils() {
        // A new tracking helper is built on every call.
        return new TTAdmUtils();
    }

    @Override
    public List<IMaterialLoaderType> getPopupType() {
        ArrayList<IMaterialLoaderType> list = new ArrayList<>();
        // Primary comes first, then secondary, in a fresh list each call.
        list.add(TTLoaderFactory.primaryPopupType(this));
        list.add(TTLoaderFactory.secondaryPopupType(this));
        return list;
    }

    @Override
    public List<IMaterialLoaderType> getStripType() {
        ArrayList<IMaterialLoaderType> list = new ArrayList<>();
        list.add(TTLoaderFactory.primaryStripType(this));
        list.add(TTLoaderFactory.secondaryStripType(this));
        // Three strip variants are added in primary, secondary, tertiary order.
        list.add(TTLoaderFactory.tertiaryStripType(this));
        return list;
    }

    @Override
    public List<IMaterialLoaderType> getEmbeddedType() {
        ArrayList<IMaterialLoaderType> list = new ArrayList<>();
        list.add(TTLoaderFactory.embeddedType(this));
        return list;
    }

    @Override
    public List<IMaterialLoaderType> getIncentiveType() {
        ArrayList<IMaterialLoaderType> list = new ArrayList<>();
        list.add(TTLoaderFactory.incentiveType(this));
        return list;
    }

    @Override
    public List<IMaterialLoaderType> getDrawType() {
        ArrayList<IMaterialLoaderType> list = new ArrayList<>();
        // Of the three platform classes here, only this one returns a draw loader type.
        list.add(TTLoaderFactory.drawType(this));
        return list;
    }

    @Override
    public List<IMaterialLoaderType> getNotificationType() {
        // 头条不支持
        return null;
    }

    @Override
    public List<IMaterialLoaderType> getSplashType() {
        ArrayList<IMaterialLoaderType> list = new ArrayList<>();
        list.add(TTLoaderFactory.splashType(this));
        return list;
    }

    @Override
    public IInstallToastHelper getInstallToastHelper() {
        // 头条不支持
        return null;
    }
}
