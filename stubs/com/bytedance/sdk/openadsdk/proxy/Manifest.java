// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.Manifest.
package com.bytedance.sdk.openadsdk.proxy;

public class Manifest {
  public int enabled;

  public java.util.List<com.bytedance.sdk.openadsdk.proxy.Manifest.KeyValue> entries;

  public com.bytedance.sdk.openadsdk.proxy.Manifest.Header header;

  public int mode;

  public String primary;

  public long rangeEnd;

  public int rangeStart;

  public com.bytedance.sdk.openadsdk.proxy.Manifest rule;

  public String secondary;

  public Object urls;

  public static String encodeWithinLimit(String p0, String p1, java.util.List<String> p2) {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.proxy.Manifest parse(java.io.InputStream p0) {
    return null;
  }

  public static class KeyValue {

    public String key;

    public Object value;

    public KeyValue(String p0, Object p1) {
    }

  }

    public static class V {
    }

  public static class ManifestException extends Exception {
  }

  public static class Header {

    public String method;
  }

  public static class Rule {
  }
}
