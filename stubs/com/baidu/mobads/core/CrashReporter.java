// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.CrashReporter.
package com.baidu.mobads.core;

public class CrashReporter {
  public static java.lang.Thread.UncaughtExceptionHandler getInstance(android.content.Context p0) {
    return null;
  }
}
