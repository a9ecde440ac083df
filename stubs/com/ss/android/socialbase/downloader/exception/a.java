// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.exception.a.
package com.ss.android.socialbase.downloader.exception;

public class a extends Exception {
  public a(String message) {
    super(message);
  }

  public static android.os.Parcelable.Creator<a> CREATOR;

  public long a() {
    return 0;
  }

  public void a(String p0) {
  }

  public Object b() {
    return null;
  }

  public void writeToParcel(android.os.Parcel p0, int p1) {
  }
}
