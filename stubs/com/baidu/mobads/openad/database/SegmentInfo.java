// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.database.SegmentInfo.
package com.baidu.mobads.openad.database;

public class SegmentInfo {
  public SegmentInfo(int p0, String p1, String p2, int p3, int p4, int p5) {
  }

  public int getDownloadedSize() {
    return 0;
  }

  public Object getEndPos() {
    return null;
  }

  public int getFilePath() {
    return 0;
  }

  public int getSegmentId() {
    return 0;
  }

  public int getStartPos() {
    return 0;
  }

  public static class E {
  }
}
