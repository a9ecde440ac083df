// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.model.CacheEntry.
package com.bytedance.sdk.openadsdk.core.model;

public class CacheEntry {
  public CacheEntry() {
  }

  public String getEncoding() {
    return null;
  }

  public String getEtag() {
    return null;
  }

  public String getKey() {
    return null;
  }

  public String getLastModified() {
    return null;
  }

  public String getMimeType() {
    return null;
  }

  public String getUrl() {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.model.CacheEntry setEncoding(String p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.model.CacheEntry setEtag(String p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.model.CacheEntry setKey(String p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.model.CacheEntry setLastModified(String p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.model.CacheEntry setMimeType(String p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.model.CacheEntry setUrl(String p0) {
    return null;
  }
}
