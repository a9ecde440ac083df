// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.managers.status.DeviceStatus: facts about the device.
package com.qq.e.comm.managers.status;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DeviceStatus {
  public final String model = Build.MODEL;
  private final Context context;

  public DeviceStatus(Context context) {
    this.context = context;
  }

  public String getPlainDid() {
    return null;
  }

  public String getLanguage() {
    return Locale.getDefault().getLanguage();
  }

  public int getDeviceWidth() {
    return metrics().widthPixels;
  }

  public int getDeviceHeight() {
    return metrics().heightPixels;
  }

  public int getDeviceDensity() {
    return metrics().densityDpi;
  }

  public int getVersion() {
    return Build.VERSION.SDK_INT;
  }

  public String getOperator() {
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      return tm == null ? null : tm.getNetworkOperator();
    } catch (Exception e) {
      return null;
    }
  }

  public String getScreenOrientation() {
    int o = context.getResources().getConfiguration().orientation;
    return o == Configuration.ORIENTATION_LANDSCAPE ? "l" : "p";
  }

  public NetworkType getNetworkType() {
    try {
      ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
      if (info == null || !info.isConnected()) {
        return NetworkType.UNKNOWN;
      }
      if (info.getType() == ConnectivityManager.TYPE_WIFI) {
        return NetworkType.WIFI;
      }
      return NetworkType.NET_4G;
    } catch (Exception e) {
      return NetworkType.UNKNOWN;
    }
  }

  public int getDataNet() {
    return getNetworkType().getConnValue();
  }

  // No location is read.
  public String getLat() {
    return null;
  }

  public String getLng() {
    return null;
  }

  public Map<String, String> getLacAndCeilId() {
    return new HashMap<String, String>();
  }

  private DisplayMetrics metrics() {
    return context.getResources().getDisplayMetrics();
  }
}
