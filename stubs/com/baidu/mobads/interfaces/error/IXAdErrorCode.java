// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.error.IXAdErrorCode.
package com.baidu.mobads.interfaces.error;

public interface IXAdErrorCode {
  String genCompleteErrorMessage(com.baidu.mobads.interfaces.error.XAdErrorCode p0, String p1);

  String getMessage(java.util.Map<String,Object> p0);

  void printErrorMessage(com.baidu.mobads.interfaces.error.XAdErrorCode p0, String p1);

  void printErrorMessage(String p0, String p1, String p2);
}
