// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.e.
package com.baidu.mobads.core;

public class e {
  public e(String p0) {
  }

  public e(com.baidu.mobads.core.e p0, String p1, Boolean p2) {
  }
}
