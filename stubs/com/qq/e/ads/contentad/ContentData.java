// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.contentad.ContentData: an information item of a content feed.
package com.qq.e.ads.contentad;

import android.view.View;

import java.util.List;

public interface ContentData extends ContentAdData {
  String getTitle();

  List<String> getImages();

  void onClick(View view);

  void onExpouse(View view);
}
