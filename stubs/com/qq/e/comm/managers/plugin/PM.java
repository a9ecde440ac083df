// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.managers.plugin.PM: plugin manager; no ad plugin is present.
package com.qq.e.comm.managers.plugin;

import com.qq.e.comm.pi.POFactory;

public class PM {
  public POFactory getPOFactory() throws c {
    throw new c("no ad plugin");
  }

  public int getPluginVersion() {
    return 0;
  }

  public String getLocalSig() {
    return null;
  }

  public void update(String url, String sig) {
  }
}
