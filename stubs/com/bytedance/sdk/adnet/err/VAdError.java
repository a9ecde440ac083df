// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.adnet.err.VAdError.
package com.bytedance.sdk.adnet.err;

public class VAdError extends Exception {
  public VAdError(String message) {
    super(message);
  }
}
