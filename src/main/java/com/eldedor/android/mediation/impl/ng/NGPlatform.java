/*
 * Adapts the NagaAds SDK to the IPlatform contract. checkInitConfig reads and validates the app id
 * from the JSON config. initialize then builds NagaOptions from that id and the uniform's optional
 * values, initializes NagaAds and NagaPlugins, and registers an activity-lifecycle callback.
 * initialize also stores the context and IPlatformUniform in package-visible statics for other
 * classes to read. checkInitConfig must run first, or the builder receives a null appId. Each
 * format getter returns a fresh one-element list from NGLoaderFactory, while the draw and
 * notification getters return null.
 */
package com.eldedor.android.mediation.impl.ng;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NagaOptions;
import com.daltedex.ads.naga.NagaPlugins;
import com.eldedor.android.mediation.api.IInstallToastHelper;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.IPlatformUniform;
import com.eldedor.android.mediation.tracking.IAdmUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.download.ipc.StringDecoder;

public class NGPlatform implements IPlatform {

    /**
     * Package-private statics let collaborators reach the context and uniform without a reference
     * to this instance. Both are null until initialize assigns them, and a second initialize
     * overwrites them.
     */
    static Context appContext;
    static IPlatformUniform platformUniform;
    static WeakReference<Activity> activityRef;

    /**
     * Set by checkInitConfig and read by initialize, so it stays null until the config check has
     * run.
     */
    private String appId;

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean checkInitConfig(Context context, JSONObject config) {
        // optString returns an empty string rather than null for a missing key, so the isEmpty
        // check catches both a missing and a blank id.
        appId = config.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(appId)) {
            // Bad config is reported by throwing, not by returning false, so callers see it as an
            // exception.
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return true;
    }

    @Override
    public String getVersion() {
        return NagaAds.getVersion();
    }

    @Override
    public boolean initialize(Context context, IPlatformUniform platformUniform) {
        NGPlatform.appContext = context;
        NGPlatform.platformUniform = platformUniform;
        // Each optional value below is applied only when non-empty. TextUtils.isEmpty also treats
        // null as empty, so null values leave the builder's defaults in place.
        NagaOptions.Builder builder = new NagaOptions.Builder().appId(appId);
        String recommendChannelCode = platformUniform.getRecommendChannelCode();
        if (!TextUtils.isEmpty(recommendChannelCode)) {
            builder.appChannel(recommendChannelCode);
        }
        String identifier = platformUniform.getIdentifier(context);
        if (!TextUtils.isEmpty(identifier)) {
            builder.deviceId(identifier);
        }
        String token = platformUniform.getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.token(token);
        }
        String oaid = platformUniform.getOAID();
        if (!TextUtils.isEmpty(oaid)) {
            builder.oaid(oaid);
        }
        NagaAds.init(context, builder.build());
        // NagaAds is initialized before the plugins, and both before the lifecycle callback is
        // registered on the Application. The plugin listener receives this instance and the
        // uniform.
        NagaPlugins.init(context, new NGPluginsInitListener(this, platformUniform));
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new NGActivityLifecycleCallbacks(this));
        // This is the only return path, so success is always reported as true and failures surface
        // only as exceptions from the calls above.
        return true;
    }

    @Override
    public IAdmUtils getAdmUtils() {
        // Returns null, so callers must cope with no tracking helper for this platform.
        return null;
    }

    @Override
    public List<IMaterialLoaderType> getPopupType() {
        // A new list is built on every call, so a caller that modifies it does not affect later
        // calls.
        ArrayList<IMaterialLoaderType> list = new ArrayList<>();
        list.add(NGLoaderFactory.popupType(this));
        return list;
    }

    @Override
    public List<IMaterialLoaderType> getStripType() {
        ArrayList<IMaterialLoaderType> list = new ArrayList<>();
        list.add(NGLoaderFactory.stripType(this));
        return list;
    }

    @Override
    public List<IMaterialLoaderType> getEmbeddedType() {
        ArrayList<IMaterialLoaderType> list = new ArrayList<>();
        list.add(NGLoaderFactory.embeddedType(this));
        return list;
    }

    @Override
    public List<IMaterialLoaderType> getIncentiveType() {
        ArrayList<IMaterialLoaderType> list = new ArrayList<>();
        list.add(NGLoaderFactory.incentiveType(this));
        return list;
    }

    @Override
    public List<IMaterialLoaderType> getDrawType() {
        // Naga 不支持
        return null;
    }

    @Override
    public List<IMaterialLoaderType> getNotificationType() {
        // Naga 不支持
        return null;
    }

    @Override
    public List<IMaterialLoaderType> getSplashType() {
        ArrayList<IMaterialLoaderType> list = new ArrayList<>();
        list.add(NGLoaderFactory.splashType(this));
        return list;
    }

    @Override
    public IInstallToastHelper getInstallToastHelper() {
        // A new helper is created on every call rather than cached.
        return new NGInstallToastHelper();
    }
}
