/*
 * SSLSocketFactory whose SSLContext trusts only the certificates built by h.b.a(). It adjusts each
 * socket it creates. On API 16 and up it sets two fixed protocols, and it drops every enabled
 * cipher suite whose name contains an entry of the exclusion list. One instance is created lazily
 * and cached behind a synchronized accessor. Callers reach it through a(), which returns null when
 * setup failed. Every createSocket overload ends in the host-and-port form or the layered form,
 * and local address and port arguments are ignored.
 */
package com.huawei.hianalytics.h;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import app.download.ipc.StringCrypto;

final class c
extends SSLSocketFactory {

    /**
     * Initialised once in the constructor; its socket factory opens each socket before the
     * protocol and cipher changes are applied.
     */
    private final SSLContext b;
    
    // Cipher suites whose names contain any of these are disabled
    private static final String[] a = {
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt("")
    };
    /**
     * Cached instance, written only inside the synchronized b(). It stays null after a failed
     * attempt, so the next call tries again.
     */
    private static SocketFactory c;

    private c() 
    throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
    	
    	String sslVersion = StringCrypto.decrypt("");
        b = SSLContext.getInstance(sslVersion);
        TrustManager[] trustManagers = c(); 
        // A null key manager array offers no client certificate, and a null SecureRandom leaves
        // the default random source.
        b.init(null, trustManagers, null);
    }

    public static SocketFactory a() {
        return b();
    }

    /**
     * Sockets that are not SSLSocket are left unchanged and returned as they are.
     */
    private void a(Socket socket) {
        // Setup supported protocols and ciphers
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket)socket;
            a(sslSocket);
            b(sslSocket);
        }
    }

    private void a(SSLSocket sslSocket) {
        // Below API 16 the socket keeps its default protocols; a null socket is a no-op.
        if ((sslSocket != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)) {
        	String[] protolstrs = new String[]{
            		StringCrypto.decrypt(""),
            		StringCrypto.decrypt("")
            };
            sslSocket.setEnabledProtocols(protolstrs);
        }
    }
    
    /**
     * Matches by substring rather than equality, so one keyword can exclude many suites; it
     * returns true at the first match.
     */
    private static boolean a(String cipher) {
        for (String excluded : a) {
            if (cipher.contains(excluded)) {
                return true;
            }
        }
        return false;
    }

    // Returns the shared factory, or null if it could not be created
    private static synchronized SocketFactory b() {
        // Each checked failure is logged at level 5 and falls through to return null. The
        // GeneralSecurityException branch catches the constructor's CertificateException.
        try {
            if (c == null) {
                c = new c();
            }
            return c;
        } catch (KeyManagementException ex) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        } catch (NoSuchAlgorithmException ex) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        } catch (KeyStoreException ex) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        } catch (GeneralSecurityException ex) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        } catch (IOException ex) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        }
        return null;
    }

    
    /**
     *  Add all suites by default except those containing one of the excluded keywords
     */
    private static void b(SSLSocket sslSocket) {
        String[] cs = sslSocket.getEnabledCipherSuites();
        // With no enabled suites the socket is left untouched.
        if ( (cs == null) || (cs.length == 0) ) {
            return;
        }
        List<String> cipherSuites = new ArrayList<String>();
        for (int i = 0; i < cs.length; i++) {
            String tcs = cs[i];
            if (!a(tcs)) {
            	cipherSuites.add(tcs);
            }
        }
        // If every suite matches a keyword, the array passed here is empty.
        sslSocket.setEnabledCipherSuites(cipherSuites.toArray(new String[cipherSuites.size()]));
    }

    private static TrustManager[] c() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {            
    	String alg = StringCrypto.decrypt("");
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(alg);
        // The trust store holds only the certificates from h.b.a(), so server chains are checked
        // only against those.
        KeyStore load = com.huawei.hianalytics.h.b.a();
        tmf.init(load);
        return tmf.getTrustManagers();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        // The inner factory creates the socket, and the protocol and cipher settings are applied
        // before it is returned.
        Socket sock = b.getSocketFactory().createSocket(host, port);
        a(sock);
        return sock;
    }

    @Override
    public Socket createSocket(String host, int remotePort, final InetAddress localAddress, int localPort) throws IOException {
        // Local address and port are dropped, so this behaves exactly like createSocket(host,
        // port).
        return createSocket(host, remotePort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        // The address is passed on as its literal IP text.
        String hostName = host.getHostAddress();
        return createSocket(hostName, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, final InetAddress localAddress, int localPort) throws IOException {
        String hostName = address.getHostAddress();
        return createSocket(hostName, port);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an existing socket; autoClose decides whether closing the TLS socket
        // also closes the underlying one.
        Socket sock = b.getSocketFactory().createSocket(socket, host, port, autoClose);
        a(sock);
        return sock;
    }

    /**
     * Both cipher-suite queries report an empty array rather than the suites of the context.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }
}
