// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.database.SegmentInfo: one byte range of a segmented download (id, url, file, range, bytes done).
package com.baidu.mobads.openad.database;

public class SegmentInfo {
  private final int segmentId;
  private final String url;
  private final String filePath;
  private final int startPos;
  private final int endPos;
  private final int downloadedSize;

  public SegmentInfo(int segmentId, String url, String filePath, int startPos, int endPos, int downloadedSize) {
    this.segmentId = segmentId;
    this.url = url;
    this.filePath = filePath;
    this.startPos = startPos;
    this.endPos = endPos;
    this.downloadedSize = downloadedSize;
  }

  public int getSegmentId() {
    return segmentId;
  }

  public String getUrl() {
    return url;
  }

  public String getFilePath() {
    return filePath;
  }

  public int getStartPos() {
    return startPos;
  }

  public int getEndPos() {
    return endPos;
  }

  public int getDownloadedSize() {
    return downloadedSize;
  }
}
