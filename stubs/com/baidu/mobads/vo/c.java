// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.vo.c.
package com.baidu.mobads.vo;

public class c {
  public c(String p0) throws org.json.JSONException {
  }
}
