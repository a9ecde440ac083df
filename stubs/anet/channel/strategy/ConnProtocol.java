// Stand-in for the Alibaba awcn network SDK type anet.channel.strategy.ConnProtocol (not served here): only the members this tree calls.
package anet.channel.strategy;

public class ConnProtocol {
}
