// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.l.
package com.baidu.mobads.core;

public class l {
  public com.baidu.mobads.core.l.AType a;

  public static class AType {

    public com.baidu.mobads.core.l.ATypeBType b;
  }

  public static class ATypeBType {

    public com.baidu.mobads.core.l.ATypeBTypeKType k;

    public boolean n_2;

    public com.baidu.mobads.core.l.ATypeBTypeLType l() {
      return null;
    }

    public void o() {
    }

  }

  public static class ATypeBTypeKType {

    public boolean a() {
      return false;
    }

    public double b() {
      return 0;
    }

  }

  public static class ATypeBTypeLType {

    public float getFloat(String p0, int p1) {
      return 0;
    }

  }
}
