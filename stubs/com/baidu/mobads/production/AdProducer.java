// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.production.AdProducer.
package com.baidu.mobads.production;

public class AdProducer {
  public Object adCategory;

  public com.baidu.mobads.production.AdProducer adContainer;

  public com.bytedance.sdk.openadsdk.core.model.AdRequest adRequest;

  public com.baidu.mobads.interfaces.IXAdConstants4PDK.SlotType adSlotType;

  public android.widget.RelativeLayout containerView;

  public Object currentInstance;

  public int requestTimeout;

  public boolean canPreload() {
    return false;
  }

  public void cancel() {
  }

  public com.baidu.mobads.interfaces.IXAdRequestInfo getAdRequestInfo() {
    return null;
  }

  public String getCreativeUrl(com.baidu.mobads.interfaces.IXAdInstanceInfo p0) {
    return null;
  }

  protected void handleAdLoaded(com.baidu.mobads.interfaces.IXAdContainer p0, java.util.HashMap<String,Object> p1) {
  }

  protected void handleAdStarted(com.baidu.mobads.interfaces.IXAdContainer p0, java.util.HashMap<String,Object> p1) {
  }

  protected void handleAdStopped(com.baidu.mobads.interfaces.IXAdContainer p0, java.util.HashMap<String,Object> p1) {
  }

  public void handleViewed(boolean p0, com.baidu.mobads.interfaces.IXAdInstanceInfo p1) {
  }

  protected void initTimeout() {
  }

  public boolean isReady() {
    return false;
  }

  public void loadAd() {
  }

  public void loadAdContainer() {
  }

  public boolean needsLocalResource(com.baidu.mobads.interfaces.IXAdInstanceInfo p0) {
    return false;
  }

  protected void performRequest(com.baidu.mobads.openad.network.RequestConfig p0, com.baidu.mobads.production.RequestRunner p1, int p2) {
  }

  protected void prepareResources() {
  }

  public void processResponse(com.baidu.mobads.interfaces.IXAdResponseInfo p0) {
  }

  public void request() {
  }

  public void setSize(int p0, int p1) {
  }

  public void show(android.app.Activity p0) {
  }

  public void showInLayout(android.app.Activity p0, android.widget.RelativeLayout p1) {
  }

  public void start() {
  }

  public boolean verifyInstance(com.baidu.mobads.interfaces.IXAdInstanceInfo p0) {
    return false;
  }

  public AdProducer(android.content.Context p0) {
  }

  public boolean checkInstance(com.baidu.mobads.interfaces.IXAdInstanceInfo p0) {
    return false;
  }

  public void dispatchEvent(com.baidu.mobads.event.AdEvent p0) {
  }

  public android.app.Activity getActivity() {
    return null;
  }

  public com.baidu.mobads.interfaces.IXAdResponseInfo getAdResponseInfo() {
    return null;
  }

  public android.content.Context getApplicationContext() {
    return null;
  }

  public static com.baidu.mobads.interfaces.IXAdContainerFactory getFactory() {
    return null;
  }

  public static com.baidu.mobads.production.AdProducer getInstance() {
    return null;
  }

  public com.baidu.mobads.production.AdProducer.XMonitorActivation getXMonitorActivation(android.content.Context p0, Object p1) {
    return null;
  }

  public boolean isPictureCreative(com.baidu.mobads.interfaces.IXAdInstanceInfo p0) {
    return false;
  }

  public boolean isSplash3D() {
    return false;
  }

  public void load() {
  }

  public void notifyReady(String p0) {
  }

  public void prepareRequest() {
  }

  public void prepareSlot(String p0) {
  }

  public void reportError(String p0) {
  }

  public void sendRequest(Object p0) {
  }

  public void setActivity(android.content.Context p0) {
  }

  public void setAdSlotBase(android.widget.RelativeLayout p0) {
    containerView = p0;
  }

  public void setId(String p0) {
  }

  public static class XMonitorActivation {

    public void addAppInfoForMonitor(com.baidu.mobads.interfaces.download.activate.IXAppInfo p0) {
    }

  }
}
