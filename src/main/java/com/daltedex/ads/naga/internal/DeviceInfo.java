/*
 * A lazily created singleton that reports a decrypted tag string and the screen width and height
 * in pixels, read from the context's display metrics. It also builds a locale tag by joining the
 * default language and country with a decrypted separator.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;

import java.util.Locale;

import app.download.ipc.StringCrypto;

public class DeviceInfo {

  public static String info;

  public static volatile DeviceInfo instance;

  /**
   * Double-checked locking: because instance is volatile, a thread that sees it as non-null also
   * sees a fully built object.
   */
  public static DeviceInfo getInstance() {
    if (instance == null) {
      synchronized (DeviceInfo.class) {
        if (instance == null) {
          instance = new DeviceInfo();
        }
      }
    }
    return instance;
  }

  public String getTag() {
    return StringCrypto.decryptString("");
  }

  public int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  public int getScreenHeight(Context context) {
    return context.getResources().getDisplayMetrics().heightPixels;
  }

  public String getLocaleTag() {
    try {
      // Any Throwable thrown while building the tag gives null instead of propagating.
      return new StringBuilder().append(Locale.getDefault().getLanguage()).append(StringCrypto.decryptString("")).append(Locale.getDefault().getCountry()).toString();
    } catch (Throwable e) {
    }
    return null;
  }

}
