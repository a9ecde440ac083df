// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.contentad.ContentAdData: one item of a content feed.
package com.qq.e.ads.contentad;

import com.qq.e.ads.ContentAdType;

public interface ContentAdData {
  ContentAdType getType();
}
