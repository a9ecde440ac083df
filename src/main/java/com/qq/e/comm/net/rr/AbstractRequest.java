/*
 * Base Request holding a URL, method, optional POST body, headers, query parameters, timeouts and
 * an auto-close flag for NetworkClientImpl to read. Headers and queries sit in private maps and
 * are handed out only through unmodifiable views, so they change only through addHeader and
 * addQuery. getUrlWithParas joins the URL and the queries into the address actually requested.
 */
package com.qq.e.comm.net.rr;

import android.net.Uri;

import com.qq.e.comm.util.StringUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractRequest implements Request {

  private String url;
  private int priority;
  private Method method;
  private byte[] postData;
  /**
   * True by default, so NetworkClientImpl closes the response as soon as a callback returns.
   */
  private boolean autoClose = true;
  /**
   * Both timeouts stay 0 unless set, which keeps the client-wide 30000 ms values.
   */
  private int connectionTimeOut;
  private int socketTimeOut;
  private Map<String, String> headers = new HashMap<String, String>();
  private Map<String, String> querys = new HashMap<String, String>();
  private Map<String, String> headersView;
  private Map<String, String> querysView;

  public AbstractRequest(String url, Method method, byte[] postData) {
    super();
    this.url = url;
    this.method = method;
    // The body is copied, so later changes to the caller's array do not alter the request.
    this.postData = null == postData ? null : postData.clone();
    headersView = Collections.unmodifiableMap(headers);
    querysView = Collections.unmodifiableMap(querys);
  }

  @Override
  public void addHeader(String name, String value) {

    // Pairs with an empty name or value are dropped silently, whereas addQuery stores any pair.
    if (StringUtil.isEmpty(name)) {
      return;
    }
    if (StringUtil.isEmpty(value)) {
      return;
    }
    headers.put(name, value);
  }

  @Override
  public void addQuery(String name, String value) {
    querys.put(name, value);

  }

  @Override
  public int getConnectionTimeOut() {
    return connectionTimeOut;
  }

  @Override
  public Map<String, String> getHeaders() {
    return headersView;
  }

  @Override
  public Method getMethod() {
    return method;
  }

  @Override
  public byte[] getPostData() throws Exception {
    return postData;
  }

  @Override
  public int getPriority() {
    return priority;
  }

  @Override
  public Map<String, String> getQuerys() {
    return querysView;
  }

  @Override
  public int getSocketTimeOut() {
    return socketTimeOut;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String getUrlWithParas() {
    if (getQuerys().isEmpty()) {
      return getUrl();
    }
    // Uri.Builder encodes each name and value; for example, a URL without a query plus k=v gives
    // that URL followed by ?k=v. Parameter order follows HashMap iteration, not insertion order.
    final Uri.Builder builder = Uri.parse(getUrl()).buildUpon();
    for (Map.Entry<String, String> entry : getQuerys().entrySet()) {
      builder.appendQueryParameter(entry.getKey(), entry.getValue());

    }
    return builder.build().toString();
  }

  @Override
  public boolean isAutoClose() {
    return autoClose;
  }

  public void setAutoClose(boolean autoClose) {
    this.autoClose = autoClose;
  }

  @Override
  public void setConnectionTimeOut(int timeOut) {
    this.connectionTimeOut = timeOut;

  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  @Override
  public void setSocketTimeOut(int timeOut) {
    this.socketTimeOut = timeOut;

  }

}
