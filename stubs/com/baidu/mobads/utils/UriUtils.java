// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.UriUtils.
package com.baidu.mobads.utils;

public class UriUtils implements com.baidu.mobads.interfaces.utils.IXAdURIUitls {
  public UriUtils() {
  }

  public String replaceURLWithSupportProtocol(String p0) {
    return p0;
  }

  public String addParameters(String p0, java.util.HashMap p1) {
    return null;
  }

  public void closeHttpURLConnection(java.net.HttpURLConnection p0) {
  }

  public String getFileName(Object p0) {
    return null;
  }

  public String getFixedString(String p0) {
    return null;
  }

  public java.net.HttpURLConnection getHttpURLConnection(java.net.URL p0) {
    return null;
  }

  public void pintHttpInNewThread(Object p0) {
  }
}
