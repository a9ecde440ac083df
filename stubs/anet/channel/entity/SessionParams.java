// Stand-in for the Alibaba awcn network SDK type anet.channel.entity.SessionParams (not served here): only the members this tree calls.
package anet.channel.entity;

import anet.channel.strategy.IConnStrategy;

public class SessionParams {

    public final String host;
    public final String seq;
    public final IConnStrategy strategy;

    public SessionParams(String host, String seq, IConnStrategy strategy) {
        this.host = host;
        this.seq = seq;
        this.strategy = strategy;
    }
}
