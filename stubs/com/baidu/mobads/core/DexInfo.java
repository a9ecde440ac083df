// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.DexInfo: the description of a remote ad container (version, url, whether enabled, where it was saved), read from the config server's JSON answer.
package com.baidu.mobads.core;

import org.json.JSONObject;

public class DexInfo implements android.os.Parcelable {
  private double version;
  private String url;
  private boolean enabled;
  private String localPath;

  public DexInfo(String json) {
    try {
      JSONObject object = new JSONObject(json);
      version = object.optDouble("version", 0);
      url = object.optString("url", null);
      enabled = object.optInt("flag", 0) == 1;
    } catch (Exception e) {
      enabled = false;
    }
  }

  public Object getLocalPath() {
    return localPath;
  }

  public Object getUrl() {
    return url;
  }

  public double getVersion() {
    return version;
  }

  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    dest.writeDouble(version);
    dest.writeString(url);
    dest.writeInt(enabled ? 1 : 0);
    dest.writeString(localPath);
  }
}
