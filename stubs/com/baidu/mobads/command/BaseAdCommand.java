// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.command.BaseAdCommand.
package com.baidu.mobads.command;

public class BaseAdCommand {
  public android.content.Context adContext;

  public com.baidu.mobads.interfaces.IXAdInstanceInfo adInstanceInfo;

  public com.bytedance.sdk.openadsdk.AdSlot adSlot;

  public android.content.Context context;

  public com.baidu.mobads.interfaces.IXAdInstanceInfo instanceInfo;

  public com.bytedance.sdk.openadsdk.common.Logger logger;

  public com.baidu.mobads.interfaces.IXAdResource resource;

  public void execute() {
  }

  public BaseAdCommand(com.baidu.mobads.interfaces.IXNonLinearAdSlot p0, com.baidu.mobads.interfaces.IXAdInstanceInfo p1, com.baidu.mobads.interfaces.IXAdResource p2) {
  }
}
