package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.InterstitialAd;

import app.download.ipc.StringCrypto;

public class InterstitialAdapter implements AdActionListener {

  public InterstitialAd.AdListener adListener;

  public void onDismiss(AdErrorCode errorCode) {
    String log = JsonArrayReader.newBuilder(StringCrypto.decryptString(""))
            .append(errorCode.code).append(StringCrypto.decryptString("")).append(errorCode.message)
            .toString();
    if (adListener != null) adListener.onAdDismiss();
  }

  @Override
  public void onExposed() {
    if (adListener != null) adListener.onAdExposed();
  }

  @Override
  public void onClicked() {
    if (adListener != null) adListener.onAdClicked();
  }
}
