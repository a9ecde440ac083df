// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.interfaces.download.IOAdDownloader.
package com.baidu.mobads.openad.interfaces.download;

public interface IOAdDownloader {
  Object DownloadStatus = null;

  Object getState = null;

  void addObserver(Object p0);

  void cancel();

  float getFileSize();

  Object getOutputPath();

  float getProgress();

  com.baidu.mobads.openad.interfaces.download.IOAdDownloader.DownloadStatus getState();

  Object getTargetURL();

  Object getTitle();

  boolean isPausedManually();

  void pause();

  void removeObservers();

  void resume();

  void start();











  class DownloadStatus {










    public static Object getMessage;










  
    public Object getMessage() {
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
