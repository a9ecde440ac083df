/*
 * Base Response wrapping an Apache HttpResponse and the request that produced it. Reading goes
 * through getStreamContent, which adds gzip decoding when the reply calls for it. getBytesContent
 * reads that stream fully for a 200 reply, and getStringContent decodes those bytes. close aborts
 * the request and closes the entity stream, releasing the connection.
 */
package com.qq.e.comm.net.rr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.util.EntityUtils;

import app.download.ipc.StringCrypto;

public abstract class AbstractResponse implements Response {
  private final HttpResponse response;
  private final HttpUriRequest request;

  public AbstractResponse(HttpResponse response, HttpUriRequest request) {
    this.response = response;
    this.request = request;
  }

  @Override
  public void close() throws IllegalStateException, IOException {
    // Aborting first stops any transfer still in progress; the step is skipped when the request is
    // already aborted.
    if (null != request && !request.isAborted()) {
      request.abort();
    }
    if (null != response) {
      response.getEntity().getContent().close();
    }
  }

  @Override
  public byte[] getBytesContent() throws IllegalStateException, IOException {
    // Any status other than 200 returns null without reading the body.
    if (HttpStatus.SC_OK != getStatusCode())
      return null;

    InputStream is = getStreamContent();
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    int readCount = 0;
    byte[] buffer = new byte[1024];
    // Copies 1024 bytes at a time until read reports no more data; the bytes collected are the
    // already decoded body.
    while ((readCount = is.read(buffer)) > 0) {
      baos.write(buffer, 0, readCount);
    }
    return baos.toByteArray();
  }

  @Override
  public int getStatusCode() {
    return response.getStatusLine().getStatusCode();
  }

  @Override
  public InputStream getStreamContent() throws IllegalStateException,
      IOException {
    InputStream inputStream = response.getEntity().getContent();
    Header contentEncoding = response.getEntity().getContentEncoding();
    // Gzip decoding is applied when the Content-Encoding value contains a decoded token.
    if (null != contentEncoding
        && contentEncoding.getValue().contains(StringCrypto.decryptString(""))) {
      inputStream = new GZIPInputStream(inputStream);
    }
    return inputStream;
  }

  @Override
  public String getStringContent() throws IOException {
    return getStringContent(StringCrypto.decryptString(""));
  }

  @Override
  public String getStringContent(String charSet) throws IOException {
    byte[] bytes = getBytesContent();
    if (null == bytes)
      return null;
    if (0 == bytes.length)
      return "";
    // A charset named in the response's content type wins over the argument; if the lookup fails,
    // the error is ignored and the argument is used.
    String charSetFromResp = null;
    try {
      charSetFromResp = EntityUtils.getContentCharSet(response.getEntity());
    } catch (Throwable e) {
    }
    charSet = charSetFromResp != null ? charSetFromResp : charSet;
    return new String(bytes, charSet);
  }

}
