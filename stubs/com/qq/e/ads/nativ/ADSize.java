// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.nativ.ADSize: requested size of a template ad.
package com.qq.e.ads.nativ;

public final class ADSize {
  public static final int FULL_WIDTH = -1;
  public static final int AUTO_HEIGHT = -2;

  private final int width;
  private final int height;

  public ADSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
