// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.command.XAdCommandExtraInfo.
package com.baidu.mobads.command;

public class XAdCommandExtraInfo implements java.io.Serializable {
}
