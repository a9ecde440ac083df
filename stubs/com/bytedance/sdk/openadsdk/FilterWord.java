// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.FilterWord.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
