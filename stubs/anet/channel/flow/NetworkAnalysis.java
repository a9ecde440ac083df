// Stand-in for the Alibaba awcn network SDK type anet.channel.flow.NetworkAnalysis (not served here): only the members this tree calls. Hands each traffic record to the delegate set, if any.
package anet.channel.flow;

public class NetworkAnalysis implements INetworkAnalysis {

    private static final NetworkAnalysis INSTANCE = new NetworkAnalysis();
    private volatile INetworkAnalysis delegate;

    public static NetworkAnalysis getInstance() {
        return INSTANCE;
    }

    public static void setNetworkAnalysis(INetworkAnalysis analysis) {
        INSTANCE.delegate = analysis;
    }

    @Override
    public void commitFlow(FlowStat stat) {
        INetworkAnalysis d = delegate;
        if (d != null && stat != null) {
            d.commitFlow(stat);
        }
    }
}
