// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.FileUtils.
package com.bytedance.sdk.openadsdk.common;

public class FileUtils {
  public static void delete(java.io.File p0) {
  }

  public static void deleteFile(java.io.File p0) {
  }

  public static void deleteRecursively(java.io.File p0) {
  }

  public static java.io.File getFile(android.content.Context p0, String p1, String p2) {
    return null;
  }

  public static java.util.List<java.io.File> listFiles(java.io.File p0) {
    return null;
  }

  public static byte[] readBytes(java.io.File p0) {
    return null;
  }

  public static void updateFile(java.io.File p0) {
  }
}
