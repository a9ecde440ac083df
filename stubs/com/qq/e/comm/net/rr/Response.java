// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.net.rr.Response: an HTTP response of the SDK.
package com.qq.e.comm.net.rr;

import java.io.IOException;
import java.io.InputStream;

public interface Response {
  void close() throws IllegalStateException, IOException;

  byte[] getBytesContent() throws IllegalStateException, IOException;

  int getStatusCode();

  InputStream getStreamContent() throws IllegalStateException, IOException;

  String getStringContent() throws IOException;

  String getStringContent(String charSet) throws IOException;
}
