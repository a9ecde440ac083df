// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.net.rr.PlainRequest: an unencrypted request.
package com.qq.e.comm.net.rr;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

public class PlainRequest extends AbstractRequest {
  public PlainRequest(String url, Method method, byte[] postData) {
    super(url, method, postData);
  }

  @Override
  public Response initResponse(HttpUriRequest request, HttpResponse response) {
    return new AbstractResponse(response, request) {
    };
  }
}
