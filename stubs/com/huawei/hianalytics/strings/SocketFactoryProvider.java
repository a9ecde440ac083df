// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.strings.SocketFactoryProvider: the TLS socket factory of the SDK's https requests (the platform default).
package com.huawei.hianalytics.strings;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

final class SocketFactoryProvider {

    private SocketFactoryProvider() {
    }

    static SocketFactory getSocketFactory() {
        return SSLSocketFactory.getDefault();
    }
}
