// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.report.BatchResult.
package com.bytedance.sdk.openadsdk.report;

public class BatchResult {
  public boolean discard;

  public int statusCode;

  public boolean success;
}
