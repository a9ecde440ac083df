// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.downloadnew.core.DownloadCallbackHolder.
package com.bytedance.sdk.openadsdk.downloadnew.core;

public interface DownloadCallbackHolder {
  Object downloadCallback = null;

  Object downloadConfig = null;

  Object eventCallback = null;

  Object statusCallback = null;











  class DownloadCallback {










    public boolean handleEvent(int p0, com.bytedance.sdk.openadsdk.core.model.AdInfo p1, String p2, String p3, Object p4) {










      return false;










    }










  }
}
