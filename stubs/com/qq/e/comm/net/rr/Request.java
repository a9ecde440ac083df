// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.net.rr.Request: an HTTP request of the SDK.
package com.qq.e.comm.net.rr;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

import java.util.Map;

public interface Request {
  void addHeader(String name, String value);

  void addQuery(String name, String value);

  int getConnectionTimeOut();

  Map<String, String> getHeaders();

  Method getMethod();

  byte[] getPostData() throws Exception;

  int getPriority();

  Map<String, String> getQuerys();

  int getSocketTimeOut();

  String getUrl();

  String getUrlWithParas();

  boolean isAutoClose();

  void setConnectionTimeOut(int timeOut);

  void setSocketTimeOut(int timeOut);

  Response initResponse(HttpUriRequest request, HttpResponse response);

  enum Method {
    GET, POST
  }
}
