// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.PrefsStore.
package com.bytedance.sdk.openadsdk.common;

public class PrefsStore {
  private static final PrefsStore SHARED_INSTANCE = new PrefsStore();

  public static com.bytedance.sdk.openadsdk.common.PrefsStore getInstance(String p0, android.content.Context p1) {
    return SHARED_INSTANCE;
  }

  public int getInt(String p0, int p1) {
    return 0;
  }

  public long getLong(String p0, int p1) {
    return 0;
  }

  public String getString(String p0) {
    return null;
  }

  public String getStringWithDefault(String p0, String p1) {
    return null;
  }

  public void putInt2(String p0, int p1) {
  }

  public void putLong2(String p0, long p1) {
  }

  public void putString2(String p0, String p1) {
  }

  public void remove2(String p0) {
  }
}
