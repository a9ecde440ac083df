// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.segment.c.
package com.ss.android.socialbase.downloader.segment;

public class c extends com.ss.android.socialbase.downloader.segment.DownloadInfo implements android.os.Parcelable {
  public static android.os.Parcelable.Creator<c> CREATOR;

  public c(android.database.Cursor p0) {
  }

  public String cca() {
    return null;
  }

  public String ccc() {
    return null;
  }

  public boolean ccc(Object p0) {
    return false;
  }

  public void ccc(com.ss.android.socialbase.downloader.segment.c p0, boolean p1) {
  }

  public String ccd() {
    return null;
  }

  public long cce() {
    return 0;
  }

  public void cce(Object p0) {
  }

  public Object cch() {
    return null;
  }

  public Object cci() {
    return null;
  }

  public boolean ccj() {
    return false;
  }

  public String cck() {
    return null;
  }

  public int ccl() {
    return 0;
  }

  public android.content.ContentValues ccm() {
    return null;
  }

  public void ccm(Object p0) {
  }

  public String ccn() {
    return null;
  }

  public String cco() {
    return null;
  }

  public void cco(Object p0) {
  }

  public int ccp() {
    return 0;
  }

  public long ccp(Object p0) {
    return 0;
  }

  public String ccq() {
    return null;
  }

  public String ccr() {
    return null;
  }

  public void ccr(Object p0) {
  }

  public boolean ccs() {
    return false;
  }

  public String cct() {
    return null;
  }

  public boolean ccu() {
    return false;
  }

  public boolean ccz() {
    return false;
  }

  public int cmb() {
    return 0;
  }

  public void cmd() {
  }

  public int cme() {
    return 0;
  }

  public boolean cmh() {
    return false;
  }

  public boolean cmi() {
    return false;
  }

  public boolean cmj() {
    return false;
  }

  public long cmk() {
    return 0;
  }

  public boolean cmm() {
    return false;
  }

  public String cmo() {
    return null;
  }

  public boolean cmp() {
    return false;
  }

  public boolean cmq() {
    return false;
  }

  public com.ss.android.socialbase.downloader.segment.c.Cmr cmr() {
    return null;
  }

  public boolean cmu() {
    return false;
  }

  public java.util.List<Object> cmy() {
    return null;
  }

  public boolean cmz() {
    return false;
  }

  public void coa() {
  }

  public Object cob() {
    return null;
  }

  public String coc() {
    return null;
  }

  public boolean cod() {
    return false;
  }

  public int coe() {
    return 0;
  }

  public String cof() {
    return null;
  }

  public com.ss.android.socialbase.downloader.segment.c.Coh coh() {
    return null;
  }

  public String coi() {
    return null;
  }

  public boolean coj() {
    return false;
  }

  public boolean cok() {
    return false;
  }

  public boolean col() {
    return false;
  }

  public Object com() {
    return null;
  }

  public boolean con() {
    return false;
  }

  public String coo() {
    return null;
  }

  public int cop() {
    return 0;
  }

  public boolean coq() {
    return false;
  }

  public com.ss.android.socialbase.downloader.segment.c.Cor cor() {
    return null;
  }

  public boolean cos() {
    return false;
  }

  public void cot() {
  }

  public boolean cou() {
    return false;
  }

  public double coy() {
    return 0;
  }

  public double coz() {
    return 0;
  }

  public boolean cpa() {
    return false;
  }

  public boolean cpc() {
    return false;
  }

  public Object cpd() {
    return null;
  }

  public boolean cpe() {
    return false;
  }

  public boolean cpi() {
    return false;
  }

  public int cpk() {
    return 0;
  }

  public void cpm() {
  }

  public boolean cpo() {
    return false;
  }

  public boolean cpp() {
    return false;
  }

  public boolean cpr() {
    return false;
  }

  public boolean cpt() {
    return false;
  }

  public int getStatus() {
    return 0;
  }

  public void writeToParcel(android.os.Parcel p0, int p1) {
  }

  public static class ccc {

    public ccc() {
    }

    public void cca(boolean p0) {
    }

    public void ccc(Object p0) {
    }

    public void ccd(Object p0) {
    }

    public void cce(Object p0) {
    }

    public void cci(Object p0) {
    }

    public void cck(boolean p0) {
    }

    public void ccm(Object p0) {
    }

    public void ccn(boolean p0) {
    }

    public void cco(Object p0) {
    }

    public void ccp(Object p0) {
    }

    public void ccr(Object p0) {
    }

    public void cct(boolean p0) {
    }

  }

  public static class PreflightResult {
  }

  public enum Cmr {

    NONE;
  }

  public enum Coh {

    NONE;
  }

  public static class Cor {
  }

  public int describeContents() {
    return 0;
  }
}
