// Stand-in for the Alibaba awcn network SDK type anet.channel.util.b (not served here): only the members this tree calls. Holds the SSL settings given for HTTPS connections.
package anet.channel.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class b {

    private static volatile HostnameVerifier hostnameVerifier;
    private static volatile SSLSocketFactory sslSocketFactory;

    public static void a(HostnameVerifier verifier) {
        hostnameVerifier = verifier;
    }

    public static void a(SSLSocketFactory factory) {
        sslSocketFactory = factory;
    }

    public static HostnameVerifier a() {
        return hostnameVerifier;
    }

    public static SSLSocketFactory b() {
        return sslSocketFactory;
    }
}
