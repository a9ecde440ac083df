// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.utils.IXAdURIUitls.
package com.baidu.mobads.interfaces.utils;

public interface IXAdURIUitls {
  default String addParameters(String p0, java.util.HashMap p1) {
    return null;
  }

  default void closeHttpURLConnection(java.net.HttpURLConnection p0) {
  }

  default String getFileName(String p0) {
    return null;
  }

  default String getFixedString(String p0) {
    return null;
  }

  default java.net.HttpURLConnection getHttpURLConnection(java.net.URL p0) {
    return null;
  }

  default void pintHttpInNewThread(Object p0) {
  }

  default String replaceURLWithSupportProtocol(String p0) {
    return null;
  }
}
