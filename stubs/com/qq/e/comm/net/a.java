// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.net.a: status JSON builders (the tree holds them as StatusJson).
package com.qq.e.comm.net;

import com.qq.e.comm.managers.plugin.PM;
import com.qq.e.comm.managers.setting.SM;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.DeviceStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class a {
  public static JSONObject a(PM pm) throws JSONException {
    return StatusJson.buildPluginJson(pm);
  }

  public static JSONObject a(SM sm) throws JSONException {
    return StatusJson.buildSettingJson(sm);
  }

  public static JSONObject a(APPStatus appStatus) throws JSONException {
    return StatusJson.buildAppJson(appStatus);
  }

  public static JSONObject a(DeviceStatus deviceStatus) throws JSONException {
    return StatusJson.buildDeviceJson(deviceStatus);
  }
}
