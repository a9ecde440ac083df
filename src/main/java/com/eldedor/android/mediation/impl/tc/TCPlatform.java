/*
 * Adapts the SDK whose version is read from SDKStatus to IPlatform. checkInitConfig validates the
 * app id and stores it in the shared TCConfig.appId static rather than on this instance.
 * initialize only keeps the uniform in a static field and registers an activity-lifecycle
 * callback; this class makes no SDK init call of its own. Format getters return fresh lists from
 * TCLoaderFactory, some holding several variants in a fixed order. The draw, notification and
 * install-toast getters return null.
 */
package com.eldedor.android.mediation.impl.tc;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.eldedor.android.mediation.api.IInstallToastHelper;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.IPlatformUniform;
import com.eldedor.android.mediation.tracking.IAdmUtils;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.download.ipc.StringDecoder;

public class TCPlatform implements IPlatform {

    /**
     * Package-private static assigned in initialize. It is null before that call, and a repeated
     * call overwrites it.
     */
    static IPlatformUniform platformUniform;

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean checkInitConfig(Context context, JSONObject config) {
        // Written to TCConfig so the id can be read without this instance. A missing key yields an
        // empty string and fails the check below.
        TCConfig.appId = config.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(TCConfig.appId)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return true;
    }

    @Override
    public String getVersion() {
        return SDKStatus.getIntegrationSDKVersion();
    }

    @Override
    public boolean initialize(Context context, IPlatformUniform platformUniform) {
        // This is the only assignment in this class, so anything reading the uniform depends on
        // initialize having run.
        TCPlatform.platformUniform = platformUniform;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new TCActivityLifecycleCallbacks(this));
        return true;
    }

    @Override
    public IAdmUtils getAdmUtils() {
        // Unlike NGPlatform, this platform supplies a tracking helper, newly built on each call.
        return new TCAdmUtils();
    }

    @Override
    public List<IMaterialLoaderType> getPopupType() {
        ArrayList<IMaterialLoaderType> list = new ArrayList<>();
        // Order is fixed, so index 0 is always the primary popup type and index 1 the secondary
        // one.
        list.add(TCLoaderFactory.primaryPopupType(this));
        list.add(TCLoaderFactory.secondaryPopupType(this));
        return list;
    }

    @Override
    public List<IMaterialLoaderType> getStripType() {
        ArrayList<IMaterialLoaderType> list = new ArrayList<>();
        list.add(TCLoaderFactory.primaryStripType(this));
        list.add(TCLoaderFactory.secondaryStripType(this));
        return list;
    }

    @Override
    public List<IMaterialLoaderType> getEmbeddedType() {
        ArrayList<IMaterialLoaderType> list = new ArrayList<>();
        // Three embedded variants are added in primary, secondary, tertiary order.
        list.add(TCLoaderFactory.primaryEmbeddedType(this));
        list.add(TCLoaderFactory.secondaryEmbeddedType(this));
        list.add(TCLoaderFactory.tertiaryEmbeddedType(this));
        return list;
    }

    @Override
    public List<IMaterialLoaderType> getIncentiveType() {
        ArrayList<IMaterialLoaderType> list = new ArrayList<>();
        list.add(TCLoaderFactory.incentiveType(this));
        return list;
    }

    @Override
    public List<IMaterialLoaderType> getDrawType() {
        // 广点通不支持
        return null;
    }

    @Override
    public List<IMaterialLoaderType> getNotificationType() {
        // 广点通不支持
        return null;
    }

    @Override
    public List<IMaterialLoaderType> getSplashType() {
        ArrayList<IMaterialLoaderType> list = new ArrayList<>();
        list.add(TCLoaderFactory.splashType(this));
        return list;
    }

    @Override
    public IInstallToastHelper getInstallToastHelper() {
        // 广点通不支持
        return null;
    }
}
