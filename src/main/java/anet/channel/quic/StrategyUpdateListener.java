/*
 * Watches strategy updates for the first DNS result that has an endpoint with either of two
 * protocol names. It stores that host in QuicProbeManager and persists it when it changed, then
 * triggers a probe for the current network status.
 */
package anet.channel.quic;

import android.content.SharedPreferences;

import anet.channel.status.NetworkStatusHelper;
import anet.channel.strategy.IStrategyListener;
import anet.channel.strategy.StrategyConfig;

import app.download.ipc.StringCrypto;

/**
 * 策略更新监听器
 */
final class StrategyUpdateListener implements IStrategyListener {

    final SharedPreferences prefs;

    StrategyUpdateListener(final SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void onStrategyUpdated(StrategyConfig.StrategyResult result) {
        // Updates without DNS results are ignored, so neither the host nor the probe state
        // changes.
        if (result == null || result.dnsResults == null) {
            return;
        }
        // The label lets the inner loop leave both loops, so each update handles at most one host.
        Loop:
        for (int i = 0; i < result.dnsResults.length; i++) {
            String host = result.dnsResults[i].host;
            StrategyConfig.Endpoint[] endpoints = result.dnsResults[i].endpoints;
            if (endpoints == null || endpoints.length <= 0) {
                continue;
            }
            for (int j = 0; j < endpoints.length; j++) {
                String proto = endpoints[j].protocol;
                if (StringCrypto.decode("").equals(proto) || StringCrypto.decode("").equals(proto)) {
                    // Preferences are written only when the host differs, which avoids a write on
                    // every update.
                    if (!host.equals(QuicProbeManager.host)) {
                        QuicProbeManager.host = host;
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(StringCrypto.decode(""), QuicProbeManager.host);
                        editor.apply();
                    }
                    // The probe still runs when the host is unchanged, and QuicProbeManager's
                    // per-network interval limits how often it proceeds.
                    QuicProbeManager.probe(NetworkStatusHelper.getStatus());
                    break Loop;
                }
            }
        }
    }
}
