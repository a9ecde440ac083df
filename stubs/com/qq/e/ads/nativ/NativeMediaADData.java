// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.nativ.NativeMediaADData: one loaded native (image/video) ad.
package com.qq.e.ads.nativ;

import android.view.View;

import com.qq.e.ads.contentad.ContentAdData;

public interface NativeMediaADData extends ContentAdData {
  String getTitle();

  String getDesc();

  String getIconUrl();

  String getImgUrl();

  int getAdPatternType();

  void onExposured(View view);

  void preLoadVideo();

  void bindView(MediaView mediaView, boolean useDefaultController) throws Exception;

  void play();

  void onClicked(android.view.View p0);
}
