// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.DialogUtils.
package com.bytedance.sdk.openadsdk.common;

public class DialogUtils {
  public static void show(String p0, String p1, String p2, com.bytedance.sdk.openadsdk.common.DialogUtils.DialogCallback p3) {
  }

  public static void showDialog(String p0, String p1, String p2, com.bytedance.sdk.openadsdk.common.DialogUtils.DialogCallback p3) {
  }

  public static class DialogCallback {

    public void onCancel() {
    }

    public void onClose() {
    }

    public void onNegative() {
    }

    public void onPositive() {
    }

    public DialogCallback() {
    }

  }
}
