// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.store.CacheStore.
package com.bytedance.sdk.openadsdk.proxy.store;

public class CacheStore extends com.bytedance.sdk.openadsdk.proxy.cache.CacheStore {
}
