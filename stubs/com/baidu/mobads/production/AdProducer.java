// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.production.AdProducer.
package com.baidu.mobads.production;

public class AdProducer {
  public String getCreativeUrl(com.baidu.mobads.interfaces.IXAdInstanceInfo p0) {
    return null;
  }

  public static com.baidu.mobads.interfaces.IXAdContainerFactory getFactory() {
    return null;
  }

  public static Object getInstance() {
    return null;
  }

  public void handleAdStopped(com.baidu.mobads.interfaces.IXAdContainer p0, java.util.HashMap<String,Object> p1) {
  }

  public void sendRequest(com.baidu.mobads.production.interstitial2.InterstitialRequestInfo p0) {
  }

  public void start() {
  }

  public AdProducer(android.content.Context p0) {
  }
}
