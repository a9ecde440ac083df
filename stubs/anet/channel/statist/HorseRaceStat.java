// Stand-in for the Alibaba awcn network SDK type anet.channel.statist.HorseRaceStat (not served here): only the members this tree calls. Plain record of one probe.
package anet.channel.statist;

import anet.channel.strategy.StrategyConfig;

public class HorseRaceStat {

    public String host;
    public String ip;
    public int port;
    public String path;
    public int connRet;
    public int connErrorCode;
    public long connTime;
    public int reqRet;
    public int reqErrorCode;
    public long reqTime;

    public HorseRaceStat(String host, StrategyConfig.IpStrategy ipStrategy) {
        this.host = host;
        if (ipStrategy != null) {
            ip = ipStrategy.ip;
            path = ipStrategy.path;
            if (ipStrategy.connInfo != null) {
                port = ipStrategy.connInfo.port;
            }
        }
    }
}
