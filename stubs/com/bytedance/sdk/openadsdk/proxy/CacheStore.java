// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.CacheStore.
package com.bytedance.sdk.openadsdk.proxy;

public class CacheStore {
}
