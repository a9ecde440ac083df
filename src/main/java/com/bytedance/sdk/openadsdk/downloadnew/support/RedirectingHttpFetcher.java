/*
 * Opens HTTP(S) connections for the download library and wraps a successful response as an
 * HttpConnectionResult. openConnection2 sets two fixed request properties plus the caller's
 * headers and connects. On a 3xx response, it recursively reopens the URL read from a response
 * header. downloadWithConnection then requires a 2xx code and copies the headers into a map. It
 * also wraps the body in GZIPInputStream when the content encoding calls for it. The returned
 * result keeps the connection open until end() disconnects it.
 */
package com.bytedance.sdk.openadsdk.downloadnew.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import app.download.core.ipc.DownloadHttpService;
import app.download.core.ipc.HttpConnectionResult;
import app.download.ipc.StringCrypto;
import com.ss.android.socialbase.downloader.segment.e;

public class RedirectingHttpFetcher implements DownloadHttpService {

    protected final WeakReference<Context> contextRef;

    public RedirectingHttpFetcher(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public HttpConnectionResult downloadWithConnection(int id, String url, List<e> headers)
            throws IOException {
        // Null when the URL is empty or the connection could not be created.
        final HttpURLConnection connection = openConnection2(url, headers);
        if (connection == null) {
            return null;
        }

        // The connection is already connected, so this returns the stored code without sending a
        // new request. Any code outside 200–299, including a final 3xx, yields null.
        final int responseCode = connection.getResponseCode();
        if (responseCode < 200 || responseCode >= 300) {
            return null;
        }

        // Headers are copied up front so getResponseHeaderField is a plain map lookup.
        final Map<String, String> headersMap = readHeaders(connection);
        final InputStream rawStream = connection.getInputStream();
        final String contentEncoding = connection.getContentEncoding();
        // GZIPInputStream reads the stream header in its constructor and throws IOException if the
        // body is not in that format.
        final InputStream stream =
                (!TextUtils.isEmpty(contentEncoding)
                                && contentEncoding.contains(StringCrypto.decode("")))
                        ? new GZIPInputStream(rawStream)
                        : rawStream;

        return new HttpConnectionResult() {
            @Override
            public InputStream getInputStream() {
                return stream;
            }

            @Override
            public String getResponseHeaderField(String key) {
                return headersMap.get(key);
            }

            @Override
            public int getResponseCode() {
                return responseCode;
            }

            // Does nothing; only end() releases the connection.
            @Override
            public void cancel() {}

            @Override
            public void end() {
                try {
                    connection.disconnect();
                } catch (Exception ignored) {
                }
            }
        };
    }

    // Follows 3xx redirects manually by reopening the Location target.
    @Nullable
    private HttpURLConnection openConnection2(String url, List<e> headers) {
        // An empty URL, including a missing redirect header value, returns null and ends the
        // redirect chain.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        HttpURLConnection connection = null;
        try {
            // For URLs starting with the given prefix, installs a new TlsSocketFactory as the
            // process-wide default for HttpsURLConnection. This happens on every matching call,
            // including each redirect hop.
            if (!TextUtils.isEmpty(url)
                    && url.startsWith(StringCrypto.decode(""))) {
                TlsSetup.installSocketFactory();
            }

            connection = (HttpURLConnection) new URL(url).openConnection();
            // Automatic redirects are off, so 3xx codes reach the check below and are followed by
            // recursion, which re-applies the headers on each hop.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty(StringCrypto.decode(""), StringCrypto.decode(""));
            connection.setRequestProperty(StringCrypto.decode(""), StringCrypto.decode(""));

            if (headers != null && !headers.isEmpty()) {
                for (e header : headers) {
                    // Caller headers are set after the fixed ones, so a header with the same name
                    // replaces the fixed value.
                    connection.setRequestProperty(header.ccc(), header.cco());
                }
            }

            connection.connect();
            int code = connection.getResponseCode();

            if (code >= 200 && code < 300) {
                return connection;
            }

            // The result of the recursive call is returned as-is, whether it succeeded, failed or
            // is null.
            if (code >= 300 && code < 400) {
                String redirectUrl = connection.getHeaderField(StringCrypto.decode(""));
                return openConnection2(redirectUrl, headers);
            }
        } catch (Exception ignored) {
        }
        // Returns the connection for other codes (1xx, 4xx, 5xx), or after an exception: the
        // connection if it was created, otherwise null. The caller filters by code again.
        return connection;
    }

    /**
     * Reads fields by index into a HashMap. A repeated key keeps only the last value, and lookups
     * are case-sensitive.
     */
    private Map<String, String> readHeaders(HttpURLConnection connection) {
        Map<String, String> headerMap = new HashMap<>();
        int fieldCount = connection.getHeaderFields().size();
        for (int i = 0; i < fieldCount; i++) {
            String key = connection.getHeaderFieldKey(i);
            String value = connection.getHeaderField(i);
            headerMap.put(key, value);
        }
        return headerMap;
    }

    /**
     * Each call sets a fresh factory as the JVM-wide default for HttpsURLConnection.
     */
    static class TlsSetup {
        public static void installSocketFactory() {
            HttpsURLConnection.setDefaultSSLSocketFactory(new TlsSocketFactory());
        }
    }
}
