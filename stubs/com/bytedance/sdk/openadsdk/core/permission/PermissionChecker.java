// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.permission.PermissionChecker.
package com.bytedance.sdk.openadsdk.core.permission;

public class PermissionChecker {
  private static final PermissionChecker SHARED_INSTANCE = new PermissionChecker();

  public static com.bytedance.sdk.openadsdk.core.permission.PermissionChecker getInstance() {
    return SHARED_INSTANCE;
  }

  public boolean hasPermission(android.content.Context p0, String p1) {
    return false;
  }
}
