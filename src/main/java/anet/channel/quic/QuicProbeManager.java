/*
 * Decides when to probe and keeps the state that the probe classes share. init loads the
 * remembered host from default SharedPreferences and registers listeners for network changes and
 * strategy updates. probe runs a chain of checks: feature switch, connectivity, known host, a
 * per-network-type interval, and a non-empty filtered strategy list. If all of them pass, it
 * submits a ProbeTask. StrategyUpdateListener may replace host and call probe, and ProbeTask reads
 * host and sessionCounter.
 */
package anet.channel.quic;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import anet.channel.AwcnConfig;
import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.status.NetworkStatusHelper;
import anet.channel.strategy.IConnStrategy;
import anet.channel.strategy.IStrategyFilter;
import anet.channel.strategy.StrategyCenter;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.download.ipc.StringCrypto;

public class QuicProbeManager {
    /**
     * Keyed by the network type string, so each type has its own probe interval.
     */
    private static HashMap<String, Long> lastProbeTimeByType = new HashMap<>();
    private static IStrategyFilter strategyFilter = new QuicStrategyFilter();
    static AtomicBoolean certsInitialized = new AtomicBoolean(false);
    static AtomicInteger sessionCounter = new AtomicInteger(1);
    /**
     * Stays null until init reads it from preferences and may then be replaced by
     * StrategyUpdateListener; while it is empty, probe returns early.
     */
    static String host;

    /**
     * 1.开关判断
     * 2.网络状态判断
     * 3.探测间隔判断
     * 4.获取host
     * 5.TNET接口探测
     */
    public static void probe(final NetworkStatusHelper.NetworkStatus networkStatus) {
        if (!AwcnConfig.isQuicEnable()) {
            ALog.i(StringCrypto.decode(""), StringCrypto.decode(""), null, StringCrypto.decode(""));
            return;
        }
        if (!NetworkStatusHelper.isConnected()) {
            return;
        }
        if (TextUtils.isEmpty(host)) {
            ALog.e(StringCrypto.decode(""), StringCrypto.decode(""), null, StringCrypto.decode(""));
            return;
        }
        // For example, a probe at 10:00 on a given network type blocks that type until 10:30,
        // because 1800000 ms is 30 minutes.
        long now = System.currentTimeMillis();
        Long lastProbeTime = lastProbeTimeByType.get(networkStatus.getType());
        if (lastProbeTime != null && lastProbeTime + 1800000 > now) {
            return;
        }
        List<IConnStrategy> connStrategies = StrategyCenter.getInstance().getConnStrategyListByHost(host, strategyFilter);
        if (connStrategies.isEmpty()) {
            ALog.e(StringCrypto.decode(""), StringCrypto.decode(""), null, StringCrypto.decode(""));
            return;
        }
        // The time is recorded only after strategies are found, so a host with no matching
        // strategies does not start the interval.
        lastProbeTimeByType.put(networkStatus.getType(), now);

        ThreadPoolExecutorFactory.submitPriorityTask(new ProbeTask(connStrategies), ThreadPoolExecutorFactory.Priority.LOW);
    }

    /**
     * Must run before probe does anything, because probe returns early until host has been loaded
     * here or set by a strategy update.
     */
    public static void init() {
        ALog.e(StringCrypto.decode(""), StringCrypto.decode(""), null);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GlobalAppRuntimeInfo.getContext());
        host = prefs.getString(StringCrypto.decode(""), "");
        NetworkStatusHelper.addStatusChangeListener(new NetworkChangeListener());
        StrategyCenter.getInstance().registerListener(new StrategyUpdateListener(prefs));
    }

}
