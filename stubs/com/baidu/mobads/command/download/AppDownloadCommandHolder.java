// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.command.download.AppDownloadCommandHolder.
package com.baidu.mobads.command.download;

public class AppDownloadCommandHolder {
  public static com.baidu.mobads.interfaces.download.activate.IXAppInfo toAppInfo(com.baidu.mobads.command.ApkDownloadRecord p0) {
    return null;
  }
}
