/*
 * Runs HTTP requests described by Request objects on a shared thread pool, handing back either a
 * Future or the result through a NetworkCallBack. Each submit overload wraps the request in a
 * TaskCallable and then in a NetFutureTask that carries a Priority, so queued tasks are ordered by
 * priority. The TaskCallable builds an Apache HttpGet or HttpPost and runs it on one static
 * HttpClient. It then turns the reply into a Response through Request.initResponse. The client and
 * its pooled connection manager are built once in the static block and shared by every pool
 * thread.
 */
package com.qq.e.comm.net;

import com.qq.e.comm.net.rr.Request;
import com.qq.e.comm.net.rr.Response;
import com.qq.e.comm.util.GDTLogger;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

import app.download.ipc.StringCrypto;

public class NetworkClientImpl implements NetworkClient {

	private static final NetworkClient instance = new NetworkClientImpl();

	/**
	 * One client is shared by every task; the thread-safe connection manager behind it lets pool
	 * threads use it at the same time.
	 */
	private static final HttpClient httpClient;

	static {
		HttpParams mParams = new BasicHttpParams();
		// 设置超时
		ConnManagerParams.setTimeout(mParams, 30000);
		HttpConnectionParams.setConnectionTimeout(mParams, 30000);
		HttpConnectionParams.setSoTimeout(mParams, 30000);

		// At most 3 connections go to one host route and 10 overall, so extra requests wait for a
		// free connection, up to the 30 s pool timeout.
		ConnManagerParams.setMaxConnectionsPerRoute(mParams,
				new ConnPerRouteBean(3));
		ConnManagerParams.setMaxTotalConnections(mParams, 10);
		HttpProtocolParams.setVersion(mParams, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(mParams,
				StringCrypto.decryptString(""));
		// The client-wide user agent is built from two decoded strings around a system property;
		// applyRequestParams builds a header of the same shape for each request.
		StringBuilder sb = new StringBuilder();
		sb.append(StringCrypto.decryptString(""));
		sb.append(System.getProperty(StringCrypto.decryptString(""))).append(StringCrypto.decryptString(""));
		HttpProtocolParams.setUserAgent(mParams, sb.toString());

		// Plain sockets serve port 80 and SSL sockets serve port 443, each registered under a
		// decoded scheme name.
		SchemeRegistry schreg = new SchemeRegistry();
		schreg.register(new Scheme(StringCrypto.decryptString(""),
				PlainSocketFactory.getSocketFactory(), 80));
		SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();

		schreg.register(new Scheme(StringCrypto.decryptString(""),
				socketFactory, 443));
		ClientConnectionManager connManager = new ThreadSafeClientConnManager(
				mParams, schreg);
		httpClient = new DefaultHttpClient(connManager, mParams);

	}

	/**
	 * The queue is unbounded despite the initial capacity of 15, and its ordering relies on every
	 * queued task being a Comparable NetFutureTask.
	 */
	private PriorityBlockingQueue<Runnable> taskQueue = new PriorityBlockingQueue<Runnable>(
			15);

	/**
	 * The pool has five core threads with a 180 s keep-alive. Because the queue never fills, tasks
	 * beyond the five running ones wait in taskQueue rather than starting extra threads.
	 */
	private final ExecutorService executor = new ThreadPoolExecutor(5, 10, 180,
			TimeUnit.SECONDS, taskQueue);

	private NetworkClientImpl() {
	}

	public static NetworkClient getInstance() {
		return instance;
	}

	@Override
	public Future<Response> submit(Request task) {
		return submit(task, Priority.Mid);
	}

	@Override
	public Future<Response> submit(Request task, Priority priority) {
		// This TaskCallable has no callback, so a failed request reaches the caller as an
		// ExecutionException from Future.get.
		NetFutureTask<Response> futureTask = new NetFutureTask<Response>(
				new TaskCallable(task), priority);
		executor.execute(futureTask);

		GDTLogger.d(StringCrypto.decryptString("") + taskQueue.size());
		return futureTask;

	}

	@Override
	public void submit(Request task, NetworkCallBack callBack) {
		submit(task, Priority.Mid, callBack);
	}

	@Override
	public void submit(Request task, Priority priority,
			NetworkCallBack callBack) {
		submit(task, priority, callBack, executor);
	}

	@Override
	public void submit(Request request, Priority priority,
			NetworkCallBack callback, Executor executor) {
		// With no executor the request is only logged and dropped, and the callback is never
		// called.
		if (executor == null) {
			GDTLogger.e(StringCrypto.decryptString(""));
			return;
		}
		executor.execute(new NetFutureTask<Response>(new TaskCallable(request,
				callback), priority));
		GDTLogger.d(StringCrypto.decryptString("")
				+ taskQueue.size());
	}

	/**
	 * Performs one request on a pool thread. With a callback it reports the result there; without
	 * one it returns the Response or rethrows the failure.
	 */
	static class TaskCallable implements Callable<Response> {

		private Request request;

		private NetworkCallBack callBack;

		public TaskCallable(Request request) {
			this(request, null);

		}

		public TaskCallable(Request request, NetworkCallBack callBack) {
			super();
			this.request = request;
			this.callBack = callBack;
		}

		/**
		 * Copies the Request's headers onto the Apache request, then sets a header built from
		 * decoded strings and a system property, which replaces any copied header of that name. It
		 * then adds one more fixed header. Timeouts are applied only when above zero, so a request
		 * left at 0 keeps the client-wide 30000 ms.
		 */
		private void applyRequestParams(HttpRequestBase request) {

			for (Map.Entry<String, String> entry : this.request.getHeaders()
					.entrySet()) {
				request.setHeader(entry.getKey(), entry.getValue());
			}
			StringBuilder userAgent = new StringBuilder();
			userAgent.append(StringCrypto.decryptString(""))
					.append(System.getProperty(StringCrypto.decryptString("")))
					.append(StringCrypto.decryptString(""));
			request.setHeader(StringCrypto.decryptString(""),
					userAgent.toString());
			request.addHeader(StringCrypto.decryptString(""),
					StringCrypto.decryptString(""));
			HttpParams httpParams = request.getParams();
			if (httpParams == null) {
				httpParams = new BasicHttpParams();
			}
			if (this.request.getConnectionTimeOut() > 0) {
				HttpConnectionParams
						.setConnectionTimeout(httpParams, this.request
								.getConnectionTimeOut());
			}
			if (this.request.getSocketTimeOut() > 0) {
				HttpConnectionParams.setSoTimeout(httpParams, this.request
						.getSocketTimeOut());
			}
			request.setParams(httpParams);
		}

		@Override
		public Response call() throws Exception {
			Exception ex = null;
			Response response = null;
			try {
				HttpUriRequest rawRequest = null;
				final HttpClient client = httpClient;
				switch (request.getMethod()) {
					case GET : {
						rawRequest = new HttpGet(request.getUrlWithParas());
						applyRequestParams((HttpRequestBase) rawRequest);
						break;
					}
					case POST :
						String url = request.getUrlWithParas();
						HttpPost post = new HttpPost(url);
						applyRequestParams((HttpRequestBase) post);
						byte[] payload = request.getPostData();

						// A null or empty body sends the POST with no entity.
						if (null != payload && payload.length > 0) {

							post.setEntity(new ByteArrayEntity(payload));
						}
						rawRequest = post;
						break;
				}
				HttpResponse rawResponse = client.execute(rawRequest);
				response = request.initResponse(rawRequest, rawResponse);

			} catch (Exception e) {
				ex = e;
			}

			// Without a callback the failure goes to the caller; otherwise it is reported to the callback
			if (null == ex) {
				// The callback runs on the pool thread before any auto-close, so when isAutoClose
				// is true it must read the response content before returning.
				if (callBack != null) {
					callBack.onResponse(request, response);
				}
				if (request.isAutoClose()) {
					response.close();
				}
			} else {
				if (callBack != null) {
					GDTLogger.w(StringCrypto.decryptString(""), ex);
					callBack.onException(ex);
					if (response != null) {
						response.close();
					}
				} else {
					throw ex;
				}
			}
			return response;
		}
	}

	// Ordered by priority value in the executor's priority queue
	class NetFutureTask<T> extends FutureTask<T>
			implements
				Comparable<NetFutureTask<T>> {

		/**
		 * A lower value() sorts ahead, so that task is taken from the priority queue first.
		 */
		private final Priority priority;

		public NetFutureTask(Callable<T> callable, Priority priority) {
			super(callable);
			this.priority = priority;
		}

		@Override
		public int compareTo(NetFutureTask<T> another) {
			if (another == null) {
				return 1;
			}
			// For example, priority values 1 and 3 give -2, which places this task ahead; a null
			// other task is treated as sorting first.
			return priority.value() - another.priority.value();
		}

	}

}
