/*
 * An interstitial ad view that shows an ad's HTML through a single HtmlAdView filling the whole
 * frame. setData checks the HTML, builds the child, and hands it the listener and request held by
 * BaseAdView before adding it. onShow marks the view as shown and forwards to the child, if one
 * exists.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class InterstitialAdView extends BaseAdView {

  public HtmlAdView contentView;

  @Override
  public void onShow() {
    shown = true;
    if (contentView != null) {
      this.contentView.onShow();
    }
  }


  @Override
  public void setData(@NonNull AdItem item) throws AdException {
    adItem = item;
    // Null or empty HTML fails at once with EMPTY_CONTENT, before any child view is created.
    if (TextUtils.isEmpty(adItem.button.html)) {
      throw new AdException(AdErrorCode.EMPTY_CONTENT);
    }

    try {
      contentView = new HtmlAdView(context);
      contentView.setAdStateListener(listener);
      contentView.setAdSession(adRequest);
      contentView.setData(adItem);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
      addView(contentView, params);
    } catch (Exception ex) {
      // Any exception while building, configuring or adding the child becomes CONTENT_INIT_FAILED,
      // and the original cause is dropped.
      throw new AdException(AdErrorCode.CONTENT_INIT_FAILED);
    }

  }

  public InterstitialAdView(@NonNull Context context) {
    super(context);
    // Interstitials set the base class's trackVisibility flag to false right after construction.
    trackVisibility = false;
  }
}
