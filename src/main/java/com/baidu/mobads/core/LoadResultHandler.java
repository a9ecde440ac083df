/*
 * Handles download results on the main looper, as the messageHandler that RemoteContainerLoader
 * passes to AdDownloadThread. Each message's Bundle carries a status string and a DexInfo. A
 * matching status means the downloaded file is checked and moved to the container path; any other
 * status is logged and reported as failure. The branch depends on whether the loader's
 * callbackHandler is still the shared defaultHandler. If it is, the file is only installed for
 * later and waiting listeners are woken if needsReload was set; if not, a pendingContainer is
 * built from it at once and the result goes to callbackHandler.
 */
package com.baidu.mobads.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.download.ipc.StringCrypto;

class LoadResultHandler extends Handler {
    final RemoteContainerLoader outer;

    LoadResultHandler(RemoteContainerLoader loader, Looper looper) {
        super(looper);
        this.outer = loader;
    }

    @Override
    public void handleMessage(Message message) {
        String status = message.getData().getString(StringCrypto.decryptString(""));
        DexInfo info = (DexInfo)message.getData().getParcelable(StringCrypto.decryptString(""));
        if(StringCrypto.decryptString("").equals(status)) {
            // The DexInfo's local path is the downloaded file; the info travels with it so its
            // version and signature can be checked.
            SignedDexFile dexFile = new SignedDexFile(info.getLocalPath(), this.outer.context, info);

            try {
                if(this.outer.callbackHandler == RemoteContainerLoader.defaultHandler) {
                    dexFile.verifySignature();
                    dexFile.rename(RemoteContainerLoader.getContainerPath());
                    if(RemoteContainerLoader.container != null) {
                        // Records the new version on the running container, so the next forced
                        // request in AdParamsTask reports it.
                        RemoteContainerLoader.container.remoteVersion = info.getVersion();
                    }

                    this.outer.clearOldFiles();
                    // needsReload is set by scheduleLoad when nothing was available locally; those
                    // listeners waited for this download and now get the result of loading it from
                    // the container path.
                    if(this.outer.needsReload) {
                        this.outer.needsReload = false;
                        RemoteContainerLoader.accessNotifyListeners(this.outer, this.outer.tryLoadLocal(), StringCrypto.decryptString(""));
                    }
                } else {
                    dexFile.verifySignature();
                    // The class is loaded from the file before the rename moves it to the
                    // container path.
                    RemoteContainerLoader.accessCreateContainer(this.outer, dexFile);
                    dexFile.rename(RemoteContainerLoader.getContainerPath());
                    RemoteContainerLoader.accessNotifyResult(this.outer, true);
                }
            } catch (RemoteContainerLoader.ContainerLoadException e) {
                String errorMessage = StringCrypto.decryptString("") + e.toString();
                RemoteContainerLoader.accessNotifyResult(this.outer, false);
                this.outer.logger.e(StringCrypto.decryptString(""), errorMessage);
            } finally {
                // Runs on every outcome, including exceptions other than ContainerLoadException.
                dexFile.delete();
            }
        } else {
            // Any other status is a download failure: log it, send false to callbackHandler and
            // answer waiting listeners with false.
            this.outer.logger.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + status);
            RemoteContainerLoader.accessNotifyResult(this.outer, false);
            if(this.outer.needsReload) {
                this.outer.needsReload = false;
                RemoteContainerLoader.accessNotifyListeners(this.outer, false, StringCrypto.decryptString(""));
            }
        }

    }
}
