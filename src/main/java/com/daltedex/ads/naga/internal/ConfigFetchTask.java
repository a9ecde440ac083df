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
            String hash = AdUtils.hash(NagaAds.appId);
            String path = AdUtils.downloadFile(url, hash);
            String content = AdUtils.fetchUrlContent(path);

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
