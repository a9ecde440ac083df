// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.constants.a.
package com.baidu.mobads.constants;

public class a {
  public static Object c;
}
