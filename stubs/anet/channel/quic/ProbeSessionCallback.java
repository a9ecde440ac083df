// Stand-in for the Alibaba awcn network SDK type anet.channel.quic.ProbeSessionCallback (not served here): only the members this tree calls. Logs the probe session's outcome and closes it.
package anet.channel.quic;

import anet.channel.Session;
import anet.channel.entity.EventCb;
import anet.channel.entity.SessionEvent;
import anet.channel.strategy.IConnStrategy;
import anet.channel.util.ALog;

final class ProbeSessionCallback implements EventCb {

    final ProbeTask task;
    final IConnStrategy strategy;

    ProbeSessionCallback(ProbeTask task, IConnStrategy strategy) {
        this.task = task;
        this.strategy = strategy;
    }

    @Override
    public void onEvent(Session session, int eventType, SessionEvent event) {
        ALog.i("awcn.QuicProbeManager", "probe result", null, "event", eventType, "protocol", strategy.getProtocol());
        if (eventType != Session.EVENT_DISCONNECTED) {
            session.close(false);
        }
    }
}
