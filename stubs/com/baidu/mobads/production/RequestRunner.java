// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.production.RequestRunner.
package com.baidu.mobads.production;

public class RequestRunner {
  public void run(Object p0, int p1) {
  }

  public void runWithData(Object p0, String p1) {
  }
}
