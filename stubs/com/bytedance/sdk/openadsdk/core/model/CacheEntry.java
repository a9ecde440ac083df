// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.model.CacheEntry.
package com.bytedance.sdk.openadsdk.core.model;

public class CacheEntry {
  public CacheEntry() {
  }

  public CharSequence getEncoding() {
    return null;
  }

  public CharSequence getEtag() {
    return null;
  }

  public CharSequence getKey() {
    return null;
  }

  public CharSequence getLastModified() {
    return null;
  }

  public CharSequence getMimeType() {
    return null;
  }

  public CharSequence getUrl() {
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
