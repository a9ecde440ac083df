// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.events.b.
package com.baidu.mobads.openad.events;

public class b {



  public static class p1 {



  }

  public b(String p0) {
  }

  public b(String p0, String p1) {
  }

  public b(String p0, int p1, java.util.HashMap<String,Object> p2) {
  }
}
