// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.ICommonPermissionListener.
package com.bytedance.sdk.openadsdk;

public interface ICommonPermissionListener extends android.os.IInterface {
  default void onDenied(String p0) {
  }

  default void onGranted() {
  }
}
