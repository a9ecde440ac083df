// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.report.BatchStorage.
package com.bytedance.sdk.openadsdk.report;

public interface BatchStorage {
  void clearOld(int p0, long p1);

  boolean getFlag();

  int getRetryCount();

  void insert(com.bytedance.sdk.openadsdk.report.EventRecord p0);

  java.util.List<com.bytedance.sdk.openadsdk.report.EventRecord> loadAll();

  void removeAll(java.util.List<com.bytedance.sdk.openadsdk.report.EventRecord> p0);

  void removeAndClearOld(java.util.List<com.bytedance.sdk.openadsdk.report.EventRecord> p0, int p1, long p2);

  void setFlag(boolean p0);

  void setRetryCount(int p0);
}
