// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.segment.e: one HTTP request header (name, value).
package com.ss.android.socialbase.downloader.segment;

public class e {
  private final String name;
  private final String value;

  public e(String p0, String p1) {
    this.name = p0;
    this.value = p1;
  }

  // header name
  public String ccc() {
    return name;
  }

  // header value
  public String cco() {
    return value;
  }
}
