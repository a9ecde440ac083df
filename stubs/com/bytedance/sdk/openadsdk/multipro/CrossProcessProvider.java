// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.multipro.CrossProcessProvider.
package com.bytedance.sdk.openadsdk.multipro;

public interface CrossProcessProvider {
  void attachInfo(android.content.Context p0);

  int delete(android.net.Uri p0, String p1, String[] p2);

  String getAuthority();

  String getName();

  String getType(android.net.Uri p0);

  String handle(android.net.Uri p0);

  void init(android.content.Context p0);

  android.net.Uri insert(android.net.Uri p0, android.content.ContentValues p1);

  void onCreate();

  android.database.Cursor query(android.net.Uri p0, String[] p1, String p2, String[] p3, String p4);

  void release();

  void setContext(android.content.Context p0);

  void shutdown();

  int update(android.net.Uri p0, android.content.ContentValues p1, String p2, String[] p3);
}
