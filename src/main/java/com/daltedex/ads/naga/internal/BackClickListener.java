/*
 * Sends a click through ClickTrackAspect's around advice before pressing back on the hosting
 * AdBrowserActivity. The static initializer builds the join point descriptor once, when the class
 * loads. onClick puts itself, the view and a new join point into a BackClickClosure and gives the
 * linked closure to aroundClick. The closure's run then calls onClickBody.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import app.ads.AdBrowserActivity;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import app.download.ipc.ClickTrackAspect;

public class BackClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;

  public final AdBrowserActivity host;

  static {
    initStaticParts();
  }

  public BackClickListener(AdBrowserActivity host) {
    this.host = host;
  }

  private static void initStaticParts() {
    Factory factory = new Factory("", BackClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "", "android.view.View", "arg0", "", "void"), 0);
  }

  /**
   * Reached through BackClickClosure.run, so whether the back press happens depends on the aspect
   * running that closure; the join point argument is not read here.
   */
  static final void onClickBody(BackClickListener listener, View v, JoinPoint joinPoint) {
    listener.host.onBackPressed();
  }

  @Override
  public void onClick(View v) {
    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
    ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
    Object[] state = {this, v, joinPoint};
    aspect.aroundClick(new BackClickClosure(state).linkClosureAndJoinPoint(69648));
  }
  
}
