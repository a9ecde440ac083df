// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.AppPreferences.
package com.bytedance.sdk.openadsdk.core;

public class AppPreferences {
  public boolean getBoolean(String p0, boolean p1) {
    return false;
  }

  public float getFloat(String p0, float p1) {
    return 0;
  }

  private static final AppPreferences SHARED_INSTANCE = new AppPreferences();

  public static com.bytedance.sdk.openadsdk.core.AppPreferences getInstance(android.content.Context p0) {
    return SHARED_INSTANCE;
  }

  public int getInt(String p0, int p1) {
    return 0;
  }

  public long getLong(String p0, long p1) {
    return 0;
  }

  public String getString(String p0, Object p1) {
    return null;
  }

  public void putBoolean(String p0, boolean p1) {
  }

  public void putFloat(String p0, float p1) {
  }

  public void putInt(String p0, int p1) {
  }

  public void putLong(String p0, long p1) {
  }

  public void putString(String p0, String p1) {
  }
}
