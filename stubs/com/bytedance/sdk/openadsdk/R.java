// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.R.
package com.bytedance.sdk.openadsdk;

public class R {
  public static app.download.ipc.ResourceIds2 color;

  public static app.download.ipc.ResourceIds2 dimen;

  public static app.download.ipc.ResourceIds2 drawable;

  public static app.download.ipc.ResourceIds2 id;

  public static app.download.ipc.ResourceIds2 layout;

  public static com.bytedance.sdk.openadsdk.R.String string;

  public static app.download.ipc.ResourceIds2 style;



































  public static class String {


































    public int app_name;


































  }
}
