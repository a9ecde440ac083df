// Stand-in for the Alibaba awcn network SDK type anet.channel.flow.NetworkAnalysis (not served here): only the members this tree calls.
package anet.channel.flow;

public class NetworkAnalysis {
}
