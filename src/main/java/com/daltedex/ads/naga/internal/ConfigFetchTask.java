/*
 * Downloads a config file on a background thread, reads it as UTF-8 text, and hands it to the
 * owning ConfigManager to parse and install. Any failure is swallowed, and the finally block
 * clears the manager's pending marker so a later getConfig can start a new fetch.
 */
package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.NagaAds;

import app.download.ipc.StringCrypto;

public class ConfigFetchTask implements Runnable {
    public final ConfigManager manager;

    public ConfigFetchTask(ConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        String url = StringCrypto.decryptString("");

        try {
            // The app id is hashed and passed to downloadFile along with the URL.
            String hash = AdUtils.hash(NagaAds.appId);
            java.io.File file = AdUtils.downloadFile(url, hash);
            String content = new String(okio.Okio.buffer(okio.Okio.source(file)).readByteArray(), "UTF-8");

            // parseConfig returns null unless the reply's status is 200, and updateConfig ignores
            // null, so a bad reply keeps the previous config in place.
            ConfigNode parsed = manager.parseConfig(content);
            manager.updateConfig(parsed);
        } catch (Throwable ignored) {
        } finally {
            // clear pending state
            if (manager.pendingFetch == this)
                manager.pendingFetch = null;
        }
    }
}
