// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.command.XAdLandingPageExtraInfo.
package com.baidu.mobads.command;

public class XAdLandingPageExtraInfo {
  public Object adid;

  public Object appsec;

  public Object appsid;

  public Object e75;

  public Object from;

  public Object isFullScreen;

  public Object lpMurl;

  public Object lpShoubaiStyle;

  public Object mIntTesting4LM;

  public Object mStringTesting4LM;

  public Object orientation;

  public Object packageNameOfPubliser;

  public Object qk;

  public Object title;

  public Object url;

  public Object getAdInstanceInfo() {
    return null;
  }
}
