/*
 * Sends analytics reports over HTTP through one shared instance that is created lazily.
 * sendRequest chooses a target URL by matching the report category against decrypted constants,
 * fills a URL template with either the app id or a signature, then posts the bytes with headers
 * from buildHeaders. Only an HTTP 200 response counts as success. encryptPayload wraps a string in
 * JSON, posts it to a fixed endpoint and returns what PayloadDecoder extracts from the response
 * body.
 */
package com.huawei.hianalytics.report;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.huawei.hianalytics.core.model.PayloadDecoder;
import com.huawei.hianalytics.dataguard.PreferenceUtil;
import com.huawei.hianalytics.device.DeviceInfoUtil;
import com.huawei.hianalytics.strings.HttpRequester;
import com.huawei.hianalytics.strings.HttpResponse2;
import com.huawei.hianalytics.h.Logger;
import com.huawei.hianalytics.settings.SettingsConfig;
import com.huawei.hianalytics.settings.Signer;

import app.download.ipc.StringCrypto;

final class ReportSender implements Transport {
    /**
     * Shared instance for the whole process. It keeps the Context from the first getInstance call,
     * and contexts passed later are ignored.
     */
    private static ReportSender aidlTransport;
    private Context context;

    private ReportSender(Context context) {
        this.context = context;
    }

    public static Transport getInstance(Context context) {
        return createInstance(context);
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    private static synchronized Transport createInstance(Context context) {
        if (aidlTransport == null) {
            aidlTransport = new ReportSender(context);
        }
        return aidlTransport;
    }

    /**
     * The parameter is the type argument of sendRequest. Header names and several fixed header
     * values come from decrypted constants.
     */
    private Map<String, String> buildHeaders(String str) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(StringCrypto.decryptString(""), SettingsConfig.getDeviceId());
        // A version name stored in preferences wins. The package version name is used only when
        // the stored value is empty.
        String versionName = (String) PreferenceUtil.getValue(PreferenceUtil.getPreferences(this.context, StringCrypto.decryptString("")), StringCrypto.decryptString(""), "");
        if (TextUtils.isEmpty(versionName)) {
            versionName = DeviceInfoUtil.getVersionName(this.context);
        }
        hashMap.put(StringCrypto.decryptString(""), versionName);
        hashMap.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        hashMap.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        hashMap.put(StringCrypto.decryptString(""), Build.MODEL);
        hashMap.put(StringCrypto.decryptString(""), str);
        // One header carries the result of the cache's reportAllCached call. That value is also
        // logged before it is added.
        String reportAllCached = EventReporter.getInstance().getCache().reportAllCached();
        Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""), reportAllCached);
        hashMap.put(StringCrypto.decryptString(""), reportAllCached);
        return hashMap;
    }

    @Override
    public String encryptPayload(String str) {
        // Empty or null input returns an empty string without any network call.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringCrypto.decryptString(""), str);
            HttpResponse2 postString = HttpRequester.postString(StringCrypto.decryptString("").replace(StringCrypto.decryptString(""), StringCrypto.decryptString("")), jSONObject.toString());
            PayloadDecoder payloadDecoder = new PayloadDecoder();
            payloadDecoder.setPayload(postString.getBody());
            Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""), payloadDecoder.getRawPayload());
            return payloadDecoder.getResult();
        } catch (JSONException unused) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return "";
        }
    }

    @Override
    public boolean sendRequest(byte[] bArr, String str, String type) {
        // The signature is computed before branching, even for the first category, which does not
        // use it.
        String sign = Signer.sign(type, str);
        String url = "";
        // The first category builds its URL from the app id, so an empty signature does not reject
        // it. An empty app id does reject it.
        if (StringCrypto.decryptString("").equals(str)) {
            if (TextUtils.isEmpty(SettingsConfig.getAppId())) {
                Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""), type, str);
                return false;
            }
            url = StringCrypto.decryptString("").replace(StringCrypto.decryptString(""), SettingsConfig.getAppId());
        } else if (TextUtils.isEmpty(sign)) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""), type, str);
            return false;
        } else if (StringCrypto.decryptString("").equals(str)) {
            url = StringCrypto.decryptString("").replace(StringCrypto.decryptString(""), sign);
        } else if (StringCrypto.decryptString("").equals(str)) {
            url = StringCrypto.decryptString("").replace(StringCrypto.decryptString(""), sign);
        } else if (StringCrypto.decryptString("").equals(str)) {
            url = StringCrypto.decryptString("").replace(StringCrypto.decryptString(""), sign);
        }
        // When str matches no category, url keeps its initial value and the request is still sent.
        HttpResponse2 postBytes = HttpRequester.postBytes(url, bArr, buildHeaders(type));
        Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""), str, type, Integer.valueOf(postBytes.getCode()));
        // Any other status, including other 2xx codes, returns false.
        if (postBytes.getCode() == 200) {
            return true;
        }
        return false;
    }
}
