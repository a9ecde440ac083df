/*
 * Keeps an in-memory map from key to bind status, where 2 means bound, plus the registration id
 * from the last successful bind, held in memory only. markBound hands the map, sync time and
 * preferences file name to a save call. isBound reloads from that file when the map is empty and
 * accepts entries only within 24 hours of the stored sync time.
 */
package com.taobao.agoo.bind;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UtilityImpl;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

/**
 * Manages the local cache of bind appKey status.
 */

public class BindStatusStore {

    public static final String SP_AGOO_BIND_FILE_NAME = StringCrypto.decryptString("");
    private String registrationId;
    private ConcurrentMap<String, Integer> bindStatusMap = new ConcurrentHashMap<>();
    /**
     * Read from array element 0 on load and passed along when saving; reset to 0 once the stored
     * data has expired.
     */
    private long syncTime;
    private Context context;


    public BindStatusStore(Context ctx) {
        if (ctx == null) {
            throw new RuntimeException(StringCrypto.decryptString(""));
        }
        this.context = ctx.getApplicationContext();
    }

        /**
         * 设置bind标志位并保存绑定状态
         */
    public void markBound(String appKey) {
        Integer bindStatus = bindStatusMap.get(appKey);
        // Skips the save when the key is already 2, so repeated calls cause no further save.
        if (bindStatus == null || bindStatus != 2) {
            bindStatusMap.put(appKey, 2);
            com.taobao.accs.client.b.a(context, SP_AGOO_BIND_FILE_NAME, syncTime, bindStatusMap);
        }
    }


    public boolean isBound(String appKey) {
        if (bindStatusMap.isEmpty()) {
            // 缓存为空时从文件中重新加载
            loadFromPreferences();
        }
        Integer bindStatus = bindStatusMap.get(appKey);
        ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""),
            StringCrypto.decryptString(""), appKey,
            StringCrypto.decryptString(""), bindStatus,
            StringCrypto.decryptString(""), bindStatusMap);

        // When UtilityImpl.a returns true for this decrypted key, the answer is false whatever the
        // map holds.
        if (UtilityImpl.a(StringCrypto.decryptString(""), context)) {
            return false;
        }
        return bindStatus != null && bindStatus == 2;
    }


    public void setRegistrationId(String registrationId) {
        // Null or empty ids are ignored and keep any previous value.
        if (TextUtils.isEmpty(registrationId)) {
            return;
        }
        this.registrationId = registrationId;
    }


    public void clearRegistrationId() {
        registrationId = null;
    }


    public boolean matchesRegistrationId(String id) {
        return registrationId != null && registrationId.equals(id);
    }


    private void loadFromPreferences() {
        try {
            SharedPreferences sp = context.getSharedPreferences(SP_AGOO_BIND_FILE_NAME, Context.MODE_PRIVATE);
            String raw = sp.getString(StringCrypto.decryptString(""), null);
            if (TextUtils.isEmpty(raw)) {
                ALog.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return;
            }
            // Element 0 is the sync time in milliseconds, and each later element is an object with
            // a key and an integer status.
            JSONArray bindStatusArray = new JSONArray(raw);
            syncTime = bindStatusArray.getLong(0);
            // cache 过期24H
            if (System.currentTimeMillis() < syncTime + 24 * 3600 * 1000) {
                for (int i = 1; i < bindStatusArray.length(); i++) {
                    JSONObject jo = bindStatusArray.getJSONObject(i);
                    bindStatusMap.put(jo.getString(StringCrypto.decryptString("")), jo.getInt(StringCrypto.decryptString("")));
                }
                ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), bindStatusMap);
            } else {
                ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), syncTime);
                syncTime = 0;
            }
        } catch (Exception e) {
            // A read or parse failure is reported and keeps any entries already loaded.
            ErrorReporter2.report(e);
        }
    }
}
