// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.permission.PermissionChecker.
package com.bytedance.sdk.openadsdk.core.permission;

public class PermissionChecker {
  public static com.bytedance.sdk.openadsdk.core.permission.PermissionChecker getInstance() {
    return null;
  }

  public boolean hasPermission(android.content.Context p0, String p1) {
    return false;
  }
}
