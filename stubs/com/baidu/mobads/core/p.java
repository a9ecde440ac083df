// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.p.
package com.baidu.mobads.core;

public class p implements android.content.SharedPreferences.OnSharedPreferenceChangeListener {
  public p(Object p0) {
  }

  public void onSharedPreferenceChanged(android.content.SharedPreferences p0, String p1) {
  }
}
