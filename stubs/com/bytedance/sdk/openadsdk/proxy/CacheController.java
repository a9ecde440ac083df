// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.CacheController.
package com.bytedance.sdk.openadsdk.proxy;

public class CacheController {
}
