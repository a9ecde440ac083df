package app.ads;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.Semaphore;

import app.download.ipc.ActivationHelper;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.IdService;
import app.download.ipc.IdRequestReporter;
import app.download.ipc.StringCrypto;

public class IdProviderService extends Service {


    private volatile ServiceHandler handler;
    private volatile Looper looper;
    private ServiceBinder binder;

    private static final int MSG_INIT = 1;
    private static final int MSG_WAIT = 2;

    @Override
    public void onCreate() {
        super.onCreate();
        HandlerThread thread = new HandlerThread(StringCrypto.decryptString(""));
        thread.start();

        looper = thread.getLooper();
        handler = new ServiceHandler(looper);

        binder = new ServiceBinder();

        if (ActivationHelper.instance != null && ActivationHelper.instance.isDebug()) {
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (ActivationHelper.instance != null && ActivationHelper.instance.isDebug()) {
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }

        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ActivationHelper.instance != null && ActivationHelper.instance.isDebug()) {
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }

        binder = null;
        looper.quit();
    }

    private void saveString(String callerPackage) {
        if (ActivationHelper.instance == null) {
            return;
        }

        Context context = ActivationHelper.instance.getContext();
        SharedPreferences sp = context.getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(StringCrypto.decryptString(""), callerPackage);
        if (ActivationHelper.instance.isDebug()) {
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + callerPackage);
        }
        editor.commit();
    }

    private void dispatchRequest(String callerPackage) {
        boolean sendImmediately = true;
        String callerAid = null;

        if (callerPackage.equals(StringCrypto.decryptString("")) && readSavedString() != null) {
            sendImmediately = false;
            if (ActivationHelper.instance != null && ActivationHelper.instance.isDebug()) {
                Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        }

        if (!callerPackage.equals(StringCrypto.decryptString(""))) {
            callerAid = readSavedString();
            if (callerAid == null) {
                sendImmediately = false;
                if (ActivationHelper.instance != null && ActivationHelper.instance.isDebug()) {
                    Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + callerPackage);
                }
            }
        }

        if (sendImmediately) {
            if (!isNetworkUnavailable()) {
                if (!(callerPackage.equals(StringCrypto.decryptString("")))) {
                    callerAid = readSavedString();
                }

                IdRequestReporter statsReporter = new IdRequestReporter(callerPackage, callerAid);
                statsReporter.upload();
            } else {
                if (ActivationHelper.instance != null && ActivationHelper.instance.isDebug()) {
                    Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
            }
        }
    }

    private boolean isNetworkUnavailable() {
        Context context = ActivationHelper.instance.getContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringCrypto.decryptString(""));
        if (connectivityManager != null) {
            NetworkInfo networkInfo = null;
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
                ErrorReporter2.report(e);
            }

            return (networkInfo == null || !networkInfo.isConnected());
        } else {
            Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return true;
        }
    }

    private boolean readFlag() {
        if (ActivationHelper.instance == null) {
            return false;
        }

        Context context = ActivationHelper.instance.getContext();
        SharedPreferences sp = context.getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);

        final boolean value = sp.getBoolean(StringCrypto.decryptString(""), false);
        if (ActivationHelper.instance != null && ActivationHelper.instance.isDebug()) {
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + value);
        }

        return value;
    }

    private String readSavedString() {
        if (ActivationHelper.instance == null) {
            return null;
        }

        Context context = ActivationHelper.instance.getContext();
        SharedPreferences sp = context.getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);

        String ret = sp.getString(StringCrypto.decryptString(""), null);
        if (ActivationHelper.instance != null && ActivationHelper.instance.isDebug()) {
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + ((ret != null) ? ret : StringCrypto.decryptString("")));
        }

        return ret;
    }

    private String readSavedText() {
        if (ActivationHelper.instance == null) {
            return null;
        }

        Context context = ActivationHelper.instance.getContext();
        SharedPreferences sp = context.getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);

        String ret = sp.getString(StringCrypto.decryptString(""), null);
        if (ActivationHelper.instance != null && ActivationHelper.instance.isDebug()) {
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + ((ret != null) ? ret : StringCrypto.decryptString("")));
        }

        return ret;
    }

    final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_WAIT:
                    Semaphore sem = (Semaphore) message.obj;
                    sem.release();
                    break;

                default:
                    break;
            }
        }
    }

    public class ServiceBinder extends IdService.Stub {
        @Override
        public boolean isSupported() {
            Semaphore sem = new Semaphore(0);

            Message msg = handler.obtainMessage(MSG_WAIT, sem);
            handler.sendMessage(msg);

            try {
                sem.acquire();
            } catch (InterruptedException e) {
                ErrorReporter2.report(e);
            }

            boolean ret = readFlag();
            return ret;
        }

        @Override
        public String getOAID() {
            Semaphore sem = new Semaphore(0);

            Message msg = handler.obtainMessage(MSG_WAIT, sem);
            handler.sendMessage(msg);

            try {
                sem.acquire();
            } catch (InterruptedException e) {
                ErrorReporter2.report(e);
            }

            String ret = readSavedString();
            return ret;
        }

        @Override
        public String getVAID() {
            Semaphore sem = new Semaphore(0);

            Message msg = handler.obtainMessage(MSG_WAIT, sem);
            handler.sendMessage(msg);

            try {
                sem.acquire();
            } catch (InterruptedException e) {
                ErrorReporter2.report(e);
            }

            String ret = readSavedText();
            return ret;
        }

        @Override
        public void setAppId(String appId) {
            Semaphore sem = new Semaphore(0);

            Message msg = handler.obtainMessage(MSG_WAIT, sem);
            handler.sendMessage(msg);

            try {
                sem.acquire();
            } catch (InterruptedException e) {
                ErrorReporter2.report(e);
            }

            dispatchRequest(appId);
        }

        @Override
        public void setCallerPackage(String callerPackage) {
            Semaphore sem = new Semaphore(0);

            Message msg = handler.obtainMessage(MSG_WAIT, sem);
            handler.sendMessage(msg);

            try {
                sem.acquire();
            } catch (InterruptedException e) {
                ErrorReporter2.report(e);
            }

            saveString(callerPackage);
        }
    }
}
