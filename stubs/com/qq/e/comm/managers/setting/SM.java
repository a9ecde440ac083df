// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.managers.setting.SM: settings manager (ids and cloud settings).
package com.qq.e.comm.managers.setting;

public class SM {
  public String getSuid() {
    return null;
  }

  public String getSid() {
    return null;
  }

  public String getDevCloudSettingSig() {
    return null;
  }

  public String getSdkCloudSettingSig() {
    return null;
  }
}
