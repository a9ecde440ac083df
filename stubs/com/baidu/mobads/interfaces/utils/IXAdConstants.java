// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.utils.IXAdConstants.
package com.baidu.mobads.interfaces.utils;

public interface IXAdConstants {
  int getActTypeDownload();

  String getAppPackageNameOfPublisher();

  String getAppSid();
}
