/*
 * Sends a click through ClickTrackAspect's around advice and then finishes the hosting
 * AdBrowserActivity. The static initializer creates the join point descriptor once, when the class
 * loads. onClick puts the listener, the view and a new join point into a CloseClickClosure2 and
 * hands the linked closure to aroundClick. The aspect then decides whether the finish in
 * onClickBody runs.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import app.ads.AdBrowserActivity;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import app.download.ipc.ClickTrackAspect;

public class CloseClickListener2 implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;

  public final AdBrowserActivity activity;

  static {
    initStaticParts();
  }

  public CloseClickListener2(AdBrowserActivity activity) {
    this.activity = activity;
  }

  private static void initStaticParts() {
    Factory factory = new Factory("", CloseClickListener2.class);
    onClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "", "android.view.View", "arg0", "", "void"), 0);
  }

  /**
   * Receives the state array that the closure unpacks; only the listener's activity is used, and
   * the view and join point are ignored.
   */
  static final void onClickBody(CloseClickListener2 listener, View v, JoinPoint joinPoint) {
    listener.activity.finish();
  }

  @Override
  public void onClick(View v) {
    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
    ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
    Object[] state = {this, v, joinPoint};
    aspect.aroundClick(new CloseClickClosure2(state).linkClosureAndJoinPoint(69648));
  }
}
