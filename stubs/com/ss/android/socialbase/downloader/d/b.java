// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.d.b: the file was already downloaded.
package com.ss.android.socialbase.downloader.d;

public class b extends Exception {
  private final String path;

  public b(String path) {
    super(path);
    this.path = path;
  }

  // path of the existing file
  public String c() {
    return path;
  }
}
