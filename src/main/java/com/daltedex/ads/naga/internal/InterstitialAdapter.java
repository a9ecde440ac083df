/*
 * Forwards ad events to an optional InterstitialAd.AdListener and does nothing when none is set.
 * onDismiss reports a dismiss for any error code, after building a string from that code's number
 * and message.
 */
package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.InterstitialAd;

import app.download.ipc.StringCrypto;

public class InterstitialAdapter implements AdActionListener {

  public InterstitialAd.AdListener adListener;

  public void onDismiss(AdErrorCode errorCode) {
    String log = new StringBuilder(StringCrypto.decryptString(""))
            .append(errorCode.code).append(StringCrypto.decryptString("")).append(errorCode.message)
            .toString();
    if (adListener != null) adListener.onAdDismiss();
  }

  @Override
  public void onAdExposed() {
    if (adListener != null) adListener.onAdExposed();
  }

  @Override
  public void onAdClicked() {
    if (adListener != null) adListener.onAdClicked();
  }
}
