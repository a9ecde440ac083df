/*
 * Probes the connection endpoints listed in host strategies and reports each one's timing and
 * outcome to the app monitor. registerListeners hooks up a strategy listener, which queues
 * strategies and starts the worker thread, and a lifecycle listener, which wakes that worker on
 * background. The worker then drains pendingStrategies through processStrategy. The lock and its
 * two conditions coordinate these three, while pendingStrategies is guarded by its own monitor.
 * Depending on its protocol string, an endpoint is probed by a plain HTTP request, by a SPDY
 * session plus a request, or by a bare TCP connect.
 */
package anet.channel.horserace;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.appmonitor.AppMonitor;
import anet.channel.entity.ConnType;
import anet.channel.entity.SessionParams;
import anet.channel.request.Request;
import anet.channel.session.SessionConnector;
import anet.channel.session.TnetSpdySession;
import anet.channel.statist.HorseRaceStat;
import anet.channel.strategy.ConnProtocol;
import anet.channel.strategy.IConnStrategy;
import anet.channel.strategy.StrategyCenter;
import anet.channel.strategy.StrategyConfig.HostStrategy;
import anet.channel.strategy.StrategyConfig.IpStrategy;
import anet.channel.util.ALog;
import anet.channel.util.AppLifecycle;
import anet.channel.util.HostnameSslSocketFactory;
import anet.channel.util.HttpUrl;

import java.io.IOException;
import java.net.Socket;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.download.ipc.StringCrypto;

public class HorseRace {

    /**
     * Started lazily by the strategy listener on its first qualifying update and null until then.
     */
    static volatile Thread workerThread;

    /**
     * Keyed by host, so a newer strategy for a host replaces an unprocessed older one, and the
     * worker polls hosts in ascending key order.
     */
    static final TreeMap<String, HostStrategy> pendingStrategies = new TreeMap<String, HostStrategy>();

    /**
     * Each probe takes one number from here for its seq string, starting at 1.
     */
    private static final AtomicInteger sequence = new AtomicInteger(1);

    /**
     * Both conditions below belong to this lock, so waiters and signallers must hold it.
     */
    static final ReentrantLock lock = new ReentrantLock();

    /**
     * Signalled by BackgroundListener when the app enters background.
     */
    static final Condition backgroundCondition = lock.newCondition();

    /**
     * Signalled by HorseRaceStrategyListener after it queues strategies.
     */
    static final Condition dataCondition = lock.newCondition();

    /**
     * Nothing is queued or probed until this runs, because the worker thread is only started from
     * the strategy listener registered here.
     */
    public static void registerListeners() {
        ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null);
        StrategyCenter.getInstance().registerListener(new HorseRaceStrategyListener());
        AppLifecycle.registerLifecycleListener(new BackgroundListener());
    }

    static final Runnable workerTask = new HorseRaceWorker();

    /**
     * Dispatches each endpoint by a case-insensitive match on its protocol string and skips
     * endpoints matching no group; probes run one after another on the calling thread.
     */
    static void processStrategy(HostStrategy strategy) {
        if (strategy.ipStrategies == null || strategy.ipStrategies.length == 0) {
            return;
        }
        String host = strategy.host;
        for (int i = 0; i < strategy.ipStrategies.length; i++) {
            IpStrategy ipEndpoint = strategy.ipStrategies[i];
            String protocolType = ipEndpoint.connInfo.protocol;
            if (protocolType.equalsIgnoreCase(StringCrypto.decryptString("")) || protocolType.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                probeHttp(host, ipEndpoint);
            } else if (protocolType.equalsIgnoreCase(StringCrypto.decryptString("")) || protocolType.equalsIgnoreCase(StringCrypto.decryptString(""))
                || protocolType.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                probeSpdy(host, ipEndpoint);
            } else if (protocolType.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                probeSocket(host, ipEndpoint);
            }
        }
    }

    private static void probeHttp(String host, IpStrategy ipEndpoint) {
        // The url joins the protocol, a separator, the host and the endpoint path; if it does not
        // parse, the probe ends without a stat.
        HttpUrl url = HttpUrl.parse(ipEndpoint.connInfo.protocol + StringCrypto.decryptString("") + host + ipEndpoint.path);
        if (url == null) {
            return;
        }
        ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, StringCrypto.decryptString(""), url);
        Request request = new Request.Builder().setUrl(url).addHeader(StringCrypto.decryptString(""), StringCrypto.decryptString("")).setConnectTimeout(ipEndpoint.connInfo.connTimeout).setReadTimeout(ipEndpoint.connInfo.readTimeout).setRedirectEnable(false)
            .setSslSocketFactory(new HostnameSslSocketFactory(host)).setSeq(StringCrypto.decryptString("") + sequence.getAndIncrement()).build();
        request.setDnsOptimize(ipEndpoint.ip, ipEndpoint.connInfo.port);
        long start = System.currentTimeMillis();
        // A single call covers both connecting and getting a response, so a code of zero or below
        // counts as a connection failure and a positive code as an HTTP status.
        SessionConnector.ConnResult result = SessionConnector.connect(request, null);
        long connEnd = System.currentTimeMillis();
        HorseRaceStat stat = new HorseRaceStat(host, ipEndpoint);
        stat.connTime = connEnd - start;
        // For example, code 404 gives connRet 1, reqRet 0 and reqErrorCode 404, while code -1 sets
        // only connErrorCode to -1; reqTime reuses connTime because there is no separate request
        // phase.
        if (result.code <= 0) {
            stat.connErrorCode = result.code;
        } else {
            stat.connRet = 1;
            stat.reqRet = result.code == 200 ? 1 : 0;
            stat.reqErrorCode = result.code;
            stat.reqTime = stat.connTime;
        }

        AppMonitor.getInstance().commitStat(stat);
    }

    private static void probeSpdy(String host, IpStrategy ipEndpoint) {
        // A protocol with no matching ConnType ends the probe without a stat.
        ConnProtocol protocol = ConnProtocol.valueOf(ipEndpoint.connInfo);
        ConnType type = ConnType.valueOf(protocol);
        if (type == null) {
            return;
        }
        ALog.i( StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, StringCrypto.decryptString(""), host, StringCrypto.decryptString(""), ipEndpoint.ip, StringCrypto.decryptString(""), ipEndpoint.connInfo.port,
                StringCrypto.decryptString(""), protocol);
        String seq = StringCrypto.decryptString("") + sequence.getAndIncrement();
        TnetSpdySession session = new TnetSpdySession(GlobalAppRuntimeInfo.getContext(), new SessionParams(
            new StringBuilder().append(StringCrypto.decryptString(type.isSSL() ? "" : "")).append(host).toString(), seq,
            buildStrategy(protocol, ipEndpoint)));

        final HorseRaceStat stat = new HorseRaceStat(host, ipEndpoint);
        final long start = System.currentTimeMillis();
        // The listener records the connection time and, on success, sends a request whose callback
        // fills in the request fields; either path notifies on stat to end the wait below.
        session.registerEventcb(257, new SessionEventListener(stat, start, seq, ipEndpoint, session));
        session.connect();
        // Waits until the session callbacks notify on the stat, or the timeout elapses.
        synchronized (stat) {
            try {
                // Waits connTimeout ms, or 10000 when that is 0. If no callback has set connTime
                // by then, the elapsed time is used so the stat still records the probe's
                // duration. An interrupt skips committing the stat.
                stat.wait(ipEndpoint.connInfo.connTimeout == 0 ? 10000 : ipEndpoint.connInfo.connTimeout);
                if (stat.connTime == 0) {
                    stat.connTime = System.currentTimeMillis() - start;
                }
                AppMonitor.getInstance().commitStat(stat);
            } catch (InterruptedException e) {
            }
        }
        // Closed once the wait ends, whether or not a callback arrived.
        session.close(false);
    }

    /**
     * Gives SessionParams a strategy built from this single endpoint and its protocol.
     */
    private static IConnStrategy buildStrategy(final ConnProtocol protocol, final IpStrategy ipEndpoint) {
        return new ProtocolStrategy(ipEndpoint, protocol);
    }

    private static void probeSocket(String host, IpStrategy ipEndpoint) {
        String seq = StringCrypto.decryptString("") + sequence.getAndIncrement();
        ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), seq, StringCrypto.decryptString(""), ipEndpoint.ip, StringCrypto.decryptString(""), ipEndpoint.connInfo.port);
        Socket socket;
        HorseRaceStat stat = new HorseRaceStat(host, ipEndpoint);
        long start = System.currentTimeMillis();
        try {
            // This constructor connects immediately, so the timeout set on the next line applies
            // only to later reads, not to the connect.
            socket = new Socket(ipEndpoint.ip, ipEndpoint.connInfo.port);
            socket.setSoTimeout(ipEndpoint.connInfo.connTimeout == 0 ? 10000 : ipEndpoint.connInfo.connTimeout);
            ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), seq);
            stat.connRet = 1;
            stat.connTime = System.currentTimeMillis() - start;
            socket.close();
        } catch (IOException e) {
            stat.connTime = System.currentTimeMillis() - start;
            stat.connErrorCode = -404;
        }
        AppMonitor.getInstance().commitStat(stat);
    }
}
