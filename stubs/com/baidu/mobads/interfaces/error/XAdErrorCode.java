// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.error.XAdErrorCode.
package com.baidu.mobads.interfaces.error;

public class XAdErrorCode {
  public static Object REQUEST_PARAM_ERROR;

  public Object getCode() {
    return null;
  }

  public String getMessage() {
    return null;
  }
}
