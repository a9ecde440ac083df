// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.utils.IXAdConstants.
package com.baidu.mobads.interfaces.utils;

public interface IXAdConstants {
  default int getActTypeDownload() {
    return 0;
  }

  default String getAppPackageNameOfPublisher() {
    return null;
  }

  default String getAppSid() {
    return null;
  }
}
