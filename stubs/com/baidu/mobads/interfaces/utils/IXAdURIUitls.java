// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.utils.IXAdURIUitls.
package com.baidu.mobads.interfaces.utils;

public interface IXAdURIUitls {
  String addParameters(String p0, java.util.HashMap p1);

  void closeHttpURLConnection(java.net.HttpURLConnection p0);

  String getFileName(Object p0);

  String getFixedString(String p0);

  java.net.HttpURLConnection getHttpURLConnection(java.net.URL p0);

  void pintHttpInNewThread(Object p0);

  String replaceURLWithSupportProtocol(String p0);
}
