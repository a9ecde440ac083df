// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.segment.b.
package com.ss.android.socialbase.downloader.segment;

public class b implements android.os.Parcelable {
  public static android.os.Parcelable.Creator<b> CREATOR;

  public b(android.database.Cursor p0) {
  }

  public boolean cca() {
    return false;
  }

  public int ccb() {
    return 0;
  }

  public android.content.ContentValues ccc() {
    return null;
  }

  public void ccc(Object p0) {
  }

  public java.util.List<com.ss.android.socialbase.downloader.segment.b> ccc(int p0, double p1) {
    return null;
  }

  public java.util.List<com.ss.android.socialbase.downloader.segment.b> ccd() {
    return null;
  }

  public boolean cce() {
    return false;
  }

  public double cch() {
    return 0;
  }

  public boolean cci() {
    return false;
  }

  public double ccl() {
    return 0;
  }

  public boolean ccm() {
    return false;
  }

  public long ccm(Object p0) {
    return 0;
  }

  public Object ccn() {
    return null;
  }

  public int cco() {
    return 0;
  }

  public void cco(long p0) {
  }

  public Object ccs() {
    return null;
  }

  public long ccu() {
    return 0;
  }

  public long ccy() {
    return 0;
  }

  public Object ccz() {
    return null;
  }

  public void writeToParcel(android.os.Parcel p0, int p1) {
  }

  public static class ccc {

    public ccc(long p0) {
    }

  }

  public static class cccCcc {
  }

  public int describeContents() {
    return 0;
  }
}
