// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.constants.LoadTiming.
package com.baidu.mobads.constants;

public class LoadTiming {
  public static Object initTime;

  public static long loadTime;

  public static long loadedTime;

  public static Object parsedTime;

  public static Object preparedTime;

  public static long requestTime;

  public static Object responseTime;
}
