// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.command.XAdLandingPageExtraInfo.
package com.baidu.mobads.command;

public class XAdLandingPageExtraInfo implements java.io.Serializable {
  public Object adid;

  public Object appsec;

  public Object appsid;

  public int e75;

  public int from;

  public Object isFullScreen;

  public String lpMurl;

  public String lpShoubaiStyle;

  public int mIntTesting4LM;

  public String mStringTesting4LM;

  public int orientation;

  public String packageNameOfPubliser;

  public Object qk;

  public String title;

  public String url;

  public XAdLandingPageExtraInfo(String p0, Object p1) {
  }

  public Object getAdInstanceInfo() {
    return null;
  }
}
