// Stand-in for the Alibaba awcn network SDK type anet.channel.strategy.StrategyConfig (not served here): only the members this tree calls. The strategy records a dispatch answer is read into; the stand-in never gets one.
package anet.channel.strategy;

public class StrategyConfig {

    public static class Holder {
        public static final StrategyConfig INSTANCE = new StrategyConfig();
    }

    private volatile boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static class ConnInfo {
        public String protocol;
        public String rtt;
        public String publicKey;
        public int port;
        public int connTimeout;
        public int readTimeout;
    }

    public static class IpStrategy {
        public String ip;
        public String path;
        public ConnInfo connInfo;
    }

    public static class HostStrategy {
        public String host;
        public IpStrategy[] ipStrategies;
    }

    public static class Endpoint {
        public String protocol;
        public int port;
    }

    public static class DnsResult {
        public String host;
        public String[] ips;
        public Endpoint[] endpoints;
    }

    public static class StrategyResult {
        public HostStrategy[] hostStrategies;
        public DnsResult[] dnsResults;
    }
}
