// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.CryptoUtils.
package com.bytedance.sdk.openadsdk.core;

public class CryptoUtils {
  public static String decrypt(String p0, String p1) {
    return null;
  }

  public static String deriveKey(String p0) {
    return null;
  }

  public static String encrypt(String p0, String p1) {
    return null;
  }

  public static String generateKey() {
    return null;
  }
}
