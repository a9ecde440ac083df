// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.error.IXAdErrorCode.
package com.baidu.mobads.interfaces.error;

public interface IXAdErrorCode {
  default String genCompleteErrorMessage(com.baidu.mobads.interfaces.error.XAdErrorCode p0, String p1) {
    return null;
  }

  default String getMessage(java.util.Map<String,Object> p0) {
    return null;
  }

  default void printErrorMessage(com.baidu.mobads.interfaces.error.XAdErrorCode p0, String p1) {
  }

  default void printErrorMessage(String p0, String p1, String p2) {
  }
}
