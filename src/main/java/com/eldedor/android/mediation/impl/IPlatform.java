package com.eldedor.android.mediation.impl;

import android.content.Context;

import com.eldedor.android.mediation.api.IInstallToastHelper;
import com.eldedor.android.mediation.tracking.IAdmUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * One ad network: its set-up and the loader kinds it offers per format (null when it offers none).
 */
public interface IPlatform {
    String getName();

    boolean checkInitConfig(Context context, JSONObject config);

    String getVersion();

    boolean initialize(Context context, IPlatformUniform platformUniform);

    IAdmUtils getAdmUtils();

    List<IMaterialLoaderType> getPopupType();

    List<IMaterialLoaderType> getStripType();

    List<IMaterialLoaderType> getEmbeddedType();

    List<IMaterialLoaderType> getIncentiveType();

    List<IMaterialLoaderType> getDrawType();

    List<IMaterialLoaderType> getNotificationType();

    List<IMaterialLoaderType> getSplashType();

    IInstallToastHelper getInstallToastHelper();
}
