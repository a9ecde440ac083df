// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.command.BaseAdCommand.
package com.baidu.mobads.command;

public class BaseAdCommand {

  public BaseAdCommand(com.baidu.mobads.interfaces.IXNonLinearAdSlot p0, com.baidu.mobads.interfaces.IXAdInstanceInfo p1, com.baidu.mobads.interfaces.IXAdResource p2) {
  }
}
