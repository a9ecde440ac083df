package com.huawei.hianalytics.log.signing;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import app.download.ipc.StringCrypto;
import com.huawei.hianalytics.h.Logger;

public class QueryParams {

    private SortedMap<String, String> params = new TreeMap<String, String>();

    /**
     * Loads all query params from a query string.
     *
     * @param s original query parameter string
     */
    public QueryParams(String s) {
        parse(s);
    }

    /**
     * Adds parameters to this map.
     *
     * @param s original query parameter string
     */
    private void parse(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        for (String kv : s.split(StringCrypto.decryptString(""))) {
            int idx = kv.indexOf(StringCrypto.decryptString(""));
            params.put(kv.substring(0, idx), kv.substring(idx + 1));
        }
    }

    /**
     * Joins the parameters into a query string, encoding names and decoding values.
     *
     * @return joined query string
     */
    public String toQueryString() {
        StringBuilder sb = new StringBuilder(512);
        String encodedName = null;
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String name = entry.getKey();
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                encodedName = URLEncoder.encode(name, StringCrypto.decryptString(""));
                if (sb.length() > 0) {
                    sb.append(StringCrypto.decryptString(""));
                }
                String value = entry.getValue();
                if (TextUtils.isEmpty(value)) {
                    value = "";
                } else {
                    value = URLDecoder.decode(value, StringCrypto.decryptString(""));
                }
                sb.append(encodedName)
                        .append(StringCrypto.decryptString(""))
                        .append(value);
            }
        } catch (UnsupportedEncodingException unused) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return "";
        }
        return sb.toString();
    }

    /**
     * Return the value.
     *
     * @param key the key to be looked up.
     */
    public String getValue(String key) throws UnsupportedEncodingException {
        key = URLEncoder.encode(key, StringCrypto.decryptString(""));
        String value = params.get(key);
        if (!TextUtils.isEmpty(value)) {
            value = URLDecoder.decode(value, StringCrypto.decryptString(""));
        }
        return value;
    }
}
