// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.net.NetworkCallBack: answer of an asynchronous request.
package com.qq.e.comm.net;

import com.qq.e.comm.net.rr.Request;
import com.qq.e.comm.net.rr.Response;

public interface NetworkCallBack {
  void onResponse(Request request, Response response);

  void onException(Exception e);
}
