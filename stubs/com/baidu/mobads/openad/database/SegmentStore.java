// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.database.SegmentStore.
package com.baidu.mobads.openad.database;

public class SegmentStore {
  public SegmentStore(android.content.Context p0) {
  }

  public boolean hasSegments(String p0, String p1) {
    return false;
  }

  public void insertSegments(java.util.List<com.baidu.mobads.openad.database.SegmentInfo> p0) {
  }

  public java.util.List<com.baidu.mobads.openad.database.SegmentInfo> querySegments(String p0, String p1) {
    return null;
  }

  public void updateSegments(java.util.List<com.baidu.mobads.openad.database.SegmentInfo> p0) {
  }
}
