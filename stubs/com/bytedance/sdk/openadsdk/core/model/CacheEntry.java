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

  public Object setKey(String p0) {
    return null;
  }
}
