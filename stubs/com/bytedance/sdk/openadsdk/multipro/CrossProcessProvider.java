// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.multipro.CrossProcessProvider.
package com.bytedance.sdk.openadsdk.multipro;

public interface CrossProcessProvider {
  default void attachInfo(android.content.Context p0) {
  }

  default int delete(android.net.Uri p0, String p1, String[] p2) {
    return 0;
  }

  default String getAuthority() {
    return null;
  }

  default String getName() {
    return null;
  }

  default String getType(android.net.Uri p0) {
    return null;
  }

  default String handle(android.net.Uri p0) {
    return null;
  }

  default void init(android.content.Context p0) {
  }

  default android.net.Uri insert(android.net.Uri p0, android.content.ContentValues p1) {
    return null;
  }

  default void onCreate() {
  }

  default android.database.Cursor query(android.net.Uri p0, String[] p1, String p2, String[] p3, String p4) {
    return null;
  }

  default void release() {
  }

  default void setContext(android.content.Context p0) {
  }

  default void shutdown() {
  }

  default int update(android.net.Uri p0, android.content.ContentValues p1, String p2, String[] p3) {
    return 0;
  }
}
