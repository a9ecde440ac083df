// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.cache.FileCleaner.
package com.bytedance.sdk.openadsdk.cache;

public interface FileCleaner {
}
