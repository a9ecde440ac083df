// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.image.BitmapMemoryCache.
package com.baidu.mobads.image;

public class BitmapMemoryCache {
  public BitmapMemoryCache(com.baidu.mobads.image.ImageLoader p0, int p1) {
  }
}
