// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.BatchStrategy: requests ads and uploads event batches; no ad service is present.
package com.bytedance.sdk.openadsdk.core;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.core.model.AdRequest;
import com.bytedance.sdk.openadsdk.core.model.AdResponse;
import com.bytedance.sdk.openadsdk.report.BatchResult;

import java.util.List;

public class BatchStrategy<T> {
  // Answers the ad request with "no ad" on the main thread.
  public void loadAds(AdSlot slot, AdRequest request, int adType, final BatchCallback callback) {
    if (callback == null) {
      return;
    }
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        callback.onError(20001, "no ad");
      }
    });
  }

  // Nothing is sent: there is no server to take the batch.
  public BatchResult upload(List<T> data) {
    return null;
  }

  public static class BatchCallback {
    public BatchCallback() {
    }

    public void onError(int code, String message) {
    }

    public void onSuccess(AdResponse response) {
    }
  }
}
