// Stand-in for the Alibaba awcn network SDK type anet.channel.strategy.IStrategyListener (not served here): only the members this tree calls.
package anet.channel.strategy;

public interface IStrategyListener {

    void onStrategyUpdated(StrategyConfig.StrategyResult result);
}
