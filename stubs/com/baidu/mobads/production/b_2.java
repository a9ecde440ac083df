// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.production.b_2.
package com.baidu.mobads.production;

public class b_2 {
  public com.baidu.mobads.production.b_2.CustomRequest customRequest;

  public android.widget.RelativeLayout e;

  public android.content.Context f;

  public com.baidu.mobads.production.b_2 h;

  public com.baidu.mobads.vo.d k;

  public int m;

  public com.baidu.mobads.interfaces.IXAdConstants4PDK.SlotType o_2;

  public com.baidu.mobads.production.b_2 t;

  public void a(Object p0) {
  }

  public void a(app.download.ipc.AdRequest p0) {
  }

  protected void a(com.baidu.mobads.openad.d.b p0, com.baidu.mobads.production.u p1, int p2) {
  }

  public void c(com.baidu.mobads.interfaces.IXAdResponseInfo p0) {
  }

  protected void c(com.baidu.mobads.interfaces.IXAdContainer p0, java.util.HashMap<String,Object> p1) {
  }

  protected void d(com.baidu.mobads.interfaces.IXAdContainer p0, java.util.HashMap<String,Object> p1) {
  }

  public void g() {
  }

  public com.baidu.mobads.interfaces.IXAdRequestInfo getAdRequestInfo() {
    return null;
  }

  protected void h() {
  }

  public void request() {
  }

  public b_2(android.content.Context p0) {
  }

  public void a(Object p0, String p1) {
  }

  public void b(String p0) {
  }

  public void dispatchEvent(com.baidu.mobads.e.a p0) {
  }

  public void e(String p0) {
  }

  public android.app.Activity getActivity() {
    return null;
  }

  public Object getAdResponseInfo() {
    return null;
  }

  public com.baidu.mobads.AdView getAdView() {
    return null;
  }

  public android.content.Context getApplicationContext() {
    return null;
  }

  public void k() {
  }

  public void load() {
  }

  public void m() {
  }

  public void p() {
  }

  public void setActivity(android.content.Context p0) {
  }

  public void setAdResponseInfo(com.baidu.mobads.vo.c p0) {
  }

  public void setAdSlotBase(Object p0) {
    if (p0 instanceof android.widget.RelativeLayout) {
      e = (android.widget.RelativeLayout) p0;
    }
  }

  public void setId(String p0) {
  }

  public void start() {
  }

  public void stop() {
  }

  public static class AdType {

    public static com.baidu.mobads.production.b_2.AdType FeedH5TemplateNative;

    public static com.baidu.mobads.production.b_2.AdType FeedNative;

    public static com.baidu.mobads.production.b_2.AdType InterstitialForVideoBeforePlay;

    public Object getValue() {
      return null;
    }

  }

  public static class CustomRequest {
  }

  public static class HType {
  }
}
