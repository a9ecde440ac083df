// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTDrawFeedAd.
package com.bytedance.sdk.openadsdk;

public class TTDrawFeedAd {
}
