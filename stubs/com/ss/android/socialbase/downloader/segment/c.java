// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.segment.c (DownloadInfo): the record of one download task (id, url, file, progress, status, retry state, flags), built by c.ccc.
package com.ss.android.socialbase.downloader.segment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.download.ipc.FailReason;
import app.download.ipc.NameState;
import app.download.ipc.PreflightResult;
import app.download.ipc.Priority;
import app.download.ipc.ResetReason;
import app.download.ipc.StatusFlag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class c extends com.ss.android.socialbase.downloader.segment.DownloadInfo implements android.os.Parcelable {
  public static final android.os.Parcelable.Creator<c> CREATOR = new Parcelable.Creator<c>() {
    @Override
    public c createFromParcel(Parcel in) {
      c info = new c();
      info.id = in.readInt();
      info.name = in.readString();
      info.title = in.readString();
      info.url = in.readString();
      info.savePath = in.readString();
      info.tempPath = in.readString();
      info.mimeType = in.readString();
      info.etag = in.readString();
      info.md5 = in.readString();
      info.status = in.readInt();
      info.curBytes = in.readLong();
      info.totalBytes = in.readLong();
      info.chunkCount = in.readInt();
      info.maxChunkCount = in.readInt();
      info.retryCount = in.readInt();
      info.curRetryTime = in.readInt();
      info.onlyWifi = in.readInt() == 1;
      info.showNotification = in.readInt() == 1;
      return info;
    }

    @Override
    public c[] newArray(int size) {
      return new c[size];
    }
  };

  private static final String TEMP_SUFFIX = ".temp";

  int id;
  String name;
  String title;
  String url;
  String savePath;
  String tempPath;
  String mimeType;
  String etag;
  String md5;
  List<e> headers;
  volatile int status;
  volatile long curBytes;
  volatile long totalBytes;
  int chunkCount = 1;
  int maxChunkCount = 1;
  int retryCount = 5;
  int curRetryTime;
  int bufferSize;
  int priorityValue;
  int httpStatusCode;
  String httpStatusMessage;
  String networkQuality;
  int errorCode;
  boolean onlyWifi;
  boolean force;
  boolean showNotification;
  boolean autoRetry;
  boolean allowBackup;
  boolean allowDirectoryCreate = true;
  boolean allowAutoReplace;
  boolean allowChunked;
  boolean skipCheck;
  boolean retryOnTimeout;
  boolean reuseConnection;
  boolean retryOnError;
  boolean httpsToHttpRetry;
  boolean firstDownload = true;
  boolean firstSuccess = true;
  long startDownloadTime;
  StatusFlag asyncStatus = StatusFlag.NONE;
  NameState byteRetryState = NameState.UNSET;
  PreflightResult preflight = PreflightResult.OK;
  ResetReason resetReason = ResetReason.NONE;
  FailReason failReason = FailReason.NONE;
  Priority priority = Priority.DEFAULT;

  public c() {
  }

  public c(android.database.Cursor p0) {
  }

  // temp folder
  public String cca() {
    return TextUtils.isEmpty(tempPath) ? savePath : tempPath;
  }

  // title
  public String ccc() {
    return title;
  }

  // is the same task as the given one (same url, folder and file); other values are settings by type
  public boolean ccc(Object p0) {
    if (p0 instanceof c) {
      c other = (c) p0;
      return TextUtils.equals(url, other.url) && TextUtils.equals(savePath, other.savePath)
          && TextUtils.equals(name, other.name);
    }
    if (p0 instanceof Integer) {
      status = (Integer) p0;
    } else if (p0 instanceof Long) {
      curBytes = (Long) p0;
    } else if (p0 instanceof StatusFlag) {
      asyncStatus = (StatusFlag) p0;
    } else if (p0 instanceof NameState) {
      byteRetryState = (NameState) p0;
    } else if (p0 instanceof PreflightResult) {
      preflight = (PreflightResult) p0;
    } else if (p0 instanceof ResetReason) {
      resetReason = (ResetReason) p0;
    } else if (p0 instanceof FailReason) {
      failReason = (FailReason) p0;
    } else if (p0 instanceof Priority) {
      priority = (Priority) p0;
    }
    return false;
  }

  // copies the stored progress of the same task
  public void ccc(com.ss.android.socialbase.downloader.segment.c p0, boolean p1) {
    if (p0 == null) {
      return;
    }
    curBytes = p0.curBytes;
    totalBytes = p0.totalBytes;
    chunkCount = p0.chunkCount;
    etag = p0.etag;
    curRetryTime = p0.curRetryTime;
    if (p1) {
      status = p0.status;
      firstDownload = p0.firstDownload;
      firstSuccess = p0.firstSuccess;
    }
    if (TextUtils.isEmpty(name)) {
      name = p0.name;
    }
  }

  // url
  public String ccd() {
    return url;
  }

  // task id
  public int cce() {
    return id;
  }

  // retries left (int) or the HTTP status message (String)
  public void cce(Object p0) {
    if (p0 instanceof Integer) {
      curRetryTime = Math.max(0, retryCount - (Integer) p0);
    } else if (p0 instanceof String) {
      httpStatusMessage = (String) p0;
    }
  }

  public Object cch() {
    return mimeType;
  }

  public Object cci() {
    return title;
  }

  // needs the storage permission
  public boolean ccj() {
    return false;
  }

  // temp file name
  public String cck() {
    return TextUtils.isEmpty(name) ? null : name + TEMP_SUFFIX;
  }

  // status
  public int ccl() {
    return status;
  }

  public android.content.ContentValues ccm() {
    android.content.ContentValues values = new android.content.ContentValues();
    return values;
  }

  // total bytes (Long), file name (String) or first-download flag (Boolean)
  public void ccm(Object p0) {
    if (p0 instanceof Long) {
      totalBytes = (Long) p0;
    } else if (p0 instanceof Integer) {
      totalBytes = (Integer) p0;
    } else if (p0 instanceof String) {
      name = (String) p0;
    } else if (p0 instanceof Boolean) {
      firstDownload = (Boolean) p0;
    }
  }

  public String ccn() {
    return mimeType;
  }

  // short description for logs
  public String cco() {
    return "id=" + id + " name=" + name + " cur=" + curBytes + " total=" + totalBytes + " status=" + status;
  }

  // adds written bytes (Long), chunk count (Integer) or etag (String)
  public synchronized void cco(Object p0) {
    if (p0 instanceof Long) {
      curBytes += (Long) p0;
    } else if (p0 instanceof Integer) {
      chunkCount = (Integer) p0;
    } else if (p0 instanceof String) {
      etag = (String) p0;
    }
  }

  public int ccp() {
    return 0;
  }

  // bytes between two progress reports for this total (Long); network quality (String); HTTP code (Integer); first-success flag (Boolean)
  public long ccp(Object p0) {
    if (p0 instanceof Long) {
      long total = (Long) p0;
      long step = total > 0 ? total / 100 : 0;
      return Math.max(step, 8192L);
    }
    if (p0 instanceof String) {
      networkQuality = (String) p0;
    } else if (p0 instanceof Integer) {
      httpStatusCode = (Integer) p0;
    } else if (p0 instanceof Boolean) {
      firstSuccess = (Boolean) p0;
    }
    return 0;
  }

  public String ccq() {
    return networkQuality;
  }

  // file name
  public String ccr() {
    return name;
  }

  // resets the progress for a new etag (String), or sets the https-to-http retry flag (Boolean)
  public void ccr(Object p0) {
    if (p0 instanceof String) {
      curBytes = 0;
      totalBytes = 0;
      chunkCount = 1;
      etag = (String) p0;
    } else if (p0 instanceof Boolean) {
      httpsToHttpRetry = (Boolean) p0;
    }
  }

  // may fall back to the backup connection factory
  public boolean ccs() {
    return allowBackup;
  }

  // save folder
  public String cct() {
    return savePath;
  }

  public boolean ccu() {
    return false;
  }

  public boolean ccz() {
    return false;
  }

  // minimum time between two progress reports, ms
  public int cmb() {
    return 1000;
  }

  public void cmd() {
  }

  // retries used
  public int cme() {
    return curRetryTime;
  }

  // length unknown (chunked answer)
  public boolean cmh() {
    return totalBytes == -1;
  }

  public boolean cmi() {
    return false;
  }

  // was already finished before this run
  public boolean cmj() {
    return false;
  }

  public long cmk() {
    return startDownloadTime;
  }

  public boolean cmm() {
    return false;
  }

  public String cmo() {
    return httpStatusMessage;
  }

  // retry later through an alarm
  public boolean cmp() {
    return autoRetry;
  }

  // may start the retries again
  public boolean cmq() {
    return false;
  }

  public StatusFlag cmr() {
    return asyncStatus;
  }

  // may download on the current network
  public boolean cmu() {
    return !onlyWifi;
  }

  public java.util.List<Object> cmy() {
    return new ArrayList<Object>();
  }

  // progress is reported to the listeners
  public boolean cmz() {
    return true;
  }

  public void coa() {
  }

  public Object cob() {
    return errorCode;
  }

  public String coc() {
    return mimeType;
  }

  public boolean cod() {
    return force;
  }

  // retry count
  public int coe() {
    return retryCount;
  }

  // etag
  public String cof() {
    return etag;
  }

  public NameState coh() {
    return byteRetryState;
  }

  // url to connect to
  public String coi() {
    return url;
  }

  // no size limit
  public boolean coj() {
    return force;
  }

  // the first connection is reused by chunk 0
  public boolean cok() {
    return reuseConnection;
  }

  // skip the file check
  public boolean col() {
    return skipCheck;
  }

  // request headers
  public List<e> com() {
    return headers;
  }

  // downloads in the independent process
  public boolean con() {
    return false;
  }

  // md5 of the file
  public String coo() {
    return md5;
  }

  // id used for the connection
  public int cop() {
    return id;
  }

  // shows a notification
  public boolean coq() {
    return showNotification;
  }

  public Object cor() {
    return resetReason;
  }

  // asks with a HEAD request first
  public boolean cos() {
    return false;
  }

  // start of this run
  public void cot() {
    startDownloadTime = System.currentTimeMillis();
  }

  // no byte-count check at the end
  public boolean cou() {
    return false;
  }

  // bytes written
  public long coy() {
    return curBytes;
  }

  // total bytes
  public long coz() {
    return totalBytes;
  }

  // a new task (nothing stored to resume)
  public boolean cpa() {
    return false;
  }

  public boolean cpc() {
    return retryOnError;
  }

  public PreflightResult cpd() {
    return preflight;
  }

  public boolean cpe() {
    return false;
  }

  // first download of this task
  public boolean cpi() {
    return firstDownload;
  }

  // chunk count
  public int cpk() {
    return chunkCount;
  }

  // resets the progress
  public void cpm() {
    curBytes = 0;
    chunkCount = 1;
    curRetryTime = 0;
  }

  public boolean cpo() {
    return httpsToHttpRetry;
  }

  public boolean cpp() {
    return false;
  }

  // the stored progress may be resumed: bytes were written and the temp file is there
  public boolean cpr() {
    if (curBytes <= 0 || TextUtils.isEmpty(cca()) || TextUtils.isEmpty(cck())) {
      return false;
    }
    return new File(cca(), cck()).exists();
  }

  public boolean cpt() {
    return false;
  }

  public int getStatus() {
    return status;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String getTaskName() {
    return name;
  }

  @Override
  public long getTotalBytes() {
    return totalBytes;
  }

  public void writeToParcel(android.os.Parcel p0, int p1) {
    p0.writeInt(id);
    p0.writeString(name);
    p0.writeString(title);
    p0.writeString(url);
    p0.writeString(savePath);
    p0.writeString(tempPath);
    p0.writeString(mimeType);
    p0.writeString(etag);
    p0.writeString(md5);
    p0.writeInt(status);
    p0.writeLong(curBytes);
    p0.writeLong(totalBytes);
    p0.writeInt(chunkCount);
    p0.writeInt(maxChunkCount);
    p0.writeInt(retryCount);
    p0.writeInt(curRetryTime);
    p0.writeInt(onlyWifi ? 1 : 0);
    p0.writeInt(showNotification ? 1 : 0);
  }

  // builds a task record; each setter takes its value by type
  public static class ccc {
    private final c info = new c();

    public ccc() {
    }

    // the record, with its id from url and folder (as DefaultFileNameResolver gives it)
    public c ccc() {
      if (info.id == 0 && !TextUtils.isEmpty(info.url)) {
        String key = TextUtils.isEmpty(info.savePath) ? info.url : info.url + info.savePath;
        int hash = key.hashCode();
        info.id = hash == 0 ? 1 : Math.abs(hash);
      }
      return info;
    }

    public void cca(boolean p0) {
      info.skipCheck = p0;
    }

    // title (String), wifi only (Boolean), headers (List), priority value (Integer) or queue position (Priority)
    @SuppressWarnings("unchecked")
    public void ccc(Object p0) {
      if (p0 instanceof String) {
        info.title = (String) p0;
      } else if (p0 instanceof Boolean) {
        info.onlyWifi = (Boolean) p0;
      } else if (p0 instanceof List) {
        info.headers = (List<e>) p0;
      } else if (p0 instanceof Integer) {
        info.priorityValue = (Integer) p0;
      } else if (p0 instanceof Priority) {
        info.priority = (Priority) p0;
      }
    }

    // md5 (String) or retry on timeout (Boolean)
    public void ccd(Object p0) {
      if (p0 instanceof String) {
        info.md5 = (String) p0;
      } else if (p0 instanceof Boolean) {
        info.retryOnTimeout = (Boolean) p0;
      }
    }

    // mime type (String) or backup connection allowed (Boolean)
    public void cce(Object p0) {
      if (p0 instanceof String) {
        info.mimeType = (String) p0;
      } else if (p0 instanceof Boolean) {
        info.allowBackup = (Boolean) p0;
      }
    }

    // etag (String) or chunked answers allowed (Boolean)
    public void cci(Object p0) {
      if (p0 instanceof String) {
        info.etag = (String) p0;
      } else if (p0 instanceof Boolean) {
        info.allowChunked = (Boolean) p0;
      }
    }

    public void cck(boolean p0) {
      info.reuseConnection = p0;
    }

    // temp folder (String), buffer size (Integer) or notification shown (Boolean)
    public void ccm(Object p0) {
      if (p0 instanceof String) {
        info.tempPath = (String) p0;
      } else if (p0 instanceof Integer) {
        info.bufferSize = (Integer) p0;
      } else if (p0 instanceof Boolean) {
        info.showNotification = (Boolean) p0;
      }
    }

    public void ccn(boolean p0) {
      info.retryOnError = p0;
    }

    // url (String), forced (Boolean) or most chunks (Integer)
    public void cco(Object p0) {
      if (p0 instanceof String) {
        info.url = (String) p0;
      } else if (p0 instanceof Boolean) {
        info.force = (Boolean) p0;
      } else if (p0 instanceof Integer) {
        info.maxChunkCount = Math.max(1, (Integer) p0);
      }
    }

    // file name (String) or automatic retry (Boolean)
    public void ccp(Object p0) {
      if (p0 instanceof String) {
        info.name = (String) p0;
      } else if (p0 instanceof Boolean) {
        info.autoRetry = (Boolean) p0;
      }
    }

    // save folder (String) or folder creation allowed (Boolean)
    public void ccr(Object p0) {
      if (p0 instanceof String) {
        info.savePath = (String) p0;
      } else if (p0 instanceof Boolean) {
        info.allowDirectoryCreate = (Boolean) p0;
      }
    }

    public void cct(boolean p0) {
      info.allowAutoReplace = p0;
    }
  }

  public enum Cmr {
    NONE
  }

  public enum Coh {
    NONE
  }

  public static class Cor {
  }

  public int describeContents() {
    return 0;
  }
}
