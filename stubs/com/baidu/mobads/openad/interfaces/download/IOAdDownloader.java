// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.interfaces.download.IOAdDownloader.
package com.baidu.mobads.openad.interfaces.download;

public interface IOAdDownloader {
  default void cancel() {
  }

  default int getFileSize() {
    return 0;
  }

  default String getOutputPath() {
    return null;
  }

  default String getPackageName() {
    return null;
  }

  default float getProgress() {
    return 0;
  }

  default com.baidu.mobads.openad.interfaces.download.IOAdDownloader.DownloadStatus getState() {
    return null;
  }

  default String getTargetURL() {
    return null;
  }

  default String getTitle() {
    return null;
  }

  default String getURL() {
    return null;
  }

  default boolean isPausedManually() {
    return false;
  }

  default void pause() {
  }

  default void removeObservers() {
  }

  default void resume() {
  }

  default void setPausedManually(boolean p0) {
  }

  default void start() {
  }

  default void addObserver(Object p0) {
  }

  class DownloadStatus {

    public static com.baidu.mobads.openad.interfaces.download.IOAdDownloader.DownloadStatus CANCELLED;

    public static com.baidu.mobads.openad.interfaces.download.IOAdDownloader.DownloadStatus COMPLETED;

    public static com.baidu.mobads.openad.interfaces.download.IOAdDownloader.DownloadStatus DOWNLOADING;

    public static com.baidu.mobads.openad.interfaces.download.IOAdDownloader.DownloadStatus ERROR;

    public static com.baidu.mobads.openad.interfaces.download.IOAdDownloader.DownloadStatus INITING;

    public static com.baidu.mobads.openad.interfaces.download.IOAdDownloader.DownloadStatus NONE;

    public static com.baidu.mobads.openad.interfaces.download.IOAdDownloader.DownloadStatus PAUSED;

    public android.os.Bundle getCode() {
      return null;
    }

    public String getMessage() {
      return null;
    }

  }

    public static class getMessage {
    }

  class getState {
  }

  class getTitle {
  }
}
