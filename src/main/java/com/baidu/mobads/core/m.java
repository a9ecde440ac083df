/*
 * Handles the result event of a remote version check for the loader reached through AdParamsTask.
 * On an event of the expected type it builds a DexInfo from the event data and compares its
 * version with three values: the built-in proxy version, a float stored in preferences, and the
 * threshold a. It then either starts loading that DexInfo or, if a reload is pending, clears the
 * flag and notifies listeners with false. The ad loader is released first, on every event.
 */
package com.baidu.mobads.core;

import android.util.Log;

import com.baidu.mobads.constants.XAdSDKProxyVersion;
import com.baidu.mobads.openad.interfaces.event.IOAdEvent;
import com.baidu.mobads.openad.interfaces.event.IOAdEventListener;

import app.download.ipc.StringCrypto;

class m implements IOAdEventListener {

    final /* synthetic */ AdParamsTask b;
    /**
     * Version bound set by the creator. A loaded DexInfo is started only if its version is
     * strictly greater than this.
     */
    final double a;

    m(AdParamsTask owner, double threshold) {
        this.b = owner;
        this.a = threshold;
    }

    @Override
    public void run(IOAdEvent iOAdEvent) {
        double currentVersion;
        Boolean bOrigin;
        String tag;
        // Released before the type check, so it happens for matching and non-matching events
        // alike.
        this.b.task.loader.releaseAdLoader();
        if (StringCrypto.decryptString("").equals(iOAdEvent.getType())) {
            this.b.task.loader.loadTask =
                    new DexInfo((String) iOAdEvent.getData().get(
                            StringCrypto.decryptString("")));
            currentVersion = XAdSDKProxyVersion.getVersion();
            // Version recorded earlier in the loader's preferences, read as a float. It is 0 when
            // absent.
            float origin = this.b.task.loader.getPrefs()
                    .getFloat(StringCrypto.decryptString(""), 0);
            float apsVer = (float) this.b.task.loader.loadTask.getVersion();
            bOrigin = Boolean.valueOf(false);
            // The double version is narrowed to float before the comparison. Equality means this
            // version matches the recorded one.
            if (apsVer == origin) {
                bOrigin = Boolean.valueOf(true);
            }
            Boolean bNorm = Boolean.valueOf(false);
            // Normal only when the remote version is not older than the built-in one and both
            // share the same integer part. For example, with built-in 8.2, remote 8.5 passes,
            // remote 9.0 fails the floor check and remote 8.1 fails the first test.
            if (currentVersion <= this.b.task.loader.loadTask.getVersion()
                    && Math.floor(currentVersion) == Math.floor(this.b.task.loader.loadTask.getVersion())) {
                bNorm = Boolean.valueOf(true);
            }
            StringBuilder sb = new StringBuilder();
            tag = StringCrypto.decryptString("");
            Log.i(tag, sb.append(StringCrypto.decryptString("")).append(origin)
                    .append(StringCrypto.decryptString("")).append(bOrigin)
                    .append(StringCrypto.decryptString("")).append(bNorm)
                    .toString());
            // Starting needs every condition: newer than a, enabled, normal, and different from
            // the recorded version.
            if (this.a < this.b.task.loader.loadTask.getVersion()
                    && this.b.task.loader.loadTask != null
                    && this.b.task.loader.loadTask.isEnabled()
                    && bNorm.booleanValue()
                    && !bOrigin.booleanValue()) {
                RemoteContainerLoader.accessStartLoadTask(this.b.task.loader, this.b.task.loader.loadTask);
            } else if (this.b.task.loader.needsReload) {
                this.b.task.loader.needsReload = false;
                RemoteContainerLoader.accessNotifyListeners(this.b.task.loader, false, StringCrypto.decryptString(""));
            }
        } else if (this.b.task.loader.needsReload) {
            this.b.task.loader.needsReload = false;
            RemoteContainerLoader.accessNotifyListeners(this.b.task.loader, false, StringCrypto.decryptString(""));
        }
    }
}
