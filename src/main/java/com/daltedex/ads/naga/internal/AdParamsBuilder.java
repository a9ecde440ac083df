/*
 * Collects the settings for an AdParams through chained setters. create fills in the default type,
 * scene and style, turns enabled on, and sets appId and an empty token; callers then supply the
 * placement id, app name and any optional values. build checks the required fields and copies
 * every value into a new AdParams, which shares the same extras map. build leaves the builder
 * unchanged, so it can be built again.
 */
package com.daltedex.ads.naga.internal;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;

import app.download.ipc.StringCrypto;

public class AdParamsBuilder
{
    public static final AdType DEFAULT_TYPE = AdType.DEFAULT;

    public static final AdScene DEFAULT_SCENE = AdScene.DEFAULT;

    public static final FormatType DEFAULT_STYLE = FormatType.DEFAULT;

    /**
     * Required, and left null by create; build checks it.
     */
    @NonNull
    public String placementId;

    @Nullable
    public String adSource;

    /**
     * Required, and left null by create; build checks it.
     */
    @NonNull
    public String appName;

    @Nullable
    public String appId;

    @Nullable
    public String token;

    @NonNull
    public AdType type;

    @NonNull
    public AdScene scene;

    public boolean enabled;

    @NonNull
    public FormatType style;

    public Map<String, Object> extras;

    public String url;
    public String digest;
    public String tag;
    public String mimeType;
    public String name;
    public String title;
    public boolean link;
    public boolean fullScreen;

    /**
     * Only this entry sets defaults. A builder made with the implicit constructor has a null type,
     * scene and style, all of which build checks.
     */
    public static AdParamsBuilder create() {
        AdParamsBuilder params = new AdParamsBuilder();
        params.type = DEFAULT_TYPE;
        params.scene = DEFAULT_SCENE;
        params.enabled = true;
        params.appId = StringCrypto.decryptString("");
        params.style = DEFAULT_STYLE;
        // Starts empty rather than null, though setToken may still set null.
        params.token = "";
        return params;
    }

    /**
     * Alias for create.
     */
    public static AdParamsBuilder newBuilder() {
        return create();
    }

    public AdParamsBuilder url(String url) {
        this.url = url;
        return this;
    }

    /**
     * Stored as digest, which AdParams exposes as adId.
     */
    public AdParamsBuilder key(String key) {
        this.digest = key;
        return this;
    }

    public AdParamsBuilder tag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Same effect as setExtras.
     */
    public AdParamsBuilder extras(Map<String, Object> extras) {
        this.extras = extras;
        return this;
    }

    /**
     * Same effect as setAdSource.
     */
    public AdParamsBuilder source(String source) {
        this.adSource = source;
        return this;
    }

    @NonNull
    public String getAppName() {
        return appName;
    }

    @NonNull
    public AdType getType() {
        return type;
    }

    @NonNull
    public FormatType getStyle() {
        return style;
    }

    @NonNull
    public AdScene getScene() {
        return scene;
    }

    @NonNull
    public String getPlacementId() {
        return placementId;
    }

    public AdParamsBuilder setPlacementId(@NonNull String placementId) {
        this.placementId = placementId;
        return this;
    }

    public AdParamsBuilder setAppName(@NonNull String appName) {
        this.appName = appName;
        return this;
    }

    public AdParamsBuilder setToken(@Nullable String token) {
        this.token = token;
        return this;
    }

    public AdParamsBuilder setExtras(Map<String, Object> extras) {
        this.extras = extras;
        return this;
    }

    /**
     * Checks the builder itself, then app name, type, scene, style and placement id, in that
     * order, each with its own message. Optional values such as appId, token and extras may stay
     * null.
     */
    @NonNull
    public AdParams build() {
        AdUtils.checkNotNull(this, StringCrypto.decryptString(""));
        AdUtils.checkNotNull(getAppName(), StringCrypto.decryptString(""));
        AdUtils.checkNotNull(getType(), StringCrypto.decryptString(""));
        AdUtils.checkNotNull(getScene(), StringCrypto.decryptString(""));
        AdUtils.checkNotNull(getStyle(), StringCrypto.decryptString(""));
        AdUtils.checkNotNull(getPlacementId(), StringCrypto.decryptString(""));

        return new AdParams(this);
    }

    public AdParamsBuilder setAdSource(@Nullable String adSource) {
        this.adSource = adSource;
        return this;
    }
}
