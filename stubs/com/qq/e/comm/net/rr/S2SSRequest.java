// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.net.rr.S2SSRequest: a POST whose body and answer go through PayloadCipher.
package com.qq.e.comm.net.rr;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;

public class S2SSRequest extends AbstractRequest {
  public S2SSRequest(String url, byte[] postData) {
    super(url, Method.POST, postData);
  }

  @Override
  public byte[] getPostData() throws Exception {
    return PayloadCipher.encrypt(super.getPostData());
  }

  @Override
  public Response initResponse(HttpUriRequest request, HttpResponse response) {
    return new AbstractResponse(response, request) {
      @Override
      public byte[] getBytesContent() throws IllegalStateException, IOException {
        byte[] bytes = super.getBytesContent();
        if (bytes == null || bytes.length == 0) {
          return bytes;
        }
        try {
          return PayloadCipher.decrypt(bytes);
        } catch (PayloadCipher.CryptoException e) {
          throw new IOException(e);
        }
      }
    };
  }
}
