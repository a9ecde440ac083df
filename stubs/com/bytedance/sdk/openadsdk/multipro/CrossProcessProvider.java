// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.multipro.CrossProcessProvider.
package com.bytedance.sdk.openadsdk.multipro;

public interface CrossProcessProvider {
}
