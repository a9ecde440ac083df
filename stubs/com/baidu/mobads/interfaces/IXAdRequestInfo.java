// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdRequestInfo.
package com.baidu.mobads.interfaces;

public interface IXAdRequestInfo {
  default String getApid() {
    return null;
  }
}
