// Stand-in for the Alibaba awcn network SDK type anet.channel.strategy.ConnProtocol (not served here): only the members this tree calls. A plain protocol description.
package anet.channel.strategy;

public class ConnProtocol {

    public final String protocol;
    public final String rtt;
    public final String publicKey;

    private ConnProtocol(String protocol, String rtt, String publicKey) {
        this.protocol = protocol;
        this.rtt = rtt;
        this.publicKey = publicKey;
    }

    public static ConnProtocol valueOf(String protocol, String rtt, String publicKey) {
        if (protocol == null) {
            return null;
        }
        return new ConnProtocol(protocol, rtt, publicKey);
    }

    public static ConnProtocol valueOf(StrategyConfig.ConnInfo connInfo) {
        if (connInfo == null) {
            return null;
        }
        return valueOf(connInfo.protocol, connInfo.rtt, connInfo.publicKey);
    }

    @Override
    public String toString() {
        return protocol + (rtt == null ? "" : "/" + rtt);
    }
}
