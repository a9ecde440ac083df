/*
 * Downloads one byte range of a task's file on a worker thread and writes it into the target file
 * at the matching offset. run calls downloadOnce repeatedly until the segment's downloaded size
 * covers its inclusive range. Each call opens one HTTP connection for the remaining bytes, checks
 * the response status and length, and streams the body through copyStream. Progress is stored in
 * the shared DownloadSegment and reported to the listener. Failures surface as DownloadException
 * codes that end the thread and reach the listener through notifyError, and cancel and the task's
 * interrupted flag are polled between nearly every step.
 */
package com.huawei.updatesdk.sdk.service.download;

import android.content.Context;
import android.os.Process;

import com.huawei.updatesdk.sdk.service.context.AppContextHolder;
import com.huawei.updatesdk.sdk.service.download.bean.DownloadSegment;
import com.huawei.updatesdk.sdk.service.download.bean.DownloadTask;
import com.huawei.updatesdk.sdk.support.log.base.impl.HiAppLog;
import com.huawei.updatesdk.sdk.util.FileDigests;
import com.huawei.updatesdk.sdk.util.StringUtils;
import com.huawei.updatesdk.sdk.util.net.NetworkHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.concurrent.Future;

import javax.net.ssl.SSLProtocolException;

import app.download.ipc.StringCrypto;

public class DownloadThread implements Runnable {
   String host = "";
   String url = "";
   private DownloadSegment segment;
   private DownloadTask task;
   private DownloadCallback2 listener = null;
   /**
    * Set on both the failure and the completion exits of run; volatile because other threads poll
    * it through isFinished.
    */
   private volatile boolean finished = false;
   /**
    * Cleared by cancel, typically from another thread; checkNotCancelled polls it, and the success
    * and failure callbacks are skipped once it is false.
    */
   private volatile boolean running = true;
   private volatile boolean notStarted = true;
   private boolean succeeded = false;
   /**
    * Counts consecutive retryable failures; it is reset after every successful response and every
    * read, so only failures with no progress between them add up.
    */
   private int retryCount = 0;
   private long startTime = 0L;
   private long endTime = 0L;
   private Future<?> future = null;

   // When limited, a single request covers at most 512 KB.
   private long computeRangeEnd(long start, long end, boolean limited) {
      if (!limited) {
         return end;
      } else {
         // Example: start 1,000,000 and end 5,000,000 give 1,524,288, so run has to call
         // downloadOnce again for the bytes after that.
         end = Math.min(524288L + start, end);
         return end;
      }
   }

   /**
    * Compares the length the server reports with the task's expected file size and throws code 106
    * on a mismatch.
    */
   private void checkContentLength(int responseCode, HttpURLConnection connection) throws DownloadException {
      if (connection != null) {
         boolean partial = true;
         long contentLength;
         // A 206 reply takes its length from a response header, while a 200 reply uses the
         // Content-Length value.
         if (206 == responseCode) {
            contentLength = HttpConnector.parseContentLength(connection.getHeaderField(StringCrypto.decryptString("")));
         } else if (200 == responseCode) {
            partial = false;
            contentLength = connection.getContentLength();
         } else {
            // Any other status gives -1, which skips the comparison below, as does a length of
            // zero.
            contentLength = -1L;
         }

         if (contentLength > 0L && contentLength != this.task.getFileSize()) {
            String message = StringCrypto.decryptString("") + this.task.getName()
                  + StringCrypto.decryptString("") + partial + StringCrypto.decryptString("") + contentLength
                  + StringCrypto.decryptString("") + this.task.getFileSize() + StringCrypto.decryptString("")
                  + this.url + StringCrypto.decryptString("");
            HiAppLog.warn(StringCrypto.decryptString(""), message);
            throw new DownloadException(106, message);
         }
      }
   }

   /**
    * Marks the task interrupted with reason 2 when the network is down, so the next
    * checkNotCancelled throws code 105; nothing happens when no Context is held.
    */
   private void checkNetworkAvailable() {
      Context context = AppContextHolder.getInstance().getContext();
      if (context != null && !NetworkHelper.isNetworkAvailable(context)) {
         HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
         this.task.setInterrupted(true, 2);
      }
   }

   /**
    * Called between nearly every step so that cancel or an interrupt stops the transfer at the
    * next check: code 103 for cancel, 104 for interrupt reason 3, and 105 for any other interrupt
    * reason.
    */
   private void checkNotCancelled() throws DownloadException {
      if (!this.running) {
         throw new DownloadException(103, StringCrypto.decryptString(""));
      }
      if (this.task.interrupted) {
         if (this.task.getInterruptReason() == 3) {
            throw new DownloadException(104, StringCrypto.decryptString(""));
         }
         throw new DownloadException(105, StringCrypto.decryptString(""));
      }
   }

   /**
    * Maps statuses to codes: -1 gives 108, 416 gives 106, and anything other than 200 or 206 gives
    * 109. None of these codes is retried by downloadOnce.
    */
   private void checkResponseStatus(int responseCode, long rangeStart, long rangeEnd) throws DownloadException {
      if (responseCode == -1) {
         String message = StringCrypto.decryptString("") + this.url;
         HiAppLog.warn(StringCrypto.decryptString(""), message);
         throw new DownloadException(108, message);
      } else if (responseCode == 416) {
         String message = StringCrypto.decryptString("") + this.task.getName()
               + StringCrypto.decryptString("") + this.task.getFileSize() + StringCrypto.decryptString("") + rangeStart
               + StringCrypto.decryptString("") + rangeEnd + StringCrypto.decryptString("") + this.url
               + StringCrypto.decryptString("");
         HiAppLog.warn(StringCrypto.decryptString(""), message);
         throw new DownloadException(106, message);
      } else if (responseCode != 200 && responseCode != 206) {
         String message = StringCrypto.decryptString("") + responseCode
               + StringCrypto.decryptString("") + this.url + StringCrypto.decryptString("");
         HiAppLog.warn(StringCrypto.decryptString(""), message);
         throw new DownloadException(109, message);
      }
   }

   // Collects up to 1 MB in memory and writes it to the file when full or at least once a second.
   private void copyStream(BufferedInputStream input, RandomAccessFile file) throws IOException, DownloadException {
      // Reads arrive in 8 KB pieces and are gathered in the 1 MB cache so that the file is written
      // in larger blocks.
      byte[] buffer = new byte[8192];
      byte[] cache = new byte[1048576];
      // Starting 500 ms in the past makes the first time-based flush happen after about 500 ms
      // rather than a full second.
      long lastWriteTime = System.currentTimeMillis() - 500L;
      int cached = 0;

      while (true) {
         this.checkNotCancelled();
         int read = input.read(buffer);
         this.checkNotCancelled();
         // Each successful read resets the retry budget, so a timeout after progress starts a
         // fresh count of two retries.
         this.retryCount = 0;
         if (read == -1) {
            if (cached > 0) {
               try {
                  file.write(cache, 0, cached);
                  this.checkNotCancelled();
                  // downloadedSize advances only after bytes reach the file, so a retry resumes
                  // exactly after the last written byte.
                  this.segment.setDownloadedSize(this.segment.getDownloadedSize() + cached);
                  this.notifyProgress();
               } catch (IOException e) {
                  HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
                  throw new DownloadException(121, e.getMessage());
               }
            }

            return;
         }

         this.checkNotCancelled();
         // The flush check runs before the new chunk is copied, which keeps cached at or below 1
         // MB. Example: with 1,048,000 cached and an 8,192-byte read, the cache is written first
         // and the chunk then starts a fresh cache.
         if (read + cached > 1048576 || System.currentTimeMillis() > lastWriteTime + 1000L) {
            try {
               file.write(cache, 0, cached);
               lastWriteTime = System.currentTimeMillis();
               this.checkNotCancelled();
               this.segment.setDownloadedSize(this.segment.getDownloadedSize() + cached);
               this.notifyProgress();
               cached = 0;
            } catch (IOException e) {
               HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
               throw new DownloadException(121, e.getMessage());
            }
         }

         System.arraycopy(buffer, 0, cache, cached, read);
         cached += read;
      }
   }

   /**
    * Makes one request for the rest of the segment, looping only to retry. Bytes still in
    * copyStream's cache when a read fails are lost and fetched again, because rangeStart is
    * recomputed from downloadedSize.
    */
   private void downloadOnce() throws DownloadException {
      this.retryCount = 0;
      this.host = "";
      this.url = "";
      HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getName());
      int retryDelay = 0;

      while (true) {
         HttpURLConnection connection = null;
         InputStream inputStream = null;
         BufferedInputStream bufferedStream = null;
         RandomAccessFile file = null;
         try {
            IOException ioException;
            try {
               this.checkNotCancelled();
               this.waitBeforeRetry(retryDelay);
               this.checkNotCancelled();
               // Resume point: if start is 0 and 300,000 bytes are already written, the request
               // starts at 300,000.
               long rangeStart = this.segment.getStartPos() + this.segment.getDownloadedSize();
               long rangeEnd = this.computeRangeEnd(rangeStart, this.segment.getEndPos(),
                     NetworkHelper.isWapProxy(AppContextHolder.getInstance().getContext()));
               connection = HttpConnector.getInstance().openConnection(this.task.getUrl(), true);
               connection.setRequestProperty(StringCrypto.decryptString(""),
                     StringCrypto.decryptString("") + rangeStart + StringCrypto.decryptString("") + rangeEnd);
               HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getName()
                     + StringCrypto.decryptString("") + this.task.getDescription() + StringCrypto.decryptString("")
                     + rangeStart + StringCrypto.decryptString("") + rangeEnd);
               // Stored before connecting so that failure logs can name the URL; after a response
               // it is replaced with the URL the connection reports.
               this.url = this.task.getUrl();
               HttpConnector.ConnectResult connectResult = HttpConnector.connectWithTimeout(null, connection, false);
               this.checkNotCancelled();
               if (!connectResult.getConnected()) {
                  throw connectResult.getException();
               }

               int responseCode = connection.getResponseCode();
               // A response counts as progress, so a later stream timeout gets the full retry
               // budget.
               this.retryCount = 0;
               this.checkResponseStatus(responseCode, rangeStart, rangeEnd);
               inputStream = connection.getInputStream();
               this.url = connection.getURL().toString();
               this.host = connection.getURL().getHost();
               // When the host does not pass StringUtils.matchesPattern, the address from
               // ConnectionAddressReader is kept instead.
               if (!StringUtils.matchesPattern(this.host)) {
                  this.host = ConnectionAddressReader.getRemoteAddress(connection);
               }

               // The length check runs only when DownloadWorker.isHttpUrl returns false for the
               // task URL.
               if (!DownloadWorker.isHttpUrl(this.task.getUrl())) {
                  this.checkContentLength(responseCode, connection);
               }

               bufferedStream = new BufferedInputStream(inputStream);
               try {
                  file = new RandomAccessFile(new File(this.task.getFilePath()), StringCrypto.decryptString(""));
                  // Writes land at the absolute file offset of this range, so several segments can
                  // share one file.
                  file.seek(rangeStart);
               } catch (IOException e) {
                  HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
                  throw new DownloadException(110, e.getMessage());
               }

               this.copyStream(bufferedStream, file);
               return;
            } catch (IOException e) {
               ioException = e;
            } catch (DownloadException e) {
               // Rethrown unchanged so that the specific codes are not rewrapped as 111 by the
               // generic catch below.
               throw e;
            } catch (Exception e) {
               throw new DownloadException(111, e.getMessage());
            }

            // Only timeouts and SSL protocol errors are retried, at most twice.
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.url, ioException);
            if (!this.isRetryable(ioException)) {
               throw new DownloadException(113, ioException.getMessage());
            }
            this.retryCount++;
            if (this.retryCount > 2) {
               throw new DownloadException(112, ioException.getMessage());
            }
            // SSL protocol errors wait 200 ms; timeouts wait 2,000 ms after the first failure and
            // 4,000 ms after the second, and the third failure ends with code 112.
            retryDelay = ioException instanceof SSLProtocolException ? 200 : this.retryCount * 2000;
         } finally {
            // Runs on every attempt, including the successful return, so each retry opens a fresh
            // file handle and connection.
            FileDigests.closeQuietly(file);
            FileDigests.closeQuietly(inputStream);
            FileDigests.closeQuietly(bufferedStream);
            if (connection != null) {
               connection.disconnect();
            }
         }
      }
   }

   private boolean hasMoreToDownload() {
      // The range is inclusive: start 0 and end 999 mean 1,000 bytes, so the segment is done once
      // 1,000 bytes are recorded.
      return this.segment.getEndPos() - this.segment.getStartPos() + 1L > this.segment.getDownloadedSize();
   }

   private boolean isRetryable(IOException exception) {
      return exception instanceof SocketTimeoutException || exception instanceof SSLProtocolException;
   }

   private void notifyError(DownloadException exception) {
      if (this.running) {
         // Locks the listener object so that threads holding the same listener call it one at a
         // time.
         synchronized (this.listener) {
            this.listener.onSegmentFailed(exception);
         }
      }
   }

   private void notifyProgress() {
      // Unlike the success and failure callbacks, progress is reported even after cancel.
      synchronized (this.listener) {
         this.listener.onProgressChanged();
      }
   }

   private void notifySuccess() {
      if (this.running) {
         synchronized (this.listener) {
            this.listener.onSegmentFinished();
         }
      }
   }

   private void waitBeforeRetry(long delay) throws DownloadException {
      if (delay <= 0L) {
         return;
      }

      try {
         // The network check comes before the sleep, so an offline device fails with code 105 at
         // once instead of waiting.
         this.checkNetworkAvailable();
         this.checkNotCancelled();
         HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + delay);
         Thread.sleep(delay);
      } catch (InterruptedException e) {
         HiAppLog.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
      }
   }

   public boolean isFinished() {
      return this.finished;
   }

   public boolean isSucceeded() {
      return this.succeeded;
   }

   public void setFuture(Future<?> future) {
      this.future = future;
   }

   public void cancel() {
      this.running = false;
   }

   public long getEndTime() {
      return this.endTime;
   }

   public long getStartTime() {
      return this.startTime;
   }

   @Override
   public void run() {
      // Android's background thread priority, which keeps downloads below foreground work.
      Process.setThreadPriority(10);
      HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getName()
            + StringCrypto.decryptString("") + Thread.currentThread().getId() + StringCrypto.decryptString("")
            + this.segment.getStartPos());
      this.notStarted = false;
      this.startTime = System.currentTimeMillis();

      boolean hasMore;
      // More than one pass is needed when computeRangeEnd caps the request, because each
      // downloadOnce call fetches only up to that cap.
      do {
         try {
            this.downloadOnce();
            // A cancel between passes leaves the loop and takes the completion path, where
            // notifySuccess stays silent because running is false.
            if (!this.running) {
               break;
            }
            hasMore = this.hasMoreToDownload();
         } catch (DownloadException e) {
            // Any DownloadException ends the thread with no further attempt; only downloadOnce's
            // own loop retries.
            this.finished = true;
            this.notifyError(e);
            HiAppLog.warn(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getName()
                  + StringCrypto.decryptString("") + e.getMessage());
            this.endTime = System.currentTimeMillis();
            return;
         }
      } while (hasMore);

      this.finished = true;
      this.succeeded = true;
      this.notifySuccess();
      this.endTime = System.currentTimeMillis();
      HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.task.getName()
            + StringCrypto.decryptString("") + Thread.currentThread().getId());
   }

   /**
    * The segment object is updated in place as bytes are written, so whoever passed it in sees the
    * progress.
    */
   public DownloadThread(DownloadTask task, DownloadSegment segment, DownloadCallback2 listener) {
      this.task = task;
      this.segment = segment;
      this.listener = listener;
      this.running = true;
   }
}
