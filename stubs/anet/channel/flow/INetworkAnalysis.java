// Stand-in for the Alibaba awcn network SDK type anet.channel.flow.INetworkAnalysis (not served here): only the members this tree calls.
package anet.channel.flow;

public interface INetworkAnalysis {

    void commitFlow(FlowStat stat);
}
