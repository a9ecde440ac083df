/*
 * Watches the splash producer's file downloader: on completion it hands the downloaded file's path
 * to the producer's onFileReady on the main thread, and on error it logs and calls the producer's
 * reportError. Every other download state is ignored.
 */
package com.baidu.mobads.production.splash;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mobads.openad.interfaces.download.IOAdDownloader;

import java.util.Observable;
import java.util.Observer;

import app.download.ipc.StringCrypto;

class DownloadObserver implements Observer {
    final SplashAdProducer owner;

    DownloadObserver(SplashAdProducer owner) {
        this.owner = owner;
    }

    @Override
    public void update(Observable observable, Object data) {
        IOAdDownloader downloader = (IOAdDownloader)observable;
        if (downloader.getState() == IOAdDownloader.DownloadStatus.COMPLETED) {
            Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            // Called on the main thread it runs onFileReady directly; otherwise the call is posted
            // to a Handler on the context's main looper, so onFileReady always runs on the main
            // thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                this.owner.onFileReady(this.owner.storagePath + this.owner.fileName);
            } else {
                (new Handler(this.owner.context.getMainLooper())).post(new FileReadyRunnable(this));
            }
        } else if (downloader.getState() == IOAdDownloader.DownloadStatus.ERROR) {
            Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            this.owner.reportError(StringCrypto.decryptString(""));
        }

    }
}
