// Stand-in for the Pangle (ByteDance) download library com.ss.android.downloadlib.activity.TTDelegateActivity.
package com.ss.android.downloadlib.activity;

public class TTDelegateActivity {
  public static void ccc(String p0) {
  }
}
