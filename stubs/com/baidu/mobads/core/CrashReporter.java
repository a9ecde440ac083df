// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.CrashReporter.
package com.baidu.mobads.core;

public class CrashReporter implements java.lang.Thread.UncaughtExceptionHandler {
  private static final CrashReporter SHARED_INSTANCE = new CrashReporter();

  public static com.baidu.mobads.core.CrashReporter getInstance(android.content.Context p0) {
    return SHARED_INSTANCE;
  }

  public void removeListener() {
  }

  public void setListener(com.baidu.mobads.core.CrashListenerImpl p0) {
  }

  // Hands the crash on to the handler that was installed before.
  private final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

  public void uncaughtException(Thread p0, Throwable p1) {
    if (previousHandler != null && previousHandler != this) {
      previousHandler.uncaughtException(p0, p1);
    }
  }
}
