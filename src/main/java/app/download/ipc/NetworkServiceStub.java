/*
 * Serves a remote network interface by wrapping each incoming ParcelableRequest in a
 * RequestConfig, using the configurable retry count, and running it through a UnifiedRequestTask.
 * sendAsync reports progress through the caller's RemoteCallback. openConnection returns a
 * RemoteResponse fed by a stream callback adapter. sendSync builds on openConnection and drains
 * its stream into a byte array. Setup failures reach async callers as RemoteException and sync
 * callers as negative status codes.
 */
package app.download.ipc;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import anet.channel.bytes.ByteArray;
import anet.channel.bytes.a;
import anet.channel.util.ALog;
import anet.channel.util.StringUtils;

import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableRequest;

import java.io.ByteArrayOutputStream;

public abstract class NetworkServiceStub extends IRemoteNetwork.Stub {
    public static final int TYPE_ASYNC = 1;
    public static final int TYPE_SYNC = 0;
    /**
     * Copied into each RequestConfig when it is created, so changing it affects only later
     * requests.
     */
    public int retryCount = 1;

    private static final String LOG_TAG = StringCrypto.decryptString("");

    public NetworkServiceStub(Context context) {
        // Hands the context to GlobalContext at construction, before any request is served.
        GlobalContext.init(context);
    }

    @Override
    public NetworkResponse sendSync(ParcelableRequest request) throws RemoteException {
        return readResponse(request);
    }

    @Override
    public FutureHandle sendAsync(ParcelableRequest request, RemoteCallback callback) throws RemoteException {
        try {
            // Any setup failure is logged with the request's sequence number and rethrown as a
            // RemoteException that carries only the message.
            return startCall(new RequestConfig(request, retryCount, false), callback);
        } catch (Exception e) {
            ALog.e(LOG_TAG, StringCrypto.decryptString(""), request.seqNo, e, new Object[]{});
            throw new RemoteException(e.getMessage());
        }
    }

    private FutureHandle startCall(RequestConfig requestInfo, RemoteCallback callback) throws RemoteException {
        // The dispatcher routes task events to the given callback. The value from request() is
        // wrapped so it can be returned across the interface.
        UnifiedRequestTask requestTask = new UnifiedRequestTask(requestInfo, new CallbackDispatcher(callback, requestInfo));
        return new FutureResponseStub(requestTask.request());
    }

    @Override
    public RemoteInfoService openConnection(ParcelableRequest request) throws RemoteException {
        try {
            RequestConfig requestInfo = new RequestConfig(request, retryCount, true);
            RemoteResponse remoteResponse = new RemoteResponse(requestInfo);
            RemoteCallback callback = new StreamCallbackAdapter(remoteResponse, null, null);
            // The handle from startCall becomes the response's cancel listener, which links the
            // returned RemoteResponse to the running call.
            remoteResponse.setCancelListener(startCall(requestInfo, callback));
            return remoteResponse;
        } catch (Exception e) {
            ALog.e(LOG_TAG, StringCrypto.decryptString(""), request.seqNo, e, new Object[]{});
            throw new RemoteException(e.getMessage());
        }
    }

    private NetworkResponse readResponse(ParcelableRequest request) {
        NetworkResponse response = new NetworkResponse();
        try {
            RemoteResponse remoteResponse = (RemoteResponse) openConnection(request);
            IRemoteStream stream = remoteResponse.getIdentity();
            if (stream != null) {
                // Initial capacity comes from the stream's getFlags value when it is positive,
                // otherwise 1024. Reads go through a 2048-byte ByteArray until read returns -1.
                ByteArrayOutputStream buffer = new ByteArrayOutputStream(stream.getFlags() > 0 ? stream.getFlags() : 1024);
                ByteArray byteArray = a.a_2.a.a(2048);
                int read;
                while ((read = stream.read(byteArray.getBuffer())) != -1) {
                    buffer.write(byteArray.getBuffer(), 0, read);
                }
                response.setBytedata(buffer.toByteArray());
            }
            int statusCode = remoteResponse.getCount();
            // A negative count marks failure: the body read so far is discarded and no headers are
            // copied, but the negative value still becomes the status code.
            if (statusCode < 0) {
                response.setBytedata((byte[]) null);
            } else {
                response.setConnHeadFields(remoteResponse.getMap());
            }
            response.setStatusCode(statusCode);
            response.setStatisticData(remoteResponse.getSnapshot());
        } catch (RemoteException e) {
            response.setStatusCode(-103);
            String errorMsg = e.getMessage();
            if (!TextUtils.isEmpty(errorMsg)) {
                response.setDesc(StringUtils.concatString(response.getDesc(), StringCrypto.decryptString(""), errorMsg));
            }
        } catch (Exception e) {
            response.setStatusCode(-201);
        }
        return response;
    }
}
