// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.image.BitmapMemoryCache: an LRU cache of bitmaps sized in bytes.
package com.baidu.mobads.image;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapMemoryCache extends LruCache<String, Bitmap> {
  public BitmapMemoryCache(ImageLoader loader, int maxBytes) {
    super(maxBytes);
  }

  @Override
  protected int sizeOf(String key, Bitmap value) {
    return value == null ? 0 : value.getByteCount();
  }
}
