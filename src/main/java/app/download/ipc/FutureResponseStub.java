package app.download.ipc;

import android.os.RemoteException;

import anet.channel.util.ALog;

import anetwork.channel.aidl.NetworkResponse;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class FutureResponseStub extends FutureHandle.FutureHandleStub {
    private static final String TAG = StringCrypto.decryptString("");
    Future<app.download.ipc.NetworkResponse> future;
    NetworkResponse networkResponse;
    public FutureResponseStub (Future<app.download.ipc.NetworkResponse> future){
        this.future = future;
    }
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) throws RemoteException{
        if(future == null){
            return true;
        }else{
            return future.cancel(mayInterruptIfRunning);
        }
    }

    @Override
    public boolean isCancelled() throws RemoteException{
        if(future == null){
            return true;
        }else{
            return future.isCancelled();
        }
    }

    @Override
    public boolean isDone() throws RemoteException{
        if(future == null){
            return true;
        }else{
            return future.isDone();
        }
    }

    @Override
    public NetworkResponse getResponse(long timeout) throws RemoteException {
        if(future == null){
            if(networkResponse != null){
                return networkResponse;
            }else{
                return new NetworkResponse(-201);
            }
        }else{
            try {
                return (NetworkResponse) future.get(timeout, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                if (StringCrypto.decryptString("").equalsIgnoreCase((e.getMessage()))) {
                    ALog.e(TAG, StringCrypto.decryptString(""), null, e);
                }
                return new NetworkResponse(-201);
            }
        }
    }
}
