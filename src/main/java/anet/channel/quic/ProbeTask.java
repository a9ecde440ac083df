/*
 * Probes a single connection strategy on a low-priority pool thread by opening a TnetSpdySession
 * to the host held in QuicProbeManager; the outcome is handled by ProbeSessionCallback, which
 * receives this task and the probed strategy.
 */
package anet.channel.quic;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.entity.SessionParams;
import anet.channel.session.TnetSpdySession;
import anet.channel.strategy.IConnStrategy;

import java.util.List;

import org.android.spdy.SpdyAgent;

import app.download.ipc.StringCrypto;

final class ProbeTask implements Runnable {

    final List strategies;

    ProbeTask(List strategies) {
        this.strategies = strategies;
    }

    @Override
    public void run() {
        // The shared flag lets only the first task in the process initialise certificates; later
        // tasks skip the call.
        if (QuicProbeManager.certsInitialized.compareAndSet(false, true)) {
            SpdyAgent.InitializeCerts();
        }
        // Only the first strategy is probed, and QuicProbeManager.probe submits a task only for a
        // non-empty list.
        IConnStrategy connStrategy = (IConnStrategy) strategies.get(0);
        // The shared counter is incremented on each probe, so every session built here gets a
        // distinct numeric suffix.
        SessionParams params = new SessionParams(StringCrypto.decode("") + QuicProbeManager.host, StringCrypto.decode("")
                + QuicProbeManager.sessionCounter.getAndIncrement(), connStrategy);

        TnetSpdySession sess = new TnetSpdySession(GlobalAppRuntimeInfo.getContext(), params);
        sess.registerEventcb(257, new ProbeSessionCallback(this, connStrategy));
        sess.sessionStat.isCommitted = true;
        sess.connect();

    }
}
