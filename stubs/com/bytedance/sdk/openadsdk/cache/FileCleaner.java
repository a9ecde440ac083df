// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.cache.FileCleaner.
package com.bytedance.sdk.openadsdk.cache;

public interface FileCleaner {
  default void deleteAsync(java.io.File p0) throws java.io.IOException {
  }
}
