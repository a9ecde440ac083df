/*
 * Sends HTTP requests on a shared static pool and reports the results as events on the worker
 * thread. executeRequest queues a RequestRunnable. The runnable waits the configured delay, opens
 * the connection and sets its headers. For method 1 it reads the whole body and dispatches an
 * HttpResponseEvent. For method 0 it writes the encoded query as the body and only reads the
 * status. Any Throwable becomes an ErrorEvent unless the task's cancelled flag or its disposed
 * flag is set. Both flags are shared between the caller and the worker.
 */
package com.baidu.mobads.openad.network;

import android.os.Build;

import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.interfaces.utils.IXAdURIUitls;
import com.baidu.mobads.openad.events.ErrorEvent;
import com.baidu.mobads.openad.events.EventDispatcher;
import com.baidu.mobads.openad.events.HttpResponseEvent;
import com.baidu.mobads.utils.UriUtils;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.ipc.StringCrypto;

public class HttpRequestTask extends EventDispatcher {

    /**
     * Core and maximum size are both this value, so the pool never exceeds five threads. The
     * one-second keep-alive never retires core threads, since core timeout is off by default.
     */
    private static int poolSize = 5;
    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    /**
     * The queue is unbounded, so a sixth concurrent request waits here instead of being rejected.
     */
    private static BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
    public static int maxBufferSize = 1024;
    private static ThreadPoolExecutor executor;

    static {
        try
        {
            // If construction fails, executor stays null, and every later execute call throws
            // inside executeRequest's try.
            executor = new ThreadPoolExecutor(poolSize, poolSize, 1L, keepAliveUnit, workQueue);
        }
        catch (Exception e)
        {
            XAdSDKFoundationFacade.getInstance().getAdLogger().e(e);
        }
    }

    private String url;
    /**
     * The worker reads this after the exchange. When it is true, the body is not read and no
     * ErrorEvent is sent.
     */
    private Boolean cancelled = false;
    private IXAdLogger logger = XAdSDKFoundationFacade.getInstance().getAdLogger();
    private IXAdURIUitls uriUtils = new UriUtils();
    private AtomicBoolean disposed = new AtomicBoolean();

    public HttpRequestTask(String url)
    {
        this.url = url;
    }

    public HttpRequestTask()
    {
        this(null);
    }

    public void sendRequestCancellable(RequestConfig request, Boolean cancelled)
    {
        this.cancelled = cancelled;
        // A timeout of 20000.0 becomes a 20000 ms connect timeout. No read timeout is set.
        executeRequest(request, 20000.0D);
    }

    public void sendRequest(RequestConfig request)
    {
        executeRequest(request, 20000.0D);
    }

    /**
     * Returns at once. Any exception from execute is swallowed, for example from a null or
     * shut-down executor, so the caller gets no event at all.
     */
    public void executeRequest(RequestConfig request, double timeout)
    {
        try
        {
            executor.execute(new RequestRunnable(request, timeout));
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Decodes with the platform default charset and appends "\n" after every line, so "a\r\nb"
     * becomes "a\nb\n". An empty stream yields "".
     */
    private static String readStream(InputStream inputStream)
            throws IOException
    {
        String result = "";
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

        String line;
        while ((line = bufferedReader.readLine()) != null) {
            result = result + line + "\n";
        }
        return result;
    }

    /**
     * The disposed flag is set first, so a request that fails afterwards sends no ErrorEvent. The
     * successful method-1 dispatch does not check this flag.
     */
    public void dispose()
    {
        this.disposed.set(true);
        onDispose();
        super.dispose();
    }

    /**
     * Hook for subclasses, run before the dispatcher's own dispose.
     */
    public void onDispose()
    {
    }

    class RequestRunnable
            implements Runnable
    {
        private RequestConfig request;
        private double timeout;

        public RequestRunnable(RequestConfig request, double timeout)
        {
            this.request = request;
            this.timeout = timeout;
        }

        public void run()
        {
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            try
            {
                // The sleep holds one of the five pool threads. An interrupt lands in the catch as
                // an error.
                if (this.request.delayMillis > 0L) {
                    Thread.sleep(this.request.delayMillis);
                }

                URL url = new URL(this.request.url);
                connection = XAdSDKFoundationFacade.getInstance().getURIUitls().getHttpURLConnection(url);

                // The cast truncates any fractional milliseconds.
                connection.setConnectTimeout((int)this.timeout);
                connection.setUseCaches(false);

                // A null or empty optional header leaves that request property unset.
                if ((this.request.optionalHeader != null) && (this.request.optionalHeader.length() > 0)) {
                    connection.setRequestProperty(StringCrypto.decryptString(""), this.request.optionalHeader);
                }

                connection.setRequestProperty(StringCrypto.decryptString(""), this.request.header);
                connection.setRequestProperty(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                connection.setRequestProperty(StringCrypto.decryptString(""), StringCrypto.decryptString(""));

                // Build.VERSION.SDK is a string, so it is parsed before the comparison. The system
                // property is set only below API level 8.
                if (Integer.parseInt(Build.VERSION.SDK) < 8) {
                    System.setProperty(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }

                // Method values other than 1 and 0 connect nothing and dispatch no event.
                if (this.request.method == 1) {
                    connection.setRequestMethod(StringCrypto.decryptString(""));
                    connection.connect();
                    // Reading the header fields forces the response to arrive before the status
                    // code is logged.
                    connection.getHeaderFields();
                    HttpRequestTask.this.logger.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + connection.getResponseCode());
                    if (HttpRequestTask.this.cancelled) {
                        connection.getResponseCode();
                    }
                    else {
                        // HttpURLConnection throws here for error statuses such as 404, so those
                        // become ErrorEvents rather than responses.
                        inputStream = connection.getInputStream();
                        String response = HttpRequestTask.readStream(inputStream);
                        HttpResponseEvent event = new HttpResponseEvent(StringCrypto.decryptString(""), response, this.request.getFixedUrl());
                        HttpRequestTask.this.dispatchEvent(event);
                    }

                }
                else if (this.request.method == 0) {
                    connection.setRequestMethod(StringCrypto.decryptString(""));
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    // Without a query builder the request is sent with an empty body.
                    if (this.request.getQueryBuilder() != null) {
                        String query = this.request.getQueryBuilder().build().getEncodedQuery();
                        OutputStream os = connection.getOutputStream();
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StringCrypto.decryptString("")));
                        writer.write(query);
                        writer.flush();
                        writer.close();
                        os.close();
                    }
                    connection.connect();
                    // The status is read to complete the exchange. A successful method-0 request
                    // dispatches nothing.
                    connection.getResponseCode();
                    HttpRequestTask.this.logger.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + connection.getResponseCode());
                }
            }
            catch (Throwable e)
            {
                HttpRequestTask.this.logger.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.getMessage());

                // Errors are suppressed for cancelled or disposed tasks so that listeners hear
                // nothing after either.
                if ((!HttpRequestTask.this.cancelled) && (!HttpRequestTask.this.disposed.get())) {
                    HttpRequestTask.this.dispatchEvent(new ErrorEvent(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.toString()));
                }
            }
            finally
            {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        HttpRequestTask.this.logger.e(StringCrypto.decryptString(""), closeError.getMessage());
                    }
                }
                // The connection was opened through the facade's URI utilities but is closed
                // through this task's own UriUtils. It can still be null here if the failure came
                // before opening.
                if (HttpRequestTask.this.uriUtils != null) {
                    HttpRequestTask.this.uriUtils.closeHttpURLConnection(connection);
                }
            }
        }
    }
}
