/*
 * Request parameters for the interstitial slot. The enabled flag chosen at construction decides
 * both whether a request URL is set and whether buildRequestUrl delegates to the base class or
 * returns one fixed string. getExtraParams adds one fixed key/value pair.
 */
package com.baidu.mobads.production.interstitial2;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.vo.BaseRequestInfo;

import java.util.HashMap;

import app.download.ipc.StringCrypto;

public class InterstitialRequestInfo extends BaseRequestInfo {
    private Boolean enabled;

    public InterstitialRequestInfo(Context appContext, Activity activityContext, IXAdConstants4PDK.SlotType slotType, Boolean enabled) {
        super(appContext, activityContext, slotType);
        this.enabled = enabled;
        if (this.isEnabled()) {
            // Only an enabled instance gets a request URL, rewritten to a supported protocol by
            // the base class's URI utilities.
            this.requestUrl = this.uriUtils.replaceURLWithSupportProtocol(StringCrypto.decryptString(""));
        }

    }

    public Boolean isEnabled() {
        return this.enabled;
    }

    @Override
    protected HashMap<String, String> getExtraParams() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        return headers;
    }

    @Override
    public String buildRequestUrl() {
        if (this.isEnabled()) {
            return super.buildRequestUrl();
        } else {
            // A disabled instance never builds a URL from its parameters; every call returns the
            // same constant.
            return StringCrypto.decryptString("");
        }
    }
}
