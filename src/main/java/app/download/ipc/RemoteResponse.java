package app.download.ipc;

import android.os.Build;
import android.os.RemoteException;

import anet.channel.util.ErrorConstant;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 异步接口实现
 */
public class RemoteResponse extends RemoteInfoService.Stub implements StreamCallbacks.ResultCallback2, StreamCallbacks.StreamCallback, StreamCallbacks.HeadersCallback {

    private Map<String, List<String>> headers;
    private int statusCode;
    private String errorMessage;
    private DeviceSnapshot stats;
    private ByteStreamPipe session;
    private FutureHandle cancelListener;
    private RequestConfig config;
    
    /** 异步等待headers信息回调 */
    private CountDownLatch resultLatch = new CountDownLatch(1);

    /** 异步等待session流对象 */
    private CountDownLatch sessionLatch = new CountDownLatch(1);

    public RemoteResponse(RequestConfig config) {
        this.config = config;
    }

    public RemoteResponse(int errorCode) {
        this.statusCode = errorCode;
        this.errorMessage = ErrorConstant.getErrMsg(errorCode);
    }

    @Override
    public String getName() throws RemoteException {
        awaitLatch(resultLatch);
        return errorMessage;
    }

    @Override
    public DeviceSnapshot getSnapshot() {
        return stats;
    }

    @Override
    public IRemoteStream getIdentity() throws RemoteException {
        awaitLatch(sessionLatch);
        return session;
    }

    @Override
    public int getCount() throws RemoteException {
        awaitLatch(resultLatch);
        return statusCode;
    }

    @Override
    public Map<String, List<String>> getMap() throws RemoteException {
        awaitLatch(resultLatch);
        return headers;
    }

    @Override
    public void reset() throws RemoteException {
        if (cancelListener != null) {
            cancelListener.cancel(true);
        }
    }

    public void setCancelListener(FutureHandle cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onResult(Callbacks.ResultInfo result, Object extra) {
        this.statusCode = result.getStatusCode();
        this.errorMessage = (result.getErrorMessage() != null? result.getErrorMessage() : ErrorConstant.getErrMsg(statusCode));
        this.stats = result.getStats();
        if(session != null){
        	session.writeEof();
        }
        sessionLatch.countDown();
        resultLatch.countDown();
    }

    private void awaitLatch(CountDownLatch latch) throws RemoteException {
        try {
            if(!latch.await(config.getTimeout() + 1000, TimeUnit.MILLISECONDS)) {
                if (cancelListener != null) {
                    cancelListener.cancel(true);
                }
                throw buildException(StringCrypto.decryptString(""));
            }
        } catch (InterruptedException e) {
            throw buildException(StringCrypto.decryptString(""));
        }
    }
    
    private RemoteException buildException(String msg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            return new RemoteException(msg);
        } else {
            return new RemoteException();
        }
    }

    @Override
    public boolean onHeaders(int statusCode, Map<String, List<String>> headers, Object extra) {
        this.statusCode = statusCode;
        this.errorMessage = ErrorConstant.getErrMsg(this.statusCode);
        this.headers = headers;
        resultLatch.countDown();
        return false;
    }

    @Override
    public void onStream(IRemoteStream stream, Object extra) {
        session = (ByteStreamPipe) stream;
        sessionLatch.countDown();
    }
}
