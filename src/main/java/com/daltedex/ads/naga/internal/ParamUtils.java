/*
 * Static helpers that turn a Bundle or a string array into text, using decrypted separators, and
 * copy a string map into a JSONObject.
 */
package com.daltedex.ads.naga.internal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class ParamUtils {
  static {
    System.getProperty(StringCrypto.decryptString(""));
  }

  @Nullable
  public static String bundleToString(@Nullable Bundle bundle) {
    // Each key is followed by a separator, its value, and a second separator; append(Object)
    // prints null values as "null". The result therefore ends with a separator.
    if (bundle == null) return null;
    StringBuilder sb = new StringBuilder();

    for (String key : bundle.keySet()) {
      sb.append(key).append(StringCrypto.decryptString("")).append(bundle.get(key)).append(StringCrypto.decryptString(""));
    }
    return sb.toString();
  }

  @NonNull
  public static String joinStrings(String[] strings) {
    // Null or empty input gives an empty string, not null.
    if (strings == null || strings.length <= 0) return "";

    StringBuilder sb = new StringBuilder();
    for (String segment : strings) {
      sb.append(segment).append(StringCrypto.decryptString(""));
    }
    // deleteCharAt removes only the final character, which takes off the trailing separator when
    // that separator is one character long.
    sb.deleteCharAt(sb.length() - 1);
    return sb.toString();
  }

  public static JSONObject mapToJson(Map<String, String> map) {
    JSONObject jRequest = new JSONObject();
    for (Map.Entry<String, String> entry : map.entrySet()) {
      String key = entry.getKey();
      String value = entry.getValue();
      // Entries whose key or value is null or empty are skipped, and a JSONException from put just
      // leaves that entry out.
      if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
        try {
          jRequest.put(key, value);
        } catch (JSONException e) {
          // do nothing.
        }
      }
    }
    return jRequest;
  }
}
