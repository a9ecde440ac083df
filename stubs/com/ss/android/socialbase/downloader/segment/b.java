// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.segment.b (DownloadChunk): one byte range of a download task (index, start, current and end offset, length, host chunk and sub-chunks), built by b.ccc.
package com.ss.android.socialbase.downloader.segment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class b implements android.os.Parcelable {
  public static final android.os.Parcelable.Creator<b> CREATOR = new Parcelable.Creator<b>() {
    @Override
    public b createFromParcel(Parcel in) {
      b chunk = new b();
      chunk.id = in.readInt();
      chunk.chunkIndex = in.readInt();
      chunk.hostChunkIndex = in.readInt();
      chunk.startOffset = in.readLong();
      chunk.curOffset.set(in.readLong());
      chunk.oldOffset = in.readLong();
      chunk.endOffset = in.readLong();
      chunk.contentLength = in.readLong();
      return chunk;
    }

    @Override
    public b[] newArray(int size) {
      return new b[size];
    }
  };

  int id;
  int chunkIndex;
  int hostChunkIndex = -1;
  long startOffset;
  final AtomicLong curOffset = new AtomicLong();
  long oldOffset;
  long endOffset;
  long contentLength;
  volatile boolean downloading;
  b host;
  List<b> children;

  b() {
  }

  public b(android.database.Cursor p0) {
  }

  // all bytes of the range are written
  public boolean cca() {
    long cur = curOffset.get();
    if (endOffset > 0) {
      return cur > endOffset;
    }
    return contentLength > 0 && cur - startOffset >= contentLength;
  }

  // chunk index
  public int ccb() {
    return chunkIndex;
  }

  public android.content.ContentValues ccc() {
    return new android.content.ContentValues();
  }

  // host chunk (b), sub-chunks (List), length (Long/Integer) or downloading flag (Boolean)
  @SuppressWarnings("unchecked")
  public void ccc(Object p0) {
    if (p0 instanceof b) {
      host = (b) p0;
    } else if (p0 instanceof List) {
      children = (List<b>) p0;
    } else if (p0 instanceof Long) {
      contentLength = (Long) p0;
    } else if (p0 instanceof Integer) {
      contentLength = (Integer) p0;
    } else if (p0 instanceof Boolean) {
      downloading = (Boolean) p0;
    }
  }

  // splitting into sub-chunks is not done by this record
  public java.util.List<com.ss.android.socialbase.downloader.segment.b> ccc(int p0, long p1) {
    return null;
  }

  // sub-chunks
  public java.util.List<com.ss.android.socialbase.downloader.segment.b> ccd() {
    return children;
  }

  // is a host chunk (not a sub-chunk of another)
  public boolean cce() {
    return hostChunkIndex == -1;
  }

  // end offset (0: to the end of the file)
  public long cch() {
    return endOffset;
  }

  // has sub-chunks
  public boolean cci() {
    return children != null && !children.isEmpty();
  }

  // current offset
  public long ccl() {
    return curOffset.get();
  }

  // is being downloaded
  public boolean ccm() {
    return downloading;
  }

  // bytes still to write
  public long ccm(boolean p0) {
    long written = curOffset.get() - startOffset;
    if (contentLength > 0) {
      return Math.max(0, contentLength - written);
    }
    if (endOffset > 0) {
      return Math.max(0, endOffset - curOffset.get() + 1);
    }
    return 0;
  }

  // moves the chunk to another index
  public void ccm(int p0) {
    chunkIndex = p0;
  }

  // task id
  public int ccn() {
    return id;
  }

  // index of the host chunk
  public int cco() {
    return hostChunkIndex;
  }

  // task id
  public void cco(long p0) {
    id = (int) p0;
  }

  public Object ccs() {
    return startOffset;
  }

  // offset the next request starts at
  public long ccu() {
    return curOffset.get();
  }

  // bytes written
  public long ccy() {
    return curOffset.get() - startOffset;
  }

  public Object ccz() {
    return endOffset;
  }

  // adds written bytes
  public void addWritten(long bytes) {
    curOffset.addAndGet(bytes);
  }

  public void writeToParcel(android.os.Parcel p0, int p1) {
    p0.writeInt(id);
    p0.writeInt(chunkIndex);
    p0.writeInt(hostChunkIndex);
    p0.writeLong(startOffset);
    p0.writeLong(curOffset.get());
    p0.writeLong(oldOffset);
    p0.writeLong(endOffset);
    p0.writeLong(contentLength);
  }

  // builds a chunk of task p0
  public static class ccc {
    private final b chunk = new b();

    public ccc(long p0) {
      chunk.id = (int) p0;
    }

    // chunk index
    public ccc ccc(int p0) {
      chunk.chunkIndex = p0;
      return this;
    }

    // start offset
    public ccc ccc(long p0) {
      chunk.startOffset = p0;
      return this;
    }

    // current offset
    public ccc cce(long p0) {
      chunk.curOffset.set(p0);
      return this;
    }

    // offset at the last save
    public ccc cco(long p0) {
      chunk.oldOffset = p0;
      return this;
    }

    // end offset
    public ccc ccm(long p0) {
      chunk.endOffset = p0;
      return this;
    }

    // length
    public ccc ccp(long p0) {
      chunk.contentLength = p0;
      return this;
    }

    public b ccc() {
      return chunk;
    }
  }

  public static class cccCcc {
  }

  public int describeContents() {
    return 0;
  }
}
