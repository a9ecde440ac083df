// Stand-in for the Alibaba awcn network SDK type anet.channel.horserace.ProtocolStrategy (not served here): only the members this tree calls. A connection strategy built from a probe endpoint.
package anet.channel.horserace;

import anet.channel.strategy.ConnProtocol;
import anet.channel.strategy.IConnStrategy;
import anet.channel.strategy.StrategyConfig;

final class ProtocolStrategy implements IConnStrategy {

    final StrategyConfig.IpStrategy endpoint;
    final ConnProtocol protocol;

    ProtocolStrategy(StrategyConfig.IpStrategy endpoint, ConnProtocol protocol) {
        this.endpoint = endpoint;
        this.protocol = protocol;
    }

    @Override
    public ConnProtocol getProtocol() {
        return protocol;
    }
}
