// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.downloadnew.control.DownloadCallback.
package com.bytedance.sdk.openadsdk.downloadnew.control;

public class DownloadCallback {
}
