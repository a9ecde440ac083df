/*
 * Sends a gzip-compressed POST over HTTPS and collects the reply text. post gets its connection
 * from openConnection, which applies the current proxy, the shared TlsSocketFactory and strict
 * host name checks. post then writes the compressed body, reads the success stream or the error
 * stream through a pooled buffer, and fills a Response2 with the status and the text. If the URL's
 * protocol is not the one openConnection checks for, no request is made and post returns an empty
 * Response2.
 */
package com.huawei.updatesdk.sdk.net;

import android.content.Context;

import com.huawei.updatesdk.sdk.cache.BufferPool;
import com.huawei.updatesdk.sdk.common.debug.log.core.HiAppLog;
import com.huawei.updatesdk.sdk.util.ByteArrayBuilder;
import com.huawei.updatesdk.sdk.util.FileDigests;
import com.huawei.updatesdk.sdk.util.net.NetworkHelper;
import com.huawei.updatesdk.sdk.service.context.AppContextHolder;
import com.huawei.updatesdk.support.text.StringConverter;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.SSLSocketFactory;

import app.download.ipc.StringCrypto;

public class HttpClient {
    /**
     * Holds the connection of the latest post on this instance. It is set each time post opens one
     * and is not cleared after the disconnect.
     */
    private HttpsURLConnection connection = null;

    public Response2 post(String url, String param, String encoding, String contentType) throws IOException, CertificateException, IllegalAccessException, NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        Response2 response = new Response2();
        BufferedInputStream inputStream = null;
        DataOutputStream out = null;
        HttpsURLConnection httpsURLConnection = null;
        try {
            httpsURLConnection = openConnection(url);
            // A null here means the protocol check in openConnection failed. The Response2 is then
            // returned with status 0 and its body unset.
            if (httpsURLConnection != null) {
                this.connection = httpsURLConnection;
                httpsURLConnection.setDoInput(true);
                this.connection.setDoOutput(true);
                this.connection.setUseCaches(false);
                this.connection.setConnectTimeout(5000);
                this.connection.setReadTimeout(10000);
                this.connection.setRequestMethod(StringCrypto.decryptString(""));
                this.connection.setRequestProperty(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                this.connection.setRequestProperty(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                this.connection.setRequestProperty(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                this.connection.setRequestProperty(StringCrypto.decryptString(""), contentType);
                out = new DataOutputStream(this.connection.getOutputStream());
                // The parameter text is encoded with the given charset and gzip-compressed before
                // it is sent. An unsupported charset name throws out of post.
                out.write(gzipCompress(param.getBytes(encoding)));
                out.flush();
                // getResponseCode completes the request and reads the status. Only 200 reads the
                // normal stream. Any other code reads the error stream, and only when one exists.
                response.statusCode = this.connection.getResponseCode();
                if (response.statusCode == 200) {
                    inputStream = new BufferedInputStream(this.connection.getInputStream());
                } else if (this.connection.getErrorStream() != null) {
                    inputStream = new BufferedInputStream(this.connection.getErrorStream());
                }
                ByteArrayBuilder builder = new ByteArrayBuilder();
                byte[] buf = BufferPool.getInstance().obtain();
                // When neither stream is available, inputStream stays null, the loop is skipped
                // and the body is built from no bytes.
                while (inputStream != null) {
                    int len = inputStream.read(buf);
                    if (len == -1) {
                        break;
                    }
                    builder.append(buf, len);
                }
                // The buffer goes back to the pool only after a read loop that ends normally. If
                // read throws, the buffer is not returned.
                BufferPool.getInstance().recycle(buf);
                response.body = builder.toText();
            }
            return response;
        } finally {
            // This block runs on every outcome, including exceptions while writing or reading, and
            // always disconnects and closes both streams quietly.
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            FileDigests.closeQuietly(out);
            FileDigests.closeQuietly(inputStream);
        }
    }

    private byte[] gzipCompress(byte[] param) {
        DataOutputStream outputStream = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // The GZIP buffer size is set to the input length. An empty parameter gives size 0,
            // which GZIPOutputStream rejects with IllegalArgumentException.
            outputStream = new DataOutputStream(new GZIPOutputStream(baos, param.length));
            outputStream.write(param, 0, param.length);
            outputStream.flush();
        } catch (IOException e) {
            HiAppLog.log(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
        } finally {
            if (outputStream != null) {
                try {
                    // Closing finishes the gzip stream and writes its trailer into baos, which is
                    // why toByteArray is called only after this. An IOException is logged, and
                    // whatever baos holds is returned.
                    outputStream.close();
                } catch (IOException e2) {
                    HiAppLog.log(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e2);
                }
            }
        }
        return baos.toByteArray();
    }

    public HttpsURLConnection openConnection(String urlString) throws IOException, CertificateException, NoSuchAlgorithmException, KeyStoreException, KeyManagementException, IllegalAccessException {
        URL url = new URL(urlString);
        Context context = AppContextHolder.getInstance().getContext();
        Proxy proxy = NetworkHelper.getCurrentProxy(context);
        // Only a URL whose protocol equals the expected name gets a connection. Any other URL
        // returns null, and post treats that as no request.
        if (url.getProtocol().equals(StringCrypto.decryptString(""))) {
            Context context2 = AppContextHolder.getInstance().getContext();
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) (proxy == null ? url.openConnection() : url.openConnection(proxy));
            // Every connection uses the shared TlsSocketFactory, built once from the app context,
            // so server certificates are checked against the asset key store through
            // CustomTrustManager.
            httpsURLConnection.setSSLSocketFactory(TlsSocketFactory.getInstance(context2));
            httpsURLConnection.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
            httpsURLConnection.setConnectTimeout(5000);
            httpsURLConnection.setReadTimeout(10000);
            return httpsURLConnection;
        }
        return null;
    }

    /**
     * Filled only by post. getBody passes the raw text through StringConverter, and the status
     * code has no getter here.
     */
    public static class Response2 {
        private String body;
        private int statusCode;

        public String getBody() {
            return StringConverter.convert(this.body);
        }
    }
}
