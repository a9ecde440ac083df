// Stand-in for the Alibaba awcn network SDK type anet.channel.strategy.IConnStrategy (not served here): only the members this tree calls.
package anet.channel.strategy;

public interface IConnStrategy {

    ConnProtocol getProtocol();
}
