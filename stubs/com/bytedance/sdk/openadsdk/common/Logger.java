// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.Logger: writes its messages to the Android log.
package com.bytedance.sdk.openadsdk.common;

public class Logger {
  public static void d(String p0, String p1) {
    android.util.Log.d("Logger", String.valueOf(p0) + " " + String.valueOf(p1));
  }

  public static void d(String p0, String p1, Throwable p2) {
    android.util.Log.d("Logger", String.valueOf(p0) + " " + String.valueOf(p1), p2);
  }

  public static void debug(String p0) {
  }

  public static void debug(String p0, String p1) {
  }

  public static void debug(String p0, String p1, Throwable p2) {
  }

  public static void debugMessage(String p0) {
  }

  public void e(String p0) {
    android.util.Log.e("Logger", String.valueOf(p0));
  }

  public static void e(String p0, Object p1) {
    android.util.Log.e("Logger", String.valueOf(p0) + " " + String.valueOf(p1));
  }

  public static void e(String p0, String p1, Throwable p2) {
    android.util.Log.e("Logger", String.valueOf(p0) + " " + String.valueOf(p1), p2);
  }

  public static void error(String p0, String p1) {
  }

  public static void error(String p0, String p1, Throwable p2) {
  }

  public void i(String p0, String p1) {
    android.util.Log.i("Logger", String.valueOf(p0) + " " + String.valueOf(p1));
  }

  public static void info(String p0, String p1) {
  }

  public static boolean isDebug() {
    return false;
  }

  public static boolean isDebugEnabled() {
    return false;
  }

  public static boolean isEnabled() {
    return false;
  }

  public static void log(String p0) {
  }

  public static void log(String p0, String p1) {
  }

  public static void log(String p0, String p1, Throwable p2) {
  }

  public static void logDebug(String p0, String p1) {
  }

  public static void logError(String p0) {
  }

  public static void logError(String p0, String p1, Throwable p2) {
  }

  public static void logThrowable(String p0, String p1, Throwable p2) {
  }

  public static void warn(String p0, String p1) {
  }
}
