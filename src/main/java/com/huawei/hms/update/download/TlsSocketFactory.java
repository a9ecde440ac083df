/*
 * SSL socket factory that builds sockets from one shared SSLContext and then restricts each one.
 * Every created socket that is an SSLSocket has its enabled protocols replaced by a single
 * protocol name and its enabled cipher suites filtered against a substring list. getInstance
 * creates the shared factory under a lock and falls back to the platform default factory when the
 * context cannot be created or initialised. All five createSocket overloads delegate to the
 * context's own factory and then pass the result through hardenSocket.
 */
package com.huawei.hms.update.download;

import com.huawei.hms.support.log.Logger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import app.download.ipc.StringCrypto;

final class TlsSocketFactory
  extends SSLSocketFactory
{
  /**
   * Typed as SocketFactory because getInstance may hand out the platform default instead; it stays
   * null after a failed creation, so the next call tries again.
   */
  private static SocketFactory instance;
  
  private static final Object lock = new Object();
  
  private final SSLContext sslContext;
  
  private TlsSocketFactory()
    throws NoSuchAlgorithmException, KeyManagementException
  {
    this.sslContext = SSLContext.getInstance(StringCrypto.decryptString(""));
    // Null key managers, trust managers and random source make the context use the installed
    // providers' defaults.
    this.sslContext.init(null, null, null);
  }
  
  public static SocketFactory getInstance()
  {
    // The null check and the creation run under the same lock, so concurrent first calls build
    // only one factory.
    synchronized (lock)
    {
      try
      {
        if (instance == null) {
          instance = new TlsSocketFactory();
        }
        return instance;
      }
      catch (KeyManagementException | NoSuchAlgorithmException e)
      {
        Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.getMessage());
        // The default factory is returned but not stored, so its sockets are not restricted and
        // the next call retries creation.
        return SSLSocketFactory.getDefault();
      }
    }
  }
  
  private void hardenSocket(Socket socket)
  {
    // Sockets that are not SSLSocket are returned unchanged.
    if ((socket instanceof SSLSocket))
    {
      SSLSocket sslSocket = (SSLSocket)socket;
      setTlsProtocols(sslSocket);
      removeWeakCiphers(sslSocket);
    }
  }
  
  private static boolean isWeakCipher(String cipherSuite)
  {
    // True when the suite name contains any of the fixed substrings anywhere in it, not only as a
    // whole word.
    return (cipherSuite.contains(StringCrypto.decryptString(""))) || (cipherSuite.contains(StringCrypto.decryptString(""))) || (cipherSuite.contains(StringCrypto.decryptString(""))) || (cipherSuite.contains(StringCrypto.decryptString(""))) || (cipherSuite.contains(StringCrypto.decryptString(""))) || (cipherSuite.contains(StringCrypto.decryptString(""))) || (cipherSuite.contains(StringCrypto.decryptString(""))) || (cipherSuite.contains(StringCrypto.decryptString(""))) || (cipherSuite.contains(StringCrypto.decryptString(""))) || (cipherSuite.contains(StringCrypto.decryptString(""))) || (cipherSuite.contains(StringCrypto.decryptString(""))) || (cipherSuite.contains(StringCrypto.decryptString(""))) || (cipherSuite.contains(StringCrypto.decryptString(""))) || (cipherSuite.contains(StringCrypto.decryptString("")));
  }
  
  public static void removeWeakCiphers(SSLSocket socket)
  {
    String[] enabledCipherSuites = socket.getEnabledCipherSuites();
    // A null or empty list leaves the socket's suites as they are.
    if ((enabledCipherSuites != null) && (enabledCipherSuites.length != 0))
    {
      List<String> allowed = new ArrayList<>();
      int count = enabledCipherSuites.length;
      int index = 0;
      while (index < count)
      {
        String cipherSuite = enabledCipherSuites[index];
        if (!isWeakCipher(cipherSuite)) {
          allowed.add(cipherSuite);
        }
        index += 1;
      }
      // Order of the remaining suites is kept; if every suite matches the list, the socket is left
      // with none enabled.
      socket.setEnabledCipherSuites(allowed.toArray(new String[allowed.size()]));
      return;
    }
  }
  
  private void setTlsProtocols(SSLSocket socket)
  {
    // The enabled list becomes exactly one protocol name, so no other protocol version can be
    // negotiated.
    socket.setEnabledProtocols(new String[] { StringCrypto.decryptString("") });
  }
  
  @Override
  public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
    throws IOException
  {
    // Layers TLS over an already connected socket; autoClose decides whether closing the TLS
    // socket also closes the underlying one.
    Socket created = this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    hardenSocket(created);
    return created;
  }
  
  @Override
  public Socket createSocket(InetAddress address, int port)
    throws IOException
  {
    Socket created = this.sslContext.getSocketFactory().createSocket(address, port);
    hardenSocket(created);
    return created;
  }
  
  @Override
  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
    throws IOException
  {
    Socket created = this.sslContext.getSocketFactory().createSocket(address, port, localAddress, localPort);
    hardenSocket(created);
    return created;
  }
  
  @Override
  public Socket createSocket(String host, int port)
    throws IOException
  {
    Socket created = this.sslContext.getSocketFactory().createSocket(host, port);
    hardenSocket(created);
    return created;
  }
  
  @Override
  public Socket createSocket(String host, int port, InetAddress localAddress, int localPort)
    throws IOException
  {
    Socket created = this.sslContext.getSocketFactory().createSocket(host, port, localAddress, localPort);
    hardenSocket(created);
    return created;
  }
  
  @Override
  public String[] getDefaultCipherSuites()
  {
    // Reports no suites regardless of the context, while the sockets themselves use the filtered
    // list set by removeWeakCiphers.
    return new String[0];
  }
  
  @Override
  public String[] getSupportedCipherSuites()
  {
    return new String[0];
  }
}
