/*
 * Keeps only the connection strategies whose protocol name equals one of two fixed values.
 */
package anet.channel.quic;

import anet.channel.strategy.IConnStrategy;
import anet.channel.strategy.IStrategyFilter;

import app.download.ipc.StringCrypto;

/**
 * 按协议过滤连接策略
 */
final class QuicStrategyFilter implements IStrategyFilter {

    @Override
    public boolean accept(IConnStrategy cs) {
        // The comparison is exact and case-sensitive on the protocol field of the strategy's
        // protocol object.
        String protocol = cs.getProtocol().protocol;
        return StringCrypto.decode("").equals(protocol) || StringCrypto.decode("").equals(protocol);
    }
}
