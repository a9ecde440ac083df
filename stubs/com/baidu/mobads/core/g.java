// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.g.
package com.baidu.mobads.core;

public class g {
  public com.baidu.mobads.core.g.M_2 m_2;

  public String a() {
    return null;
  }

  public static String a(android.app.Activity p0) {
    return null;
  }

  public static void access$19100(com.baidu.mobads.core.l.ATypeBType p0, boolean p1, String p2) {
  }

  public static void access$27300(com.baidu.mobads.core.l.ATypeBType p0, com.baidu.mobads.core.l.ATypeBTypeKType p1) {
  }

  public static void access$30400(com.baidu.mobads.core.g p0, boolean p1) {
  }

  public void b(com.baidu.mobads.core.g.c p0, android.os.Handler p1) {
  }

  public android.content.SharedPreferences l() {
    return null;
  }

  public static class c {
  }

  public static class M_2 {

    public void e(String p0, Object p1) {
    }

  }
}
