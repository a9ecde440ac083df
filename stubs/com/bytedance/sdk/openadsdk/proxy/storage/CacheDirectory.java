// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.storage.CacheDirectory.
package com.bytedance.sdk.openadsdk.proxy.storage;

public class CacheDirectory {
}
