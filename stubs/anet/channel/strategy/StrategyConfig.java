// Stand-in for the Alibaba awcn network SDK type anet.channel.strategy.StrategyConfig (not served here): only the members this tree calls.
package anet.channel.strategy;

public class StrategyConfig {

    public static class HostStrategy {
    }

    public static class IpStrategy {
    }

    public static class StrategyResult {
    }
}
