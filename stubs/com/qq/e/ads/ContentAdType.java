// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.ContentAdType: kinds of content-feed items.
package com.qq.e.ads;

public enum ContentAdType {
  AD, INFORMATION
}
