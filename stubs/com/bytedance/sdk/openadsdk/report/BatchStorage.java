// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.report.BatchStorage: store of events waiting to be sent in a batch.
package com.bytedance.sdk.openadsdk.report;

import java.util.List;

public interface BatchStorage<T> {
  List<T> loadAll();

  void insert(T data);

  void removeAll(List<T> records);

  void clearOld(int startId, long expiredTime);

  void removeAndClearOld(List<T> records, int start, long end);

  void setFlag(boolean flag);

  boolean getFlag();

  int getRetryCount();

  void setRetryCount(int count);

  // The dispatcher's names for the same store operations; the store takes the retention as a duration.
  default void purge(int maxFailures, long retentionMs) {
    clearOld(maxFailures, retentionMs);
  }

  default boolean loadStopped() {
    return getFlag();
  }

  default int loadAttempts() {
    return getRetryCount();
  }

  default void saveAttempts(int attempts) {
    setRetryCount(attempts);
  }

  default void saveStopped(boolean stopped) {
    setFlag(stopped);
  }

  default void markFailed(List<T> data, int maxFailures, long retentionMs) {
    removeAndClearOld(data, maxFailures, retentionMs);
  }

  default void delete(List<T> data) {
    removeAll(data);
  }
}
