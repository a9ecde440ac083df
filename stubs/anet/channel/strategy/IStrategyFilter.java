// Stand-in for the Alibaba awcn network SDK type anet.channel.strategy.IStrategyFilter (not served here): only the members this tree calls.
package anet.channel.strategy;

public interface IStrategyFilter {

    boolean accept(IConnStrategy strategy);
}
