/*
 * Provides an SSLSocketFactory that delegates socket creation to a factory from an SSLContext
 * initialized with the default key and trust managers. It then limits each SSL socket's enabled
 * protocols to a list chosen once, at class load, by API level. Every createSocket overload
 * follows the same pattern: delegate, apply the protocols, return. If SSLContext setup fails, the
 * delegate stays null, the error is logged, and every method returns null instead of throwing.
 */
package com.bytedance.sdk.openadsdk.downloadnew.support;

import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import app.download.ipc.StringCrypto;

public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Null if construction failed; each method checks this before delegating.
     */
    private SSLSocketFactory delegateFactory;
    /**
     * Static and shared by all instances, set once in the static initializer.
     */
    private static String[] enabledProtocols;

    // Protocol set depends on what the platform's TLS stack supports.
    static {
        // Three entries on O (26) and above, four on 16 through 25, and two below 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enabledProtocols =
                    new String[] {
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode("")
                    };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            enabledProtocols =
                    new String[] {
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode("")
                    };
        } else {
            enabledProtocols =
                    new String[] {
                        StringCrypto.decode(""),
                        StringCrypto.decode("")
                    };
        }
    }

    /**
     * Null and non-SSL sockets pass through unchanged. setEnabledProtocols throws
     * IllegalArgumentException if any listed name is unsupported by the socket.
     */
    private static void applyProtocols(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(enabledProtocols);
        }
    }

    public TlsSocketFactory() {
        try {
            // getInstance throws NoSuchAlgorithmException when the protocol is unavailable; that
            // exception is caught below.
            SSLContext sslContext =
                    SSLContext.getInstance(StringCrypto.decode(""));
            // Uses the platform's default trust managers.
            sslContext.init(null, null, new SecureRandom());
            // Assigned only after init succeeds, so a failure leaves the delegate null.
            delegateFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // Logs and continues, so the object exists but all its methods return null.
            Log.e(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    e);
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Null when there is no delegate.
        return delegateFactory != null ? delegateFactory.getDefaultCipherSuites() : null;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegateFactory != null ? delegateFactory.getSupportedCipherSuites() : null;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException {
        // Layers TLS over an existing connected socket. With autoClose true, closing the returned
        // socket also closes the wrapped one.
        Socket result =
                delegateFactory != null
                        ? delegateFactory.createSocket(socket, host, port, autoClose)
                        : null;
        applyProtocols(result);
        return result;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        // Connects to the host at once, so the protocol limits are applied after the socket is
        // connected.
        Socket result =
                delegateFactory != null ? delegateFactory.createSocket(host, port) : null;
        applyProtocols(result);
        return result;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort)
            throws IOException {
        // Binds to the given local address and port before connecting.
        Socket result =
                delegateFactory != null
                        ? delegateFactory.createSocket(host, port, localAddress, localPort)
                        : null;
        applyProtocols(result);
        return result;
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        // Takes a resolved address, so no host name lookup happens here.
        Socket result =
                delegateFactory != null ? delegateFactory.createSocket(address, port) : null;
        applyProtocols(result);
        return result;
    }

    @Override
    public Socket createSocket(
            InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        // Combines an explicit remote address with an explicit local binding.
        Socket result =
                delegateFactory != null
                        ? delegateFactory.createSocket(address, port, localAddress, localPort)
                        : null;
        applyProtocols(result);
        return result;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket, so the protocol limits take effect before any connection
        // or handshake.
        Socket result = delegateFactory != null ? delegateFactory.createSocket() : null;
        applyProtocols(result);
        return result;
    }
}
