// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.LocalAdManager.
package com.bytedance.sdk.openadsdk.core;

public class LocalAdManager {
  private static final LocalAdManager SHARED_INSTANCE = new LocalAdManager();

  public static com.bytedance.sdk.openadsdk.core.LocalAdManager getInstance(android.content.Context p0) {
    return SHARED_INSTANCE;
  }

  public com.bytedance.sdk.openadsdk.core.LocalAdManager.Manager getManager() {
    return null;
  }

  public static class Manager {

    public void clear() {
    }

    public int delete(String p0, String p1, String[] p2) {
      return 0;
    }

    public void flush() {
    }

    public void init() {
    }

    public void insert(String p0, Object p1, android.content.ContentValues p2) {
    }

    public android.database.Cursor query(String p0, String[] p1, String p2, String[] p3, Object p4, Object p5, String p6) {
      return null;
    }

    public void setKey(String p0) {
    }

    public int update(String p0, android.content.ContentValues p1, String p2, String[] p3) {
      return 0;
    }

  }
}
