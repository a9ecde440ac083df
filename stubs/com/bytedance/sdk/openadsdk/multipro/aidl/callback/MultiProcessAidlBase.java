// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.multipro.aidl.callback.MultiProcessAidlBase.
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

public class MultiProcessAidlBase {
}
