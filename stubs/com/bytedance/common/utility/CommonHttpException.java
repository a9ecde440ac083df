// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.common.utility.CommonHttpException.
package com.bytedance.common.utility;

public class CommonHttpException extends java.lang.Exception {
  public int getResponseCode() {
    return 0;
  }
}
