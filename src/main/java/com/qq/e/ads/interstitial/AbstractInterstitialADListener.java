/*
 * Gives every InterstitialADListener callback a default body that only writes an info-level log
 * line, so a subclass can override just the events it needs and inherit logging for the others.
 */
package com.qq.e.ads.interstitial;

import app.download.ipc.StringCrypto;

import com.qq.e.comm.util.GDTLogger;

public abstract class AbstractInterstitialADListener implements InterstitialADListener {
  @Override
  public void onADClicked() {
    // Overriding without calling super drops this log line.
    GDTLogger.i(StringCrypto.decode(""));
  }

  @Override
  public void onADClosed() {
    GDTLogger.i(StringCrypto.decode(""));
  }

  @Override
  public void onADExposure() {
    GDTLogger.i(StringCrypto.decode(""));

  }

  @Override
  public void onADLeftApplication() {
    GDTLogger.i(StringCrypto.decode(""));
  }

  @Override
  public void onADOpened() {
    GDTLogger.i(StringCrypto.decode(""));
  }
}
