// Stand-in for the Alibaba awcn network SDK type anet.channel.flow.FlowStat (not served here): only the members this tree calls.
package anet.channel.flow;

public class FlowStat {
}
