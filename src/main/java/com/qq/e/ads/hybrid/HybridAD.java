/*
 * Wraps a hybrid ad object that is created asynchronously and forwards loadUrl calls to it. The
 * constructor checks its arguments and a.a(context), then runs manager initialisation on
 * GDTADManager.INIT_EXECUTOR and posts creation of the delegate from the POFactory to the main
 * thread. readyLatch is counted down once that attempt finishes, and the listener gets onError
 * with a.a(2001) on the main thread when it fails. loadUrl forwards at once when ready is set,
 * otherwise it waits on the latch in a new thread.
 */
package com.qq.e.ads.hybrid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.a;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.download.ipc.StringCrypto;

public class HybridAD implements HADI {

  /**
   * Written on the main thread after delegate, so a thread that reads it as true also sees the
   * delegate.
   */
  volatile boolean ready;
  HADI delegate;
  CountDownLatch readyLatch = new CountDownLatch(1);

  HybridADListener listener;
  private volatile boolean argsValid;
  private volatile boolean sdkReady;

  public HybridAD(final Context context, final String appId, final HybridADSetting setting, final HybridADListener listener) {
    // On invalid arguments the constructor returns with argsValid false, so every later loadUrl
    // only logs.
    if (context == null || TextUtils.isEmpty(appId) || null == listener) {
      GDTLogger.e(String.format(
          StringCrypto.decryptString(
              ""),
          context, appId,
          listener));
      return;
    }
    this.listener = listener;
    argsValid = true;

    if (!a.a(context)) {
      GDTLogger.e(StringCrypto.decryptString(
          ""));
      return;
    }
    sdkReady = true;

    GDTADManager.INIT_EXECUTOR.execute(new Runnable() {
      @Override
      public void run() {
        if (GDTADManager.getInstance().initWith(context, appId)) {
          try {
            final POFactory poFactory = GDTADManager.getInstance().getPM().getPOFactory();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
              @Override
              public void run() {
                if (poFactory != null) {
                  delegate = poFactory.getHybridAD(setting, listener);
                  ready = true;
                } else {
                  GDTLogger.e(StringCrypto.decryptString(""));
                  new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                      if (HybridAD.this.listener != null) {
                        HybridAD.this.listener.onError(a.a(2001));
                      }
                    }
                  });
                }
                // Counted down after ready is set, so a loadUrl thread woken by the latch sees the
                // outcome.
                readyLatch.countDown();
              }
            });
            // Returning here keeps the failure path below from reporting a second error and
            // counting the latch down twice.
            return;
          } catch (Throwable e) {
            GDTLogger.e(StringCrypto.decryptString(""), e);
          }
        } else {
          GDTLogger.e(StringCrypto.decryptString(""));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            if (HybridAD.this.listener != null) {
              HybridAD.this.listener.onError(a.a(2001));
            }
          }
        });
        readyLatch.countDown();
      }
    });
  }

  @Override
  public void loadUrl(final String url) {
    boolean canGoontinue = true;

    if (!argsValid) {
      canGoontinue = false;
    }

    if (!sdkReady) {
      canGoontinue = false;
    }

    if (!canGoontinue) {
      GDTLogger.e(StringCrypto.decryptString(""));
      GDTLogger.e(StringCrypto.decryptString(""));
      return;
    }

    // Calls made before the delegate exists are deferred rather than dropped.
    if (ready) {
      delegate.loadUrl(url);
    } else {
      // wait for the delegate to be created before loading
      new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            // The timeout result is ignored; ready alone decides, so a timeout or a failed init
            // both lead to onError.
            readyLatch.await(30, TimeUnit.SECONDS);
            if (ready) {
              delegate.loadUrl(url);
            } else {
              GDTLogger.e(StringCrypto.decryptString(""));
              new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                  if (listener != null) {
                    listener.onError(a.a(2001));
                  }
                }
              });
            }
          } catch (InterruptedException e) {
            // Interruption while waiting drops the URL and reports an error instead.
            GDTLogger.e(StringCrypto.decryptString(""));
            new Handler(Looper.getMainLooper()).post(new Runnable() {
              @Override
              public void run() {
                if (listener != null) {
                  listener.onError(a.a(2001));
                }
              }
            });
          }
        }
      }).start();
    }
  }
}
