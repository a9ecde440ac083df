// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.l.
package com.baidu.mobads.core;

public class l {
  public Object a;
}
