/*
 * Exposes ad, SDK, app and device details to JavaScript in a WebView as JSON strings, through four
 * @JavascriptInterface methods. Each method catches any failure and returns a fixed fallback
 * string, so script callers get a string rather than an exception. The ad payload comes from the
 * shared WebAdContext, app details from the PackageManager, and device details from Build and
 * AdUtils.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;
import org.json.JSONStringer;

import app.download.ipc.StringCrypto;

public class JsBridge {
    public Context context;
    public WebAdContext adState;

    public JsBridge(WebView parent, WebAdContext ctx) {
        context = parent.getContext();
        adState = ctx;
    }

    @JavascriptInterface
    public String ad() {
        JSONObject root;
        try {
            // extras is parsed as a JSON object; if parsing fails, the reply starts from an empty
            // object so the data field is still sent.
            root = new JSONObject(adState.extras);
        } catch (Throwable err) {
            root = new JSONObject();
        }
        try {
            root.put(StringCrypto.decryptString(""), adState.data);
            return root.toString();
        } catch (Throwable err) {
            return StringCrypto.decryptString("");
        }
    }

    @JavascriptInterface
    public String sdk() {
        try {
            return new JSONStringer().object().key(StringCrypto.decryptString("")).value(StringCrypto.decryptString("")).endObject().toString();
        } catch (Throwable t) {
            return StringCrypto.decryptString("");
        }
    }

    @JavascriptInterface
    public String app() {
        try {
            String pname = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            CharSequence app = "";
            String version = "";
            // Label and version are read in separate try blocks, so if one read fails that field
            // stays empty while the other is still filled.
            try {
                app = pm.getPackageInfo(pname, 0).applicationInfo.loadLabel(pm);
            } catch (Throwable ignored) {
            }
            try {
                version = pm.getPackageInfo(pname, 0).versionName;
            } catch (Throwable ignored) {
            }
             return new JSONStringer().object().key(StringCrypto.decryptString("")).value(app).key(StringCrypto.decryptString("")).value(version).key(StringCrypto.decryptString("")).value(pname).endObject().toString();
        } catch (Throwable t) {
            return StringCrypto.decryptString("");
        }
    }

    @JavascriptInterface
    public String device() {
        try {
            String ipAddress = AdUtils.getIpAddress(context);
            // The Android ID, device ID and MAC address pass through digestToHex before being
            // returned, while the IP address is returned as AdUtils gives it.
            String androidId = AdUtils.digestToHex(AdUtils.getSecureSetting(context));
            String deviceId = AdUtils.digestToHex(AdUtils.getDeviceId(context));
            String macAddress = AdUtils.digestToHex(AdUtils.getMacAddress(context));
            return new JSONStringer().object().key(StringCrypto.decryptString("")).value(Build.MANUFACTURER).key(StringCrypto.decryptString("")).value(Build.BRAND).key(StringCrypto.decryptString("")).value(Build.MODEL).key(StringCrypto.decryptString("")).value(ipAddress).key(StringCrypto.decryptString("")).value(androidId).key(StringCrypto.decryptString("")).value(deviceId).key(StringCrypto.decryptString("")).value(macAddress).endObject().toString();
        } catch (Throwable t) {
            return StringCrypto.decryptString("");
        }
    }

}
