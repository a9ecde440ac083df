// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdResponseInfo.
package com.baidu.mobads.interfaces;

public interface IXAdResponseInfo {
  java.util.ArrayList<com.baidu.mobads.interfaces.IXAdInstanceInfo> getAdInstanceList();

  com.baidu.mobads.interfaces.IXAdInstanceInfo getPrimaryAdInstanceInfo();
}
