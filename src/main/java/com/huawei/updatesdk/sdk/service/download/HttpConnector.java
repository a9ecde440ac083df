/*
 * Opens and connects HTTP(S) connections for downloads. openConnection builds a connection that is
 * not yet connected, with an optional WAP proxy, timeouts, no caching and, for HTTPS, the SDK TLS
 * socket factory with strict host name checks. connectWithTimeout runs connect() on a worker
 * thread, waits at most 8 seconds and reports the outcome in a ConnectResult instead of throwing.
 * parseContentLength pulls a total length from a header value after its first '/'. The class is a
 * lazily created singleton, but only openConnection and getProxy need the instance.
 */
package com.huawei.updatesdk.sdk.service.download;

import android.content.Context;

import com.huawei.updatesdk.sdk.service.download.bean.DownloadTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.SSLSocketFactory;

import app.download.ipc.StringCrypto;
import com.huawei.updatesdk.sdk.base.log.core.impl.HiAppLog;
import com.huawei.updatesdk.sdk.net.TlsSocketFactory;
import com.huawei.updatesdk.sdk.service.context.AppContextHolder;
import com.huawei.updatesdk.sdk.util.StringUtils;
import com.huawei.updatesdk.sdk.util.net.NetworkHelper;

public class HttpConnector {
    private static volatile HttpConnector instance;

    /**
     * connected is true only when connect() returned normally. Otherwise exception holds the
     * cause: an IOException from the worker, a SocketTimeoutException on the 8 s limit, or
     * whatever Future.get threw.
     */
    public static class ConnectResult {
        private Exception exception = null;
        private boolean connected = false;

        public void setException(Exception exception) {
            this.exception = exception;
        }

        public void setConnected(boolean connected) {
            this.connected = connected;
        }

        public boolean getConnected() {
            return this.connected;
        }

        public Exception getException() {
            return this.exception;
        }
    }

    /**
     * Reads the number after the first '/' of the header value; -1 if it is missing or invalid.
     */
    public static long parseContentLength(String value) {
        if (!StringUtils.isBlank(value) && value.startsWith(StringCrypto.decryptString(""))) {
            int index = value.indexOf(47);
            if (-1 != index) {
                try {
                    // Long.parseLong rejects spaces, so a value like "/ 1000" also ends in the
                    // catch and returns -1.
                    long contentLength = Long.parseLong(value.substring(index + 1));
                    HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + contentLength);
                    return contentLength;
                } catch (NumberFormatException e) {
                    HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
            } else {
                HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        }
        return -1;
    }

    public static ConnectResult connectWithTimeout(DownloadTask task, final HttpURLConnection connection, boolean addFuture) {
        if (connection == null) {
            return null;
        }
        // Each call gets its own single-thread executor, so a connect() that hangs ties up only
        // that worker and not the caller.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        ConnectResult connectResult = new ConnectResult();
        Future<ConnectResult> future = executor.submit(new Callable<ConnectResult>() {
            public ConnectResult doConnect() {
                ConnectResult result = new ConnectResult();
                try {
                    connection.connect();
                    result.setConnected(true);
                } catch (IOException e) {
                    HiAppLog.error(StringCrypto.decryptString(""), e.toString());
                    result.setException(e);
                }
                return result;
            }

            @Override
            public ConnectResult call() throws Exception {
                return doConnect();
            }
        });
        // Same as task != null && addFuture; only then is the pending future handed to the task.
        if (!(task == null || !addFuture)) {
            task.setFuture(future);
        }
        try {
            // The 8000 ms wait is one second longer than the 7000 ms connect timeout set in
            // openConnection. A socket-level connect timeout therefore normally shows up first, as
            // an IOException inside the worker.
            return future.get(8000, TimeUnit.MILLISECONDS);
        } catch (TimeoutException te) {
            HiAppLog.error(StringCrypto.decryptString(""), te.toString());
            connectResult.setException(new SocketTimeoutException(StringCrypto.decryptString("")));
            return connectResult;
        } catch (Exception e2) {
            HiAppLog.error(StringCrypto.decryptString(""), e2.toString());
            connectResult.setException(e2);
            return connectResult;
        }
    }

    /**
     * The method modifier and the inner block both lock HttpConnector.class, so the instance is
     * created at most once.
     */
    public static synchronized HttpConnector getInstance() {
        HttpConnector httpConnector;
        synchronized (HttpConnector.class) {
            if (instance == null) {
                instance = new HttpConnector();
            }
            httpConnector = instance;
        }
        return httpConnector;
    }

    /**
     * A proxy is returned only when NetworkHelper reports a WAP proxy for the app context; null
     * means a direct connection.
     */
    private Proxy getProxy() {
        Context context = AppContextHolder.getInstance().getContext();
        if (NetworkHelper.isWapProxy(context)) {
            return NetworkHelper.getProxy();
        }
        return null;
    }

    /**
     * The connection comes back unconnected, so request headers can still be set before
     * connecting, for example through connectWithTimeout.
     */
    public HttpURLConnection openConnection(String url, boolean redirect) throws IOException, CertificateException, NoSuchAlgorithmException, KeyStoreException, KeyManagementException, IllegalAccessException {
        URL mURL = new URL(url);
        Proxy proxy = getProxy();
        HttpURLConnection connection = (HttpURLConnection) (proxy == null ? mURL.openConnection() : mURL.openConnection(proxy));
        // 7 s to set up the socket and 10 s for each blocking read.
        connection.setConnectTimeout(7000);
        connection.setReadTimeout(10000);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setRequestProperty(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        // redirect decides whether this connection follows 3xx responses itself or returns them to
        // the caller.
        connection.setInstanceFollowRedirects(redirect);
        if (connection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsUrlConn = (HttpsURLConnection) connection;
            // HTTPS connections get the SDK TLS socket factory and Apache's strict verifier, which
            // checks the host against the certificate names with strict wildcard rules.
            httpsUrlConn.setSSLSocketFactory(TlsSocketFactory.getInstance(AppContextHolder.getInstance().getContext()));
            httpsUrlConn.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
        }
        return connection;
    }
}
