// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.constants.LoadTiming.
package com.baidu.mobads.constants;

public class LoadTiming {
  public static Object initTime;

  public static Object loadTime;

  public static Object loadedTime;

  public static Object parsedTime;

  public static Object preparedTime;

  public static Object requestTime;

  public static Object responseTime;
}
