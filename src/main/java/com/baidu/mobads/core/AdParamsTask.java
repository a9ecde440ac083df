/*
 * Builds and sends one HTTP request to RemoteContainerLoader.remoteUrl for a ScheduledLoadTask. It
 * reads the task's forceReload flag and, when set, the running container's remoteVersion, then
 * appends that version, a fixed decrypted value, the device model and the SDK level as query
 * parameters. The new HttpRequestTask is stored on the task's loader, so releaseAdLoader can
 * dispose it later, and its events go to an m listener built from this task and the version.
 */
package com.baidu.mobads.core;

import android.os.Build;

import com.baidu.mobads.interfaces.utils.IXAdURIUitls;
import com.baidu.mobads.openad.network.HttpRequestTask;
import com.baidu.mobads.openad.network.RequestConfig;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import java.util.HashMap;

import app.download.ipc.StringCrypto;

class AdParamsTask implements Runnable {
    final ScheduledLoadTask task;

    AdParamsTask(ScheduledLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            IXAdURIUitls uriUtils = XAdSDKFoundationFacade.getInstance().getURIUitls();
            // Sends 0.0 unless forceReload is set, in which case the current container's
            // remoteVersion is reported.
            double version = this.task.forceReload?RemoteContainerLoader.container.remoteVersion:0.0D;
            boolean forceReload = this.task.forceReload;
            m listener = new m(this, version);
            HashMap params = new HashMap();
            params.put(StringCrypto.decryptString(""), "" + version);
            params.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            params.put(StringCrypto.decryptString(""), XAdSDKFoundationFacade.getInstance().getCommonUtils().getTextEncoder(Build.MODEL));
            params.put(StringCrypto.decryptString(""), XAdSDKFoundationFacade.getInstance().getCommonUtils().getTextEncoder(Build.VERSION.SDK));
            String url = uriUtils.addParameters(RemoteContainerLoader.remoteUrl, params);
            RequestConfig config = new RequestConfig(url, "");
            config.method = 1;
            // Replaces the loader's adLoader field; RemoteContainerLoader.releaseAdLoader later
            // removes this instance's listeners and disposes it.
            this.task.loader.adLoader = new HttpRequestTask();
            // The same listener is registered for two event types, so either outcome reaches m.
            this.task.loader.adLoader.addEventListener(StringCrypto.decryptString(""), listener);
            this.task.loader.adLoader.addEventListener(StringCrypto.decryptString(""), listener);
            this.task.loader.adLoader.sendRequest(config);
        } catch (Exception e) {
            ;
        }

    }
}
