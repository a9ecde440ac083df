// Stand-in for the Alibaba awcn network SDK type anet.channel.strategy.dispatch.HttpDispatcher (not served here): only the members this tree calls.
package anet.channel.strategy.dispatch;

public class HttpDispatcher {
}
