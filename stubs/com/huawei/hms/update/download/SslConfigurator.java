// Stand-in for the Huawei HMS SDK helper com.huawei.hms.update.download.SslConfigurator: gives an https connection the update downloader's TLS socket factory.
package com.huawei.hms.update.download;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

final class SslConfigurator {

    private SslConfigurator() {
    }

    static void apply(HttpsURLConnection connection) {
        SocketFactory factory = TlsSocketFactory.getInstance();
        if (factory instanceof SSLSocketFactory) {
            connection.setSSLSocketFactory((SSLSocketFactory) factory);
        }
    }
}
