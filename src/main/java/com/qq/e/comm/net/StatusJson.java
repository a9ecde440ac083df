/*
 * Turns the SDK's status holders into separate JSON objects: SDK and plugin versions, setting ids,
 * app identity and device state. Each builder returns a new object, and the setting, app and
 * device builders return an empty one when given null. Keys come from decoded strings, and putOpt
 * leaves out any entry whose value is null.
 */
package com.qq.e.comm.net;

import com.qq.e.comm.managers.plugin.PM;
import com.qq.e.comm.managers.setting.SM;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.DeviceStatus;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

/**
 * @description 处理SDK状态的json
 */
public final class StatusJson {

  /**
   * 构建plugin jsonobject
   */
  public static JSONObject buildPluginJson(PM pm)
      throws JSONException {

    JSONObject json = new JSONObject();

    json.putOpt(StringCrypto.decryptString(""), SDKStatus.getSDKVersion());

    json.putOpt(StringCrypto.decryptString(""), pm.getPluginVersion());
    return json;
  }
  /**
   * 构建setting jsonobject
   */
  public static JSONObject buildSettingJson(SM sm)
      throws JSONException {
    JSONObject settingJson = new JSONObject();

    if (sm != null) {
      settingJson.putOpt(StringCrypto.decryptString(""), sm.getSuid());
      settingJson.putOpt(StringCrypto.decryptString(""), sm.getSid());
    }
    return settingJson;
  }

  /**
   * 构建app jsonobject
   */
  public static JSONObject buildAppJson(APPStatus appStatus)
      throws JSONException {
    JSONObject app = new JSONObject();
    if (appStatus != null) {
      app.putOpt(StringCrypto.decryptString(""), appStatus.getAPPName());
      app.putOpt(StringCrypto.decryptString(""), appStatus.getAPPID());
      app.putOpt(StringCrypto.decryptString(""), appStatus.getAPPVersion());
      app.putOpt(StringCrypto.decryptString(""), appStatus.getAPPRealName());
    }
    return app;
  }

  /**
   * 构建device  jsonobject
   * 
   */
  public static JSONObject buildDeviceJson(DeviceStatus deviceStatus)
      throws JSONException {

    JSONObject device = new JSONObject();
    if (deviceStatus != null) {

      // 横竖屏
      device.putOpt(StringCrypto.decryptString(""), deviceStatus.getScreenOrientation());

      // 网络的type
      device.putOpt(StringCrypto.decryptString(""), deviceStatus.getDataNet());

      // 纬度
      device.putOpt(StringCrypto.decryptString(""), deviceStatus.getLat());

      // 经度
      device.putOpt(StringCrypto.decryptString(""), deviceStatus.getLng());

      // Each entry of this map is copied under its own key, so these keys share the object with
      // the fixed device keys, and a matching key replaces the earlier value.
      for (Map.Entry<String, String> entry : deviceStatus.getLacAndCeilId()
          .entrySet())
        device.putOpt(entry.getKey(), entry.getValue());
    }

    return device;
  }

}
