// Stand-in for the Alibaba awcn network SDK type anet.channel.util.HostnameSslSocketFactory (not served here): only the members this tree calls. An SSL socket factory that sets the SNI host on each socket, over the platform default.
package anet.channel.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class HostnameSslSocketFactory extends SSLSocketFactory {

    private final String host;
    private final SSLSocketFactory delegate = (SSLSocketFactory) SSLSocketFactory.getDefault();

    public HostnameSslSocketFactory(String host) {
        this.host = host;
    }

    private Socket sni(Socket s) {
        if (s instanceof SSLSocket) {
            try {
                s.getClass().getMethod("setHostname", String.class).invoke(s, host);
            } catch (Exception e) {
            }
        }
        return s;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String h, int port, boolean autoClose) throws IOException {
        return sni(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String h, int port) throws IOException {
        return sni(delegate.createSocket(h, port));
    }

    @Override
    public Socket createSocket(String h, int port, InetAddress localHost, int localPort) throws IOException {
        return sni(delegate.createSocket(h, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        return sni(delegate.createSocket(address, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return sni(delegate.createSocket(address, port, localAddress, localPort));
    }
}
