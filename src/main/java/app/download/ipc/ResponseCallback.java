/*
 * Receives the low-level callbacks for one NetworkTask attempt and turns them into events on the
 * request context's callback, handling redirects, HTTP caching and retries along the way.
 * onResponseCode chooses between a redirect, a 304 cache replay, caching a fresh response, and
 * buffering or dispatching the status. onDataReceive forwards or buffers each chunk and fills the
 * cache buffer. onFinish either schedules a fresh NetworkTask as a retry, or flushes what remains
 * and dispatches the finish event. All three methods share the outer task's finished flag, its
 * dispatch flags, and its buffered response and cache fields.
 */
package app.download.ipc;

import anet.channel.RequestCb;
import anet.channel.appmonitor.AppMonitor;
import anet.channel.bytes.ByteArray;
import anet.channel.flow.FlowStat;
import anet.channel.flow.NetworkAnalysis;
import anet.channel.monitor.b;
import anet.channel.request.Request;
import anet.channel.statist.ExceptionStatistic;
import anet.channel.statist.RequestStatistic;
import anet.channel.status.NetworkStatusHelper;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;
import anet.channel.util.ErrorConstant;
import anet.channel.util.HttpHelper;
import anet.channel.util.HttpUrl;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

class ResponseCallback
  implements RequestCb
{
  final NetworkTask outer;
  final RequestStatistic statistic;
  final Request request;
  
  ResponseCallback(NetworkTask outer, Request request, RequestStatistic statistic)
  {
    this.outer = outer;
    this.request = request;
    this.statistic = statistic;
  }
  
  public void onResponseCode(int responseCode, Map<String, List<String>> responseHeaders)
  {
    // Once the attempt is finished, by a redirect or by onFinish, late callbacks are dropped.
    if (outer.finished.get()) {
      return;
    }
    if (ALog.isPrintLog(2))
    {
      ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), request.getSeq(), StringCrypto.decryptString(""), responseCode);
      ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), request.getSeq(), StringCrypto.decryptString(""), responseHeaders);
    }
    // A redirect needs a header that parses as an HttpUrl. If the header is missing or cannot be
    // parsed, the response is handled as an ordinary one.
    if (HttpHelper.checkRedirect(request, responseCode))
    {
      String str = HttpHelper.getSingleHeaderFieldByKey(responseHeaders, StringCrypto.decryptString(""));
      if (str != null)
      {
        HttpUrl httpUrl = HttpUrl.parse(str);
        if (httpUrl != null)
        {
          // compareAndSet lets only one path claim the attempt, so onFinish cannot also dispatch
          // for this task. The redirect reuses the request context with a fresh isDone flag and a
          // new NetworkTask without cache, submitted at high priority.
          if (outer.finished.compareAndSet(false, true))
          {
            httpUrl.lockScheme();
            outer.requestContext.config.redirectTo(httpUrl);
            outer.requestContext.isDone = new AtomicBoolean();
            outer.requestContext.runningTask = new NetworkTask(outer.requestContext, null, null);
            statistic.recordRedirect(responseCode, httpUrl.simpleUrlString());
            ThreadPoolExecutorFactory.submitPriorityTask(outer.requestContext.runningTask,
                    ThreadPoolExecutorFactory.Priority.HIGH);
          }
          // Returns even when compareAndSet fails, which keeps the redirect response out of the
          // normal dispatch path.
          return;
        }
        ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), request.getSeq(), StringCrypto.decryptString(""), str);
      }
    }
    try
    {
      // The response is usable from here on, so the timeout is cancelled before cookies are saved
      // and the content length is parsed.
      outer.requestContext.cancelTimeout();
      CookieStore.saveCookies(outer.requestContext.config.getUrlString(), responseHeaders);
      outer.contentLength = HttpHelper.parseContentLength(responseHeaders);
      String str = outer.requestContext.config.getUrlString();
      // A 304 with a pending cache entry is replayed as 200. The new headers are merged into the
      // entry, its ttl only grows, and the cached body is sent as one chunk with index 1 before
      // the entry is written back.
      if ((outer.cacheEntry != null) && (responseCode == 304))
      {
        outer.cacheEntry.responseHeaders.putAll(responseHeaders);
        ResponseCache.Entry entry = CacheHelper.parseCacheEntry(responseHeaders);
        if ((entry != null) && (entry.ttl > outer.cacheEntry.ttl)) {
          outer.cacheEntry.ttl = entry.ttl;
        }
        outer.requestContext.callback.dispatchResponseCode(200, outer.cacheEntry.responseHeaders);
        outer.requestContext.callback.dispatchData(1, outer.cacheEntry.data.length, ByteArray.wrap(outer.cacheEntry.data));
        long l = System.currentTimeMillis();
        outer.cache.put(str, outer.cacheEntry);
        ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), outer.requestContext.seqNum, StringCrypto.decryptString(""), System.currentTimeMillis() - l, StringCrypto.decryptString(""), str);
        return;
      }
      // With a cache present, a response whose header matches the checked value evicts the URL's
      // entry. Otherwise a parsable cache entry starts a body buffer sized to the content length,
      // or 5120 bytes when that is 0.
      if (outer.cache != null)
      {
        if (StringCrypto.decryptString("").equals(HttpHelper.getSingleHeaderFieldByKey(responseHeaders, StringCrypto.decryptString("")))) {
          outer.cache.remove(str);
        } else if ((outer.cacheEntry = CacheHelper.parseCacheEntry(responseHeaders)) != null)
        {
          HttpHelper.removeHeaderFiledByKey(responseHeaders, StringCrypto.decryptString(""));
          responseHeaders.put(StringCrypto.decryptString(""), Arrays.asList(new String[] { StringCrypto.decryptString("") }));
          outer.cacheBuffer = new ByteArrayOutputStream(outer.contentLength != 0 ? outer.contentLength : 5120);
        }
      }
      responseHeaders.put(StringCrypto.decryptString(""), Arrays.asList(new String[] { statistic.protocolType }));
      // With the cookie setting on and a content length of at most 131072 bytes, the status and
      // headers are held in a BufferedResponse so they can be sent together with the data later.
      // Otherwise the status goes out now and responseCodeDispatched records that.
      if ((TransferConfig.isCookieEnabled()) && (outer.contentLength <= 131072))
      {
        outer.bufferedResponse = new NetworkTask.BufferedResponse(responseCode, responseHeaders);
      }
      else
      {
        outer.requestContext.callback.dispatchResponseCode(responseCode, responseHeaders);
        outer.responseCodeDispatched = true;
      }
    }
    catch (Exception e)
    {
      // Failures here are only logged. No error reaches the callback from this method.
      ALog.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""), outer.requestContext.seqNum, e, new Object[0]);
    }
  }
  
  public void onDataReceive(ByteArray data, boolean finished)
  {
    if (outer.finished.get()) {
      return;
    }
    // dataChunkIndex counts the chunks of this attempt. The first and the last chunk are logged.
    if (outer.dataChunkIndex == 0) {
      ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), outer.requestContext.seqNum);
    }
    if (finished) {
      ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), outer.requestContext.seqNum);
    }
    outer.dataChunkIndex += 1;
    try
    {
      if (outer.bufferedResponse != null)
      {
        outer.bufferedResponse.chunks.add(data);
        // Buffered chunks are flushed once more than 131072 bytes have arrived in total, or when
        // the last chunk arrives. flushTo returns the chunk index reached, and dataDispatched is
        // set only when that index is above 1.
        if ((statistic.recDataSize > 131072L) || (finished))
        {
          outer.dataChunkIndex = outer.bufferedResponse.flushTo(outer.requestContext.callback, outer.contentLength);
          outer.responseCodeDispatched = true;
          outer.dataDispatched = (outer.dataChunkIndex > 1);
          outer.bufferedResponse = null;
        }
      }
      else
      {
        outer.requestContext.callback.dispatchData(outer.dataChunkIndex, outer.contentLength, data);
        outer.dataDispatched = true;
      }
      // The cache copy collects every chunk, buffered or not. The entry is stored under the URL
      // only when the final chunk arrives, so an interrupted body is not cached here.
      if (outer.cacheBuffer != null)
      {
        outer.cacheBuffer.write(data.getBuffer(), 0, data.getDataLength());
        if (finished)
        {
          String key = outer.requestContext.config.getUrlString();
          outer.cacheEntry.data = outer.cacheBuffer.toByteArray();
          long l = System.currentTimeMillis();
          outer.cache.put(key, outer.cacheEntry);
          ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), outer.requestContext.seqNum, StringCrypto.decryptString(""), System.currentTimeMillis() - l, StringCrypto.decryptString(""), outer.cacheEntry.data.length, StringCrypto.decryptString(""), key);
        }
      }
    }
    catch (Exception exception)
    {
      ALog.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""), outer.requestContext.seqNum, exception, new Object[0]);
    }
  }
  
  public void onFinish(int errorCode, String msg, RequestStatistic statistic)
  {
    // getAndSet lets this method run at most once per attempt, and it yields to a redirect that
    // already claimed the attempt.
    if (outer.finished.getAndSet(true)) {
      return;
    }
    if (ALog.isPrintLog(2)) {
      ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), outer.requestContext.seqNum, StringCrypto.decryptString(""), errorCode, StringCrypto.decryptString(""), msg);
    }
    try
    {
      // A failure is retried only if the config allows it and nothing has reached the caller yet.
      // Buffered data is discarded, and roaming records 4 if any chunks had arrived, or 3 if none
      // had.
      if ((errorCode < 0) && (outer.requestContext.config.isRetryAllowed()))
      {
        if ((!outer.responseCodeDispatched) && (!outer.dataDispatched))
        {
          ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), outer.requestContext.seqNum);
          if (outer.bufferedResponse != null)
          {
            statistic.roaming = (outer.bufferedResponse.chunks.isEmpty() ? 3 : 4);
            outer.bufferedResponse.clear();
            outer.bufferedResponse = null;
          }
          outer.requestContext.config.increaseRetryTime();
          outer.requestContext.isDone = new AtomicBoolean();
          // Unlike the redirect path, the retry keeps the cache and cache entry. It runs again
          // with a fresh isDone flag at high priority.
          outer.requestContext.runningTask = new NetworkTask(outer.requestContext, outer.cache, outer.cacheEntry);
          String errorTrace;
          // The trace records errorCode together with tnetErrorCode, then clears tnetErrorCode so
          // it is not repeated on the next attempt.
          if (statistic.tnetErrorCode != 0)
          {
            errorTrace = errorCode + StringCrypto.decryptString("") + statistic.tnetErrorCode;
            statistic.tnetErrorCode = 0;
          }
          else
          {
            errorTrace = String.valueOf(errorCode);
          }
          statistic.appendErrorTrace(errorTrace);
          long l = System.currentTimeMillis();
          // Time spent on the failed attempt is added to retryCostTime, and start is reset so the
          // next attempt is measured from now.
          statistic.retryCostTime += l - statistic.start;
          statistic.start = l;
          ThreadPoolExecutorFactory.submitPriorityTask(outer.requestContext.runningTask,
                  ThreadPoolExecutorFactory.Priority.HIGH);
          return;
        }
        // Once data or the status has reached the caller, retrying would repeat it. The attempt
        // therefore ends, and roaming records 2 if data was sent or 1 if only the status was.
        statistic.msg += StringCrypto.decryptString("");
        if (outer.dataDispatched) {
          statistic.roaming = 2;
        } else if (outer.responseCodeDispatched) {
          statistic.roaming = 1;
        }
        ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), outer.requestContext.seqNum);
      }
      // Any status and chunks still buffered are flushed before the finish event.
      if (outer.bufferedResponse != null) {
        outer.bufferedResponse.flushTo(outer.requestContext.callback, outer.contentLength);
      }
      outer.requestContext.cancelTimeout();
      statistic.isDone.set(true);
      if (StringCrypto.decryptString("").equals(outer.requestSource)) {
        ALog.e(StringCrypto.decryptString(""), null, outer.requestContext.seqNum, StringCrypto.decryptString(""), request.getHttpUrl().simpleUrlString(), StringCrypto.decryptString(""), Integer.valueOf(outer.contentLength), StringCrypto.decryptString(""), Long.valueOf(statistic.rspBodyDeflateSize));
      }
      // When the check is enabled, a nonzero declared length that differs from the received body
      // size turns the result into -206, committed as an exception statistic. For example, 1000
      // declared with 800 received.
      if ((outer.requestContext.config.checkContentLength()) && (statistic.contentLength != 0L) && (statistic.contentLength != statistic.rspBodyDeflateSize))
      {
        statistic.ret = 0;
        statistic.statusCode = -206;
        msg = ErrorConstant.getErrMsg(-206);
        statistic.msg = msg;
        ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), outer.requestContext.seqNum, StringCrypto.decryptString(""), Integer.valueOf(outer.contentLength), StringCrypto.decryptString(""), Long.valueOf(statistic.rspBodyDeflateSize));
        ExceptionStatistic exceptionStatistic = new ExceptionStatistic(-206, msg, StringCrypto.decryptString(""));
        exceptionStatistic.url = outer.requestContext.config.getUrlString();
        AppMonitor.getInstance().commitStat(exceptionStatistic);
        errorCode = -206;
      }
      DefaultFinishEvent event;
      // A 304 answered from the cache entry is reported as 200.
      if ((errorCode == 304) && (outer.cacheEntry != null))
      {
        statistic.protocolType = StringCrypto.decryptString("");
        event = new DefaultFinishEvent(200, msg, statistic);
      }
      else
      {
        event = new DefaultFinishEvent(errorCode, msg, statistic);
      }
      outer.requestContext.callback.dispatchFinish(event);
      // Only results of 0 or above pass their send and receive times and total bytes to b.a().a.
      // Failures record the network subtype instead.
      if (errorCode >= 0) {
        b.a().a(statistic.sendStart, statistic.rspEnd, statistic.rspBodyDeflateSize + statistic.rspHeadDeflateSize);
      } else {
        statistic.netType = NetworkStatusHelper.getNetworkSubType();
      }
      // Flow statistics are committed for every outcome that reaches this point. Any exception in
      // this block is ignored.
      NetworkAnalysis.getInstance().commitFlow(new FlowStat(outer.requestSource, statistic));
    }
    catch (Exception e) {}
  }
}
