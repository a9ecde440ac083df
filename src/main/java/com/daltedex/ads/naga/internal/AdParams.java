package com.daltedex.ads.naga.internal;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;

import app.download.ipc.StringCrypto;

public class AdParams
{
    @NonNull
    public final AdType type;

    @NonNull
    public final AdScene scene;

    public final boolean enabled;

    @NonNull
    public final FormatType style;

    @NonNull
    public final String placementId;

    @NonNull
    public final String appName;

    @Nullable
    public final String appId;

    @Nullable
    public final String token;

    @Nullable
    public final Map<String, Object> extras;
    
    @Nullable
    public final String adSource;

    public AdParams(@NonNull AdParamsBuilder builder) {
        appId = builder.appId;
        token = builder.token;
        type = builder.type;
        appName = builder.appName;
        scene = builder.scene;
        enabled = builder.enabled;
        style = builder.style;
        placementId = builder.placementId;
        adSource = builder.adSource;
        extras = builder.extras;
    }

    public boolean isClickable() {
        return type == AdType.INTERACTIVE || type == AdType.CLICKABLE;
    }

    @Override
    public String toString() {
        return StringUtils.newBuilder(StringCrypto.decryptString("")) + appName + '\'' +
                StringCrypto.decryptString("") + placementId + '\'' +
                StringCrypto.decryptString("") + adSource + '\'' +
                StringCrypto.decryptString("") + type +
                StringCrypto.decryptString("") + scene +
                StringCrypto.decryptString("") + enabled +
                StringCrypto.decryptString("") + appId + '\'' +
                StringCrypto.decryptString("") + token + '\'' +
                StringCrypto.decryptString("") + style + '\'' +
                StringCrypto.decryptString("") + extras +
                '}';
    }
}
