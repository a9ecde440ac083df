// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.util.HttpUtils.
package com.bytedance.sdk.openadsdk.proxy.util;

public class HttpUtils {
  public static final String CHARSET = "charset";

  public static String charset;

  public static String buildCacheResponseHeader(com.bytedance.sdk.openadsdk.proxy.cache.CacheEntry p0, int p1) {
    return null;
  }

  public static String buildRange(int p0, int p1) {
    return null;
  }

  public static String buildResponseHeader(com.bytedance.sdk.openadsdk.proxy.net.HttpResponse2 p0, int p1) {
    return null;
  }

  public static String checkResponse(com.bytedance.sdk.openadsdk.proxy.net.HttpResponse2 p0, boolean p1, boolean p2) {
    return null;
  }

  public static void closeQuietly(Object p0) {
  }

  public static int getContentLength(com.bytedance.sdk.openadsdk.proxy.net.HttpResponse2 p0) {
    return 0;
  }

  public static void post(Runnable p0) {
  }

  public static com.bytedance.sdk.openadsdk.proxy.cache.CacheEntry saveCacheEntry(com.bytedance.sdk.openadsdk.proxy.net.HttpResponse2 p0, com.bytedance.sdk.openadsdk.proxy.cache.CacheStore p1, String p2, int p3) {
    return null;
  }

  public static java.util.List<String> toUrlList(String[] p0) {
    return null;
  }

  public static void updateCache(com.bytedance.sdk.openadsdk.proxy.net.HttpResponse2 p0, com.bytedance.sdk.openadsdk.proxy.cache.CacheStore p1, String p2, int p3) {
  }
}
