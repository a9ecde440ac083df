// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.download.IXAdStaticImgDownloader.
package com.baidu.mobads.interfaces.download;

public interface IXAdStaticImgDownloader {
  default void addObserver(java.util.Observer p0) {
  }

  default void start() {
  }
}
