// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.cache.CacheDirectory.
package com.bytedance.sdk.openadsdk.proxy.cache;

public class CacheDirectory {
}
