// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.DomainTypeLookup.
package com.bytedance.sdk.openadsdk.common;

public class DomainTypeLookup {
  public static String lookupType(String p0) {
    return null;
  }
}
