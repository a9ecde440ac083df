/*
 * Builds diagnostic event maps and sends them to EventTracker3 under a fixed source, with a fixed
 * prefix on the event id. Every public method starts from newEventMap, which stores the process id
 * and the milliseconds since init, then adds its own fields and calls the private send. init must
 * run first: until then pid and startTime are both -1, so the running time comes out as the
 * current epoch time plus one. Tracking failures are logged and never reach the caller.
 */
package app.download.ipc;

import android.text.TextUtils;

import java.util.HashMap;

class EventLogger4 {
  private final static String logTag = StringCrypto.decryptString("");
  /**
   * Holds -1 until init sets it.
   */
  private static int pid = -1;
  private static long startTime = -1;

  private static boolean initialized;
  private final static String source = StringCrypto.decryptString("");
  private final static String eventPrefix = StringCrypto.decryptString("");

  /**
   * The first call fixes the pid and start time, and later calls return early, so running time is
   * always measured from the first init.
   */
  static void init() {
    if (initialized) {
      return;
    }
    pid = android.os.Process.myPid();
    startTime = System.currentTimeMillis();
    initialized = true;
  }


  static void send(String eventName, String format) {
    HashMap<String, Object> values = newEventMap();
    values.put(StringCrypto.decryptString(""), eventName);
    values.put(StringCrypto.decryptString(""), format);
    send(StringCrypto.decryptString(""), values);
  }

  static void report(String tag, String func, String success, String exceptionMessage) {
    HashMap<String, Object> values = newEventMap();
    values.put(StringCrypto.decryptString(""), tag);
    values.put(StringCrypto.decryptString(""), func);
    values.put(StringCrypto.decryptString(""), success);
    values.put(StringCrypto.decryptString(""), exceptionMessage);
    send(StringCrypto.decryptString(""), values);
  }

  /**
   * Copies eight fields of the TimedResult, mixing getter results with direct field reads.
   */
  static void report(TimedResult tr) {
    HashMap<String, Object> values = newEventMap();
    values.put(StringCrypto.decryptString(""), tr.getLabel());
    values.put(StringCrypto.decryptString(""), tr.getCode());
    values.put(StringCrypto.decryptString(""), tr.resultCode);
    values.put(StringCrypto.decryptString(""), tr.status);
    values.put(StringCrypto.decryptString(""), tr.durationMs);
    values.put(StringCrypto.decryptString(""), tr.message);
    values.put(StringCrypto.decryptString(""), tr.name);
    values.put(StringCrypto.decryptString(""), tr.type);
    send(StringCrypto.decryptString(""), values);
  }

  static void reportEmpty() {
    HashMap<String, Object> values = newEventMap();
    values.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    send(StringCrypto.decryptString(""), values);
  }

  static void reportEvent(String description, String eventId) {
    HashMap<String, Object> values = newEventMap();
    values.put(StringCrypto.decryptString(""), description);
    values.put(StringCrypto.decryptString(""), eventId);
    send(StringCrypto.decryptString(""), values);
  }

  /**
   * The cost goes into the map as a boxed Long, not as a string.
   */
  static void report(String tag, long costMS) {
    HashMap<String, Object> values = newEventMap();
    values.put(StringCrypto.decryptString(""), tag);
    values.put(StringCrypto.decryptString(""), costMS);
    send(StringCrypto.decryptString(""), values);
  }

  static void report(String tag, long costMS, long workingSetSize, long pagefaultCount) {
    HashMap<String, Object> values = newEventMap();
    values.put(StringCrypto.decryptString(""), tag);
    values.put(StringCrypto.decryptString(""), costMS);
    values.put(StringCrypto.decryptString(""), workingSetSize);
    values.put(StringCrypto.decryptString(""), pagefaultCount);
    send(StringCrypto.decryptString(""), values);
  }

  private static HashMap<String, Object> newEventMap() {
    HashMap<String, Object> values = new HashMap<>();
    values.put(StringCrypto.decryptString(""), pid);
    values.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    long current = System.currentTimeMillis();
    // For example, init at 1,000,000 ms and a report at 1,003,500 ms give a running time of 3,500.
    long runningTime = current - startTime;
    values.put(StringCrypto.decryptString(""), runningTime);
    return values;
  }

  private static void send(String eventId, HashMap<String, Object> values) {
    // An empty event id, a null map or an empty map drops the event without any log line.
    if (TextUtils.isEmpty(eventId) || values == null || values.size() == 0) {
      return;
    }
    ErrorLogger.logInfo(logTag, StringCrypto.decryptString(""), eventId, values.toString());
    try {
      EventTracker3.trackEvent(source, eventPrefix + eventId, values);
    } catch (Exception e) {
      ErrorLogger.logException(e);
    }
  }
}
