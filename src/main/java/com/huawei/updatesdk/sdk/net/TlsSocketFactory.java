/*
 * Provides a singleton SSL socket factory. Its sockets trust only the CustomTrustManager key
 * store, are limited to two named protocols, and keep only cipher suites whose names contain none
 * of the excluded keywords. Each createSocket variant goes to the SSLContext's own factory and
 * then to applySecurity, which sets the protocols and filters the ciphers on the new socket. The
 * filtered list is stored in a static field, so getDefaultCipherSuites reports the suites of the
 * last socket made and is empty before any socket exists.
 */
package com.huawei.updatesdk.sdk.net;

import android.content.Context;
import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

import app.download.ipc.StringCrypto;

public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built factory to
     * other threads.
     */
    private static volatile TlsSocketFactory instance;
    /**
     * Rewritten by every filterCipherSuites call and shared by all sockets, then read by
     * getDefaultCipherSuites.
     */
    private static String[] cipherSuites;
    private Context context;
    public static final X509HostnameVerifier browserCompatVerifier = new BrowserCompatHostnameVerifier();
    public static final X509HostnameVerifier strictVerifier = new StrictHostnameVerifier();
    /**
     * Each keyword is matched as a substring of the upper-cased suite name, and a suite is dropped
     * on its first match.
     */
    private static final String[] excludedCipherKeywords = {StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString("")};
    private SSLContext sslContext = null;

    private TlsSocketFactory(Context context) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, KeyManagementException, IllegalArgumentException {
        this.context = context;
        this.sslContext = SSLContext.getInstance(StringCrypto.decryptString(""));
        // No key managers are given, so no client certificate is offered. The custom trust manager
        // is the only trust manager, and a null random source lets the context use its default.
        this.sslContext.init(null, new X509TrustManager[]{new CustomTrustManager(this.context)}, null);
    }

    public static TlsSocketFactory getInstance(Context context) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalAccessException, KeyManagementException, IllegalArgumentException {
        // Only the context from the first successful call is used, and later calls get the same
        // instance. If the constructor throws, instance stays null and the next call tries again.
        if (instance == null) {
            synchronized (TlsSocketFactory.class) {
                if (instance == null) {
                    instance = new TlsSocketFactory(context);
                }
            }
        }
        return instance;
    }

    private void applySecurity(Socket socket) {
        // instanceof is already false for null. A socket that is not an SSLSocket is returned
        // unchanged.
        if (socket != null && (socket instanceof SSLSocket)) {
            SSLSocket sslSocket = (SSLSocket) socket;
            setProtocols(sslSocket);
            filterCipherSuites(sslSocket);
        }
    }

    private static void filterCipherSuites(SSLSocket socket) {
        if (socket == null) {
            return;
        }
        String[] enabledCipherSuites = socket.getEnabledCipherSuites();
        List<String> filteredCipherSuites = new ArrayList<>();
        for (String cipher : enabledCipherSuites) {
            // Locale.US keeps the upper-casing the same whatever the device locale, so keyword
            // matching does not change with language settings.
            String unsafeCipher = cipher.toUpperCase(Locale.US);
            boolean recommendedCipher = true;
            String[] keywords = excludedCipherKeywords;
            int length = keywords.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                } else if (unsafeCipher.contains(keywords[i])) {
                    recommendedCipher = false;
                    break;
                } else {
                    i++;
                }
            }
            if (recommendedCipher) {
                filteredCipherSuites.add(cipher);
            }
        }
        // For example, if the enabled suites are A, B and C and only B contains a keyword,
        // cipherSuites becomes {A, C} and only those stay enabled on this socket.
        cipherSuites = filteredCipherSuites.toArray(new String[filteredCipherSuites.size()]);
        socket.setEnabledCipherSuites(cipherSuites);
    }

    private void setProtocols(SSLSocket socket) {
        // From API 16 up, exactly the two named protocols are enabled. Older versions keep the
        // socket's default protocols.
        if (socket != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            socket.setEnabledProtocols(new String[]{StringCrypto.decryptString(""), StringCrypto.decryptString("")});
        }
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        Socket socket = this.sslContext.getSocketFactory().createSocket(host, port);
        applySecurity(socket);
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        // The local address and port are ignored, and the call is handled like the two-argument
        // form.
        return createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        // The host is turned into its textual IP address, so the socket is made for that address
        // rather than a host name.
        return createSocket(host.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return createSocket(address.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(Socket plainSocket, String host, int port, boolean autoClose) throws IOException {
        // Wraps an already connected plain socket. autoClose decides whether closing the SSL layer
        // also closes plainSocket.
        Socket socket = this.sslContext.getSocketFactory().createSocket(plainSocket, host, port, autoClose);
        applySecurity(socket);
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        String[] suites = cipherSuites;
        // A copy is returned so callers cannot change the shared array.
        return suites != null ? suites.clone() : new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        // Always an empty array, whatever the underlying context supports.
        return new String[0];
    }
}
