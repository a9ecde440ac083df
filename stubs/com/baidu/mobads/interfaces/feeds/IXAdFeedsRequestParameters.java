// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.feeds.IXAdFeedsRequestParameters.
package com.baidu.mobads.interfaces.feeds;

public interface IXAdFeedsRequestParameters {
  int getAPPConfirmPolicy();

  Object getAdPlacementId();
}
