/*
 * Holds one ad request's settings in final fields, copied one by one from an AdParamsBuilder.
 * AdParamsBuilder.build checks the required values before calling the constructor, so the NonNull
 * fields hold what the builder held at that moment. isClickable derives interactivity from the
 * type alone. toString prints the request fields but leaves out url, adId, tag, mimeType, name,
 * title, link and fullScreen.
 */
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

    @Nullable
    public final String url;

    @Nullable
    public final String adId;

    @Nullable
    public final String tag;

    @Nullable
    public final String mimeType;

    @Nullable
    public final String name;

    @Nullable
    public final String title;

    public final boolean link;

    public final boolean fullScreen;

    /**
     * Performs no checks of its own; going through AdParamsBuilder.build makes sure the required
     * fields were checked first.
     */
    public AdParams(@NonNull AdParamsBuilder builder) {
        url = builder.url;
        // The builder's digest, set through its key method, is exposed here as adId.
        adId = builder.digest;
        tag = builder.tag;
        mimeType = builder.mimeType;
        name = builder.name;
        title = builder.title;
        link = builder.link;
        fullScreen = builder.fullScreen;
        appId = builder.appId;
        token = builder.token;
        type = builder.type;
        appName = builder.appName;
        scene = builder.scene;
        enabled = builder.enabled;
        style = builder.style;
        placementId = builder.placementId;
        adSource = builder.adSource;
        // The builder's map reference is kept as is, so later changes to that map show up here
        // too.
        extras = builder.extras;
    }

    /**
     * True only for INTERACTIVE and CLICKABLE; DEFAULT and every other type give false.
     */
    public boolean isClickable() {
        return type == AdType.INTERACTIVE || type == AdType.CLICKABLE;
    }

    @Override
    public String toString() {
        // Each label is a decrypted string; string-valued fields are followed by a quote
        // character, and the output ends with a closing brace.
        return new StringBuilder(StringCrypto.decryptString("")) + appName + '\'' +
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
