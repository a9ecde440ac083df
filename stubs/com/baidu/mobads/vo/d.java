// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.vo.d.
package com.baidu.mobads.vo;

public class d implements com.baidu.mobads.interfaces.IXAdRequestInfo {
  public Object b;

  public com.baidu.mobads.vo.d.IType i;

  public boolean j;

  protected java.util.HashMap<String,String> a() {
    return null;
  }

  public String b() {
    return null;
  }

  public d(android.content.Context p0, android.app.Activity p1, com.baidu.mobads.interfaces.IXAdConstants4PDK.SlotType p2) {
  }

  public void a(String p0) {
  }

  public void b(Object p0) {
  }

  public void c(Object p0) {
  }

  public com.baidu.mobads.vo.d.DType d() {
    return null;
  }

  public void d(Object p0) {
  }

  public void e(int p0) {
  }

  public void f(Object p0) {
  }

  public void g(int p0) {
  }

  public Object getApt() {
    return null;
  }

  public void h(int p0) {
  }

  public void i(String p0) {
  }

  public static class IType {

    public Object replaceURLWithSupportProtocol(String p0) {
      return null;
    }

  }

  public static class DType {

    public void setClickView(android.view.View p0) {
    }

  }
}
