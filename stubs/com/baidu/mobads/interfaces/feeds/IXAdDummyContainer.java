// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.feeds.IXAdDummyContainer.
package com.baidu.mobads.interfaces.feeds;

public interface IXAdDummyContainer {
  default boolean isAdAvailable(android.content.Context p0, com.baidu.mobads.interfaces.IXAdInstanceInfo p1, com.baidu.mobads.interfaces.feeds.IXAdFeedsRequestParameters p2) {
    return false;
  }

  default void onClick(android.view.View p0, com.baidu.mobads.interfaces.IXAdInstanceInfo p1, int p2, com.baidu.mobads.interfaces.feeds.IXAdFeedsRequestParameters p3, java.util.Map<String,Object> p4) {
  }

  default void onClose(android.content.Context p0, com.baidu.mobads.interfaces.IXAdInstanceInfo p1, com.baidu.mobads.interfaces.feeds.IXAdFeedsRequestParameters p2, java.util.Map<String,Object> p3) {
  }

  default void onComplete(android.content.Context p0, com.baidu.mobads.interfaces.IXAdInstanceInfo p1, com.baidu.mobads.interfaces.feeds.IXAdFeedsRequestParameters p2, Object p3) {
  }

  default void onCstartcard(android.content.Context p0, com.baidu.mobads.interfaces.IXAdInstanceInfo p1, com.baidu.mobads.interfaces.feeds.IXAdFeedsRequestParameters p2, java.util.Map<String,Object> p3) {
  }

  default void onFullScreen(android.content.Context p0, int p1, com.baidu.mobads.interfaces.IXAdInstanceInfo p2, com.baidu.mobads.interfaces.feeds.IXAdFeedsRequestParameters p3, java.util.Map<String,Object> p4) {
  }

  default void onImpression(android.view.View p0, com.baidu.mobads.interfaces.IXAdInstanceInfo p1, com.baidu.mobads.interfaces.feeds.IXAdFeedsRequestParameters p2, Object p3) {
  }

  default void onStart(android.content.Context p0, com.baidu.mobads.interfaces.IXAdInstanceInfo p1, com.baidu.mobads.interfaces.feeds.IXAdFeedsRequestParameters p2, java.util.Map<String,Object> p3) {
  }
}
