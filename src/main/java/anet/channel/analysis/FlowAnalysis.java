/*
 * Forwards each request's upstream and downstream traffic counts to FlowCenter, but only when the
 * class probe in the constructor succeeded; otherwise every commit is silently dropped.
 */
package anet.channel.analysis;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.flow.FlowStat;
import anet.channel.flow.INetworkAnalysis;
import anet.channel.util.ALog;

import com.taobao.analysis.FlowCenter;

import app.download.ipc.StringCrypto;

public class FlowAnalysis implements INetworkAnalysis {

    private boolean enabled;

    public FlowAnalysis() {
        try {
            // Loading a class by name sets enabled once for each instance, and any exception turns
            // reporting off, not only a missing class.
            Class.forName(StringCrypto.decryptString(""));
            enabled = true;
        } catch (Exception e) {
            enabled = false;
            ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null);
        }
    }

    @Override
    public void commitFlow(FlowStat stat) {
        if (enabled) {
            FlowCenter.getInstance().commitFlow(GlobalAppRuntimeInfo.getContext(), stat.refer, stat.protocoltype, stat.req_identifier, stat.upstream, stat.downstream);
        }
    }
}
