/*
 * Sends HTTP POST requests carrying either a string body or a byte array and wraps the status code
 * and response text in an HttpResponse2. The public post methods build optional header maps and
 * delegate to postStringWithHeaders or postBytesWithType, which open the connection through
 * openConnection3, write the body, read the status and then the body via readResponse. HTTPS
 * connections get their socket factory from SocketFactoryProvider before any header is set.
 * Failures never throw to the caller: they become negative codes, -100 for an empty URL, -101 for
 * a missing connection or unusable socket factory, and -102 when the request failed before a
 * status was read.
 */
package com.huawei.hianalytics.strings;

import android.os.Build;
import android.text.TextUtils;

import com.huawei.hianalytics.config.SettingsConfig;
import com.huawei.hianalytics.h.Logger;
import com.huawei.hianalytics.util.IoUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

import app.download.ipc.StringCrypto;

public abstract class HttpRequester {
    /**
     * Delegates with no extra headers, so only the defaults from openConnection3 are sent.
     */
    public static HttpResponse2 postString(String url, String data) {
        return postStringWithHeaders(url, data, StringCrypto.decryptString(""), null);
    }

    public static HttpResponse2 postStringWithDeviceInfo(String url, String data,
                                                         String deviceInfo) {
        // Each call adds app id, app version, Build.MODEL, SDK version and the caller's
        // deviceInfo, plus several constant entries.
        Map<String, String> headers = new HashMap<>();
        headers.put(StringCrypto.decryptString(""),
                SettingsConfig.getAppId());
        headers.put(StringCrypto.decryptString(""),
                SettingsConfig.getAppVersion());
        headers.put(StringCrypto.decryptString(""),
                StringCrypto.decryptString(""));
        headers.put(StringCrypto.decryptString(""),
                StringCrypto.decryptString(""));
        headers.put(StringCrypto.decryptString(""), Build.MODEL);
        headers.put(StringCrypto.decryptString(""),
                SettingsConfig.getSdkVersion());
        headers.put(StringCrypto.decryptString(""), deviceInfo);
        headers.put(StringCrypto.decryptString(""),
                StringCrypto.decryptString(""));
        headers.put(StringCrypto.decryptString(""),
                StringCrypto.decryptString(""));
        headers.put(StringCrypto.decryptString(""),
                StringCrypto.decryptString(""));
        // Caller-supplied headers are applied after the defaults, so any key matching a default
        // replaces it.
        return postStringWithHeaders(url, data, StringCrypto.decryptString(""), headers);
    }

    /**
     * Writes the string through a BufferedWriter, reads the status and body, and turns each
     * failure into a sentinel code instead of throwing.
     */
    private static HttpResponse2 postStringWithHeaders(String url, String data,
                                                       String method, Map<String, String> headers) {
        HttpResponse2 httpResponse = null;
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        BufferedWriter writer = null;
        // An empty or null URL is rejected before any connection work, returning -100.
        if (TextUtils.isEmpty(url)) {
            return new HttpResponse2(-100, "");
        }
        // Stays -102 unless getResponseCode succeeds, so a failure before the status is known
        // reports -102 with an empty body.
        int code = -102;
        String resp = "";
        try {
            // The declared content length is the byte count of the encoded data, not its character
            // count, so multi-byte characters are counted correctly.
            connection = openConnection3(url, data.getBytes(StringCrypto.decryptString("")).length, method, headers);
            // openConnection3 returns null only for an empty URL; that case becomes -101.
            if (connection == null) {
                httpResponse = new HttpResponse2(-101, resp);
            } else {
                outputStream = connection.getOutputStream();
                writer = new BufferedWriter(
                        new OutputStreamWriter(outputStream, StringCrypto.decryptString("")));
                writer.append(data);
                writer.flush();
                // Reading the status sends the flushed body and waits for the server's reply.
                code = connection.getResponseCode();
                // readResponse swallows its own read errors and returns an empty string, so a
                // non-2xx status still yields a response here.
                resp = readResponse(connection);
                httpResponse = new HttpResponse2(code, resp);
                return httpResponse;
            }
        } catch (IOException e) {
            Logger.warn(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
            // If getResponseCode had already succeeded, the real status is kept; otherwise -102 is
            // reported.
            httpResponse = new HttpResponse2(code, "");
        } catch (InvalidSocketFactoryException e2) {
            Logger.warn(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
            // An HTTPS connection without a usable SSL socket factory is reported as -101.
            httpResponse = new HttpResponse2(-101, "");
        } finally {
            // Writer is closed before the underlying stream it wraps; both are closed on every
            // path, including early returns.
            IoUtils.close(9, writer);
            IoUtils.close(6, outputStream);
            if (connection != null) {
                try {
                    // Closing the input stream and disconnecting releases the connection even when
                    // the body was never read; a failure here is only logged.
                    connection.getInputStream().close();
                } catch (IOException e3) {
                    Logger.warn(StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""));
                }
                connection.disconnect();
                Logger.info(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""));
            }
        }
        return httpResponse;
    }

    /**
     * Same flow as postStringWithHeaders but writes raw bytes and takes the request method from
     * the caller.
     */
    public static HttpResponse2 postBytesWithType(String url, byte[] data,
                                                  String method, Map<String, String> headers) {
        String str;
        String str2;
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        if (TextUtils.isEmpty(url)) {
            return new HttpResponse2(-100, "");
        }
        // Same sentinel as in postStringWithHeaders: -102 means no status was obtained.
        int code = -102;
        String resp = "";
        try {
            // The content length header is data.length, so a null array fails here with a
            // NullPointerException that is not caught.
            connection = openConnection3(url, data.length, method, headers);
            if (connection == null) {
                return new HttpResponse2(-101, resp);
            }
            outputStream = connection.getOutputStream();
            bufferedOutputStream = new BufferedOutputStream(outputStream);
            bufferedOutputStream.write(data);
            bufferedOutputStream.flush();
            code = connection.getResponseCode();
            resp = readResponse(connection);
            // Returned before the finally block runs, so the streams and connection are still
            // closed afterwards.
            return new HttpResponse2(code, resp);
        } catch (InvalidSocketFactoryException e2) {
            Logger.warn(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
            // Caught before IOException so a socket factory problem maps to -101 rather than the
            // status-based code.
            return new HttpResponse2(-101, "");
        } catch (IOException e) {
            // The log message depends on the kind of network failure.
            if (e instanceof SSLPeerUnverifiedException) {
                str = StringCrypto.decryptString("");
                str2 = StringCrypto.decryptString("");
            } else if (e instanceof SSLHandshakeException) {
                str = StringCrypto.decryptString("");
                str2 = StringCrypto.decryptString("");
            } else if (e instanceof ConnectException) {
                str = StringCrypto.decryptString("");
                str2 = StringCrypto.decryptString("");
            } else if (e instanceof UnknownHostException) {
                str = StringCrypto.decryptString("");
                str2 = StringCrypto.decryptString("");
            } else {
                str = StringCrypto.decryptString("");
                str2 = StringCrypto.decryptString("");
            }
            Logger.warn(str, str2);

            // Returns the status if one was read before the failure, otherwise -102.
            return new HttpResponse2(code, "");
        } finally {
            // Buffered stream is closed before the raw output stream, matching the string
            // variant's order.
            IoUtils.close(3, bufferedOutputStream);
            IoUtils.close(6, outputStream);
            if (connection != null) {
                try {
                    connection.getInputStream().close();
                } catch (IOException e3) {
                    Logger.warn(StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""));
                }
                connection.disconnect();
                Logger.info(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""));
            }
        }
    }

    /**
     * Thin wrapper that fixes the request method and passes the headers through unchanged.
     */
    public static HttpResponse2 postBytes(String url, byte[] data, Map<String, String> headers) {
        return postBytesWithType(url, data, StringCrypto.decryptString(""),
                headers);
    }

    /**
     * Opens and configures a connection without sending anything; the caller writes the body and
     * triggers the request.
     */
    private static HttpURLConnection openConnection3(String urlString, int length,
                                                     String method, Map<String, String> headers)
            throws InvalidSocketFactoryException, IOException {
        HttpURLConnection connection = null;
        // Returns null rather than throwing, leaving the caller to map it to -101.
        if (TextUtils.isEmpty(urlString)) {
            Logger.debug(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
            return null;
        }
        // The socket factory must be installed before any request is made, so it is applied
        // straight after opening.
        connection = (HttpURLConnection) new URL(urlString).openConnection();
        applySslSocketFactory(connection);
        connection.setRequestMethod(method);
        // Only the connect timeout is set; the read timeout stays at the connection's default.
        connection.setConnectTimeout(16000);
        connection.setDoOutput(true);
        connection.setRequestProperty(StringCrypto.decryptString(""),
                StringCrypto.decryptString(""));
        // Content length comes from the caller so it matches the bytes that will be written.
        connection.setRequestProperty(StringCrypto.decryptString(""),
                String.valueOf(length));
        connection.setRequestProperty(StringCrypto.decryptString(""),
                StringCrypto.decryptString(""));
        connection.setRequestProperty(StringCrypto.decryptString(""),
                StringCrypto.decryptString(""));
        // A null map means defaults only; an empty map returns early with the same result.
        if (headers != null) {
            if (headers.size() < 1) {
                return connection;
            }
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                // Entries with null or empty keys are skipped; values are passed as they are.
                if (!(key == null || TextUtils.isEmpty(key))) {
                    connection.setRequestProperty(key, entry.getValue());
                }
            }
        }
        return connection;
    }

    /**
     * Only HTTPS connections are changed; plain HTTP passes through untouched.
     */
    private static void applySslSocketFactory(HttpURLConnection connection)
            throws InvalidSocketFactoryException {
        if (!(connection instanceof HttpsURLConnection)) {
            return;
        }
        HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
        SocketFactory factory = SocketFactoryProvider.getSocketFactory();
        // A null factory or one that is not an SSLSocketFactory cannot secure the connection, so
        // the request is aborted with a checked exception.
        if (factory == null || !(factory instanceof SSLSocketFactory)) {
            throw new InvalidSocketFactoryException(
                    StringCrypto.decryptString(""));
        }
        httpsConnection.setSSLSocketFactory((SSLSocketFactory) factory);
    }

    /**
     * Reads the body as text; an error status makes getInputStream throw, which is logged with the
     * status code and turned into an empty string.
     */
    private static String readResponse(HttpURLConnection connection) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = connection.getInputStream();
            // The 2048 passed here is handed to IoUtils.readToString unchanged.
            return IoUtils.readToString(inputStream, 2048);
        } catch (IOException e) {
            // getResponseCode can itself throw here, and that IOException reaches the calling post
            // method.
            int responseCode = connection.getResponseCode();
            Logger.warn(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""),
                    Integer.valueOf(responseCode));
            return "";
        } finally {
            IoUtils.close(7, inputStream);
        }
    }

    /**
     * Checked exception raised by applySslSocketFactory and mapped to -101 by both post methods.
     */
    static class InvalidSocketFactoryException extends Exception {
        InvalidSocketFactoryException(String message) {
            super(message);
        }
    }
}
