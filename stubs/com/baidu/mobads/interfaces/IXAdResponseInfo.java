// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdResponseInfo.
package com.baidu.mobads.interfaces;

public interface IXAdResponseInfo {
  default java.util.ArrayList<com.baidu.mobads.interfaces.IXAdInstanceInfo> getAdInstanceList() {
    return null;
  }

  default com.baidu.mobads.interfaces.IXAdInstanceInfo getPrimaryAdInstanceInfo() {
    return null;
  }
}
