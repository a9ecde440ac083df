// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.permission.PermissionChecker.
package com.bytedance.sdk.openadsdk.core.permission;

public class PermissionChecker {
  public static Object getInstance() {
    return null;
  }
}
