// Stand-in for the Alibaba awcn network SDK type anet.channel.entity.ConnType (not served here): only the members this tree calls. Connection type derived from a protocol name.
package anet.channel.entity;

import anet.channel.strategy.ConnProtocol;

public class ConnType {

    private final String name;
    private final boolean ssl;

    private ConnType(String name, boolean ssl) {
        this.name = name;
        this.ssl = ssl;
    }

    public static ConnType valueOf(ConnProtocol protocol) {
        if (protocol == null || protocol.protocol == null) {
            return null;
        }
        String p = protocol.protocol.toLowerCase();
        boolean ssl = p.equals("https") || p.equals("h2s") || p.contains("ssl") || p.startsWith("quic") || p.equals("http2");
        return new ConnType(p, ssl || (protocol.publicKey != null && protocol.publicKey.length() > 0));
    }

    public boolean isSSL() {
        return ssl;
    }

    @Override
    public String toString() {
        return name;
    }
}
