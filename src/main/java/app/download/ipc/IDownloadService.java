/*
 * Defines a Binder contract for controlling and querying download tasks across process boundaries.
 * It has an abstract Stub that a service subclasses and a Proxy2 that clients talk through. A
 * client passes a received IBinder to Stub.asInterface and gets either the in-process
 * implementation or a Proxy2. Proxy2 writes an interface token and the arguments into a Parcel and
 * calls transact with a numeric code. Stub.onTransact switches on that code, checks the token,
 * reads the arguments in the same order, calls the abstract method and writes back an exception
 * header and any result, so both sides must always change together.
 */
package app.download.ipc;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.segment.b;
import com.ss.android.socialbase.downloader.segment.c;

import java.util.List;

/**
 * Every method declares RemoteException because, when called through Proxy2, the call crosses into
 * another process and the transport can fail. When asInterface finds a local implementation, the
 * same methods are plain Java calls with no parceling.
 */
public interface IDownloadService extends IInterface {


    /**
     * The callback travels as a strong binder. A null callback is written as a null binder, and
     * the receiving side wraps whatever binder arrives through
     * IDownloadServiceCallback.Stub.asInterface.
     */
    void registerServiceCallback(IDownloadServiceCallback callback) throws RemoteException;

    void pauseTask(int downloadId) throws RemoteException;

    void cancelTask(int downloadId) throws RemoteException;

    /**
     * The boolean crosses the wire as an int, 1 for true and 0 for false. The proxy treats any
     * nonzero value as true.
     */
    boolean isTaskRunning(int downloadId) throws RemoteException;

    void deleteTask(int downloadId) throws RemoteException;

    void restartTask(int downloadId) throws RemoteException;

    void cancelAll() throws RemoteException;

    /**
     * The long result is written with writeLong and read with readLong, so byte counts beyond the
     * int range survive the transfer.
     */
    long getDownloadedBytes(int downloadId) throws RemoteException;

    int getTaskState(int downloadId) throws RemoteException;

    boolean isTaskCompleted(int downloadId) throws RemoteException;

    /**
     * A null return is representable. The reply carries a presence int, 0 for null or 1 followed
     * by the parcelled object, and the proxy rebuilds it with c.CREATOR.
     */
    c getTaskInfo(int downloadId) throws RemoteException;

    /**
     * The list is sent with writeTypedList and rebuilt with b.CREATOR. A null list is encoded as a
     * count of -1 and comes back as null rather than as an empty list.
     */
    List<b> getTaskChunks(int downloadId) throws RemoteException;

    /**
     * The url is written before savePath, and the int result is passed back unchanged. Any meaning
     * of particular values lives in the implementation.
     */
    int queryTaskStatus(String url, String savePath) throws RemoteException;

    c findTaskInfo(String url, String savePath) throws RemoteException;

    List<c> findTaskInfosByName(String name) throws RemoteException;

    List<c> findTaskInfosByUrl(String url) throws RemoteException;

    List<c> findTaskInfosByTag(String tag) throws RemoteException;

    /**
     * The strings go across with writeStringList and are rebuilt with createStringArrayList, so
     * order and null elements are kept as written.
     */
    void pauseTasks(List<String> urls) throws RemoteException;

    void resetTask(int downloadId) throws RemoteException;

    void retryTask(int downloadId) throws RemoteException;

    void setTaskPriority(int downloadId) throws RemoteException;

    /**
     * The listener crosses as a strong binder. On the receiving side it is wrapped with
     * IDownloadTaskControl.Stub.asInterface before the implementation sees it.
     */
    void registerTaskListener(int downloadId, IDownloadTaskControl listener) throws RemoteException;

    /**
     * A null argument is allowed. It is sent as a presence int of 0 and arrives as null, and the
     * boolean result comes back as an int.
     */
    boolean saveTaskInfo(c info) throws RemoteException;

    /**
     * Proxy2 sends this call with FLAG_ONEWAY. The caller does not wait for the service, and
     * exceptions thrown by the implementation are not reported back to the caller.
     */
    void showNotification(int downloadId, Notification notification) throws RemoteException;

    /**
     * This is also sent one-way by Proxy2. It returns to the caller before the service has applied
     * the flag, and no result or exception comes back.
     */
    void setNotificationEnabled(boolean enabled) throws RemoteException;

    boolean hasRunningTasks() throws RemoteException;

    List<c> findTaskInfosByPath(String savePath) throws RemoteException;

    void promoteTask(int downloadId) throws RemoteException;

    void unregisterTaskListener(int downloadId, IDownloadTaskControl listener) throws RemoteException;

    boolean isTaskSuspended(int downloadId) throws RemoteException;


    void clearTask(int downloadId) throws RemoteException;

    boolean isDownloadServiceBusy() throws RemoteException;

    void setTaskNotificationEnabled(int downloadId, boolean enabled) throws RemoteException;

    int getTaskPriority(int downloadId) throws RemoteException;

    /**
     * The argument uses the nullable parcelable encoding: an int flag, then the object's own
     * writeToParcel data when the flag is 1.
     */
    void saveChunkInfo(b chunk) throws RemoteException;

    boolean removeTaskInfo(c info) throws RemoteException;

    boolean isTaskPending(int downloadId) throws RemoteException;

    void refreshTask(int downloadId) throws RemoteException;

    /**
     * The two ints and then the long are written in this order, and the stub reads them in the
     * same order. Swapping the parameter types or their order on only one side would misread the
     * parcel.
     */
    void updateChunkProgress(int taskId, int chunkId, long progress) throws RemoteException;

    /**
     * The wire layout is int, int, int, long. The last value is a long on both sides, so it must
     * be read with readLong to keep the following bytes aligned.
     */
    void updateChunkDetail(int taskId, int chunkId, int status, long retry) throws RemoteException;

    /**
     * Four ints are sent in declaration order. Stub and Proxy2 give the last two other local
     * names, but only their position in the parcel matters.
     */
    void updateTaskStatus(int taskId, int status, int code, int retry) throws RemoteException;

    boolean isTaskDownloading(int taskId) throws RemoteException;

    void pauseAll() throws RemoteException;

    /**
     * The list is parcelled with writeTypedList and rebuilt on the other side with
     * createTypedArrayList(b.CREATOR). Its order is preserved, and a null list stays null.
     */
    void saveChunks(int taskId, List<b> chunks) throws RemoteException;

    void updateChunks(int taskId, List<b> chunks) throws RemoteException;

    /**
     * The callback crosses as a strong binder and is wrapped with
     * IForegroundControl.Stub.asInterface by the stub before the implementation is called.
     */
    void registerDownloadCallback(IForegroundControl uiCallback) throws RemoteException;

    /**
     * Two ints are sent in declaration order. Proxy2 labels them differently from this
     * declaration, but the stub passes them through positionally.
     */
    void setChunkState(int taskId, int chunkId) throws RemoteException;

    /**
     * The result is returned as a strong binder. A null implementation result is written as a null
     * binder, and the proxy wraps the received binder with IDownloadRemote.Stub.asInterface.
     */
    IDownloadRemote getTaskNotifier(int taskId) throws RemoteException;

    void attachTaskNotifier(int taskId, IDownloadRemote notifier) throws RemoteException;

    /**
     * The result is passed as a binder, null when the implementation returns null. The proxy wraps
     * it using RemoteUriResolver.RemoteUriResolverStub.asInterface.
     */
    RemoteUriResolver getStatusHandler(int taskId)throws RemoteException;

    /**
     * Server-side base class. Because it extends Binder, an instance can be handed to the system
     * as a service binder. Subclasses supply the interface methods, and onTransact maps each
     * incoming transaction code to one of them.
     */
    abstract class Stub extends Binder implements IDownloadService {
        /**
         * The interface token is computed once when the class loads and is used both to attach the
         * local interface and to look it up in asInterface. onTransact and Proxy2 call
         * StringCrypto.decryptString again instead of reading this field, so all these calls must
         * yield the same string or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = StringCrypto.decryptString("");
        /**
         * Each transaction code is FIRST_CALL_TRANSACTION plus a fixed offset.
         * FIRST_CALL_TRANSACTION is 1, so this code is 1 and TRANSACTION_PAUSE_TASK is 2. The
         * numbers are the wire protocol: the client and service processes must be built with
         * identical offsets, or calls are dispatched to the wrong method.
         */
        static final int TRANSACTION_REGISTER_SERVICE_CALLBACK = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_PAUSE_TASK = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_CANCEL_TASK = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_IS_TASK_RUNNING = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_DELETE_TASK = android.os.IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_RESTART_TASK = android.os.IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_CANCEL_ALL = android.os.IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_GET_DOWNLOADED_BYTES = android.os.IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_GET_TASK_STATE = android.os.IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_IS_TASK_COMPLETED = android.os.IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_GET_TASK_INFO = android.os.IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_GET_TASK_CHUNKS = android.os.IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_QUERY_TASK_STATUS = android.os.IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_FIND_TASK_INFO = android.os.IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_FIND_TASK_INFOS_BY_NAME = android.os.IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_FIND_TASK_INFOS_BY_URL = android.os.IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_FIND_TASK_INFOS_BY_TAG = android.os.IBinder.FIRST_CALL_TRANSACTION + 16;
        /**
         * Offset 17 carries a string list rather than an id. Its case reads with
         * createStringArrayList, matching writeStringList in the proxy.
         */
        static final int TRANSACTION_PAUSE_TASKS = android.os.IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_RESET_TASK = android.os.IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_RETRY_TASK = android.os.IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_SET_TASK_PRIORITY = android.os.IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_REGISTER_TASK_LISTENER = android.os.IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_SAVE_TASK_INFO = android.os.IBinder.FIRST_CALL_TRANSACTION + 22;
        /**
         * Together with the next code, this is the only transaction Proxy2 sends one-way. Its case
         * in onTransact writes nothing to the reply parcel.
         */
        static final int TRANSACTION_SHOW_NOTIFICATION = android.os.IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_SET_NOTIFICATION_ENABLED = android.os.IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_HAS_RUNNING_TASKS = android.os.IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_FIND_TASK_INFOS_BY_PATH = android.os.IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_PROMOTE_TASK = android.os.IBinder.FIRST_CALL_TRANSACTION + 27;
        /**
         * Offset 28 is handled directly after the register case in onTransact. The order of cases
         * in the switch has no effect; only the numeric value is matched.
         */
        static final int TRANSACTION_UNREGISTER_TASK_LISTENER = android.os.IBinder.FIRST_CALL_TRANSACTION + 28;
        static final int TRANSACTION_IS_TASK_SUSPENDED = android.os.IBinder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_CLEAR_TASK = android.os.IBinder.FIRST_CALL_TRANSACTION + 30;
        static final int TRANSACTION_IS_DOWNLOAD_SERVICE_BUSY = android.os.IBinder.FIRST_CALL_TRANSACTION + 31;
        static final int TRANSACTION_SET_TASK_NOTIFICATION_ENABLED = android.os.IBinder.FIRST_CALL_TRANSACTION + 32;
        static final int TRANSACTION_GET_TASK_PRIORITY = android.os.IBinder.FIRST_CALL_TRANSACTION + 33;
        static final int TRANSACTION_SAVE_CHUNK_INFO = android.os.IBinder.FIRST_CALL_TRANSACTION + 34;
        static final int TRANSACTION_REMOVE_TASK_INFO = android.os.IBinder.FIRST_CALL_TRANSACTION + 35;
        static final int TRANSACTION_IS_TASK_PENDING = android.os.IBinder.FIRST_CALL_TRANSACTION + 36;
        static final int TRANSACTION_REFRESH_TASK = android.os.IBinder.FIRST_CALL_TRANSACTION + 37;
        static final int TRANSACTION_UPDATE_CHUNK_PROGRESS = android.os.IBinder.FIRST_CALL_TRANSACTION + 38;
        static final int TRANSACTION_UPDATE_CHUNK_DETAIL = android.os.IBinder.FIRST_CALL_TRANSACTION + 39;
        static final int TRANSACTION_UPDATE_TASK_STATUS = android.os.IBinder.FIRST_CALL_TRANSACTION + 40;
        static final int TRANSACTION_IS_TASK_DOWNLOADING = android.os.IBinder.FIRST_CALL_TRANSACTION + 41;
        static final int TRANSACTION_PAUSE_ALL = android.os.IBinder.FIRST_CALL_TRANSACTION + 42;
        static final int TRANSACTION_SAVE_CHUNKS = android.os.IBinder.FIRST_CALL_TRANSACTION + 43;
        static final int TRANSACTION_UPDATE_CHUNKS = android.os.IBinder.FIRST_CALL_TRANSACTION + 44;
        static final int TRANSACTION_REGISTER_DOWNLOAD_CALLBACK = android.os.IBinder.FIRST_CALL_TRANSACTION + 45;
        static final int TRANSACTION_SET_CHUNK_STATE = android.os.IBinder.FIRST_CALL_TRANSACTION + 46;
        static final int TRANSACTION_GET_TASK_NOTIFIER = android.os.IBinder.FIRST_CALL_TRANSACTION + 47;
        static final int TRANSACTION_ATTACH_TASK_NOTIFIER = android.os.IBinder.FIRST_CALL_TRANSACTION + 48;
        /**
         * This is the highest code, at offset 49. Any code above it, or any code not listed, falls
         * through to Binder's default handling in onTransact.
         */
        static final int TRANSACTION_GET_STATUS_HANDLER = android.os.IBinder.FIRST_CALL_TRANSACTION + 49;


        /**
         * attachInterface records this object and the descriptor on the Binder.
         * queryLocalInterface can then hand back this same instance to callers in the same
         * process, so those calls skip parceling entirely.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Converts a raw binder into the interface. A null binder yields null. A binder from this
         * process yields the attached implementation itself. Anything else is wrapped in a new
         * Proxy2 that forwards calls through transact.
         */
        public static IDownloadService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns non-null only for a Binder in this process that was
            // attached with a matching descriptor. Remote binders return null here and take the
            // proxy path.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDownloadService))) {
                return ((IDownloadService) iin);
            }
            // A fresh Proxy2 is created on each call. Two calls with the same binder give
            // different proxy objects that share one remote.
            return new Proxy2(obj);
        }

        /**
         * The stub is itself the Binder, so it returns itself. This lets the implementation be
         * written into parcels with writeStrongBinder.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token is obtained again on each transaction and compared by enforceInterface in
            // every case below.
            String descriptor = StringCrypto.decryptString("");
            switch (code) {
                // This is the system's descriptor query. It needs no token check and only writes
                // the descriptor string into the reply.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_REGISTER_SERVICE_CALLBACK: {
                    // enforceInterface reads the token that the caller wrote first and throws
                    // SecurityException if it differs. The argument reads below therefore start
                    // right after the token.
                    data.enforceInterface(descriptor);
                    // The binder may be null if the client passed a null callback. The wrapped
                    // value is handed to the implementation as is.
                    IBinder b = data.readStrongBinder();
                    registerServiceCallback(IDownloadServiceCallback.Stub.asInterface(b));
                    // writeNoException puts the success header first. Proxy2 calls readException
                    // before reading any result, and skipping this line would make it misread the
                    // reply.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_PAUSE_TASK: { // Corresponds to pauseTask
                    data.enforceInterface(descriptor);
                    // The single id is the only argument, so the proxy's writeInt is matched by
                    // exactly one readInt here.
                    int downloadId = data.readInt();
                    pauseTask(downloadId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_CANCEL_TASK: { // Corresponds to cancelTask
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    cancelTask(downloadId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_IS_TASK_RUNNING: { // Corresponds to isTaskRunning
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    boolean _result = isTaskRunning(downloadId);
                    reply.writeNoException();
                    // The boolean becomes 1 or 0. Proxy2 decodes it with readInt() != 0, so only
                    // zero means false.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_DELETE_TASK: { // Corresponds to deleteTask
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    deleteTask(downloadId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_RESTART_TASK: { // Corresponds to restartTask
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    restartTask(downloadId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_CANCEL_ALL: { // Corresponds to cancelAll
                    data.enforceInterface(descriptor);
                    // cancelAll takes no arguments, so nothing is read after the token check.
                    cancelAll();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_GET_DOWNLOADED_BYTES: { // Corresponds to getDownloadedBytes
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    long _result = getDownloadedBytes(downloadId);
                    reply.writeNoException();
                    // The result is written as a long. The proxy must read it with readLong, not
                    // readInt, to get the full value.
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_GET_TASK_STATE: { // Corresponds to getTaskState
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    int _result = getTaskState(downloadId);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_IS_TASK_COMPLETED: { // Corresponds to isTaskCompleted
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    boolean _result = isTaskCompleted(downloadId);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_GET_TASK_INFO: { // Corresponds to getTaskInfo
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    c _result = getTaskInfo(downloadId);
                    reply.writeNoException();
                    // The result is nullable. A leading 1 means a parcelled object follows, while
                    // a 0 alone stands for null, and Proxy2 checks this flag before calling
                    // c.CREATOR.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells the object it is being written as a
                        // method result. Objects that honour this flag may release resources once
                        // written.
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_GET_TASK_CHUNKS: { // Corresponds to getTaskChunks
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    List<b> _result = getTaskChunks(downloadId);
                    reply.writeNoException();
                    // writeTypedList writes a count and then each element. A null list is written
                    // as -1, which Proxy2's createTypedArrayList turns back into null.
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_QUERY_TASK_STATUS: { // Corresponds to queryTaskStatus
                    data.enforceInterface(descriptor);
                    // The url is read before savePath, matching the proxy's write order. Reversing
                    // either side would swap the two strings silently, because both are plain
                    // strings.
                    String url = data.readString();
                    String savePath = data.readString();
                    int _result = queryTaskStatus(url, savePath);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_FIND_TASK_INFO: { // Corresponds to findTaskInfo
                    data.enforceInterface(descriptor);
                    String url = data.readString();
                    String savePath = data.readString();
                    c _result = findTaskInfo(url, savePath);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_FIND_TASK_INFOS_BY_NAME: { // Corresponds to findTaskInfosByName
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    List<c> _result = findTaskInfosByName(name);
                    reply.writeNoException();
                    // An empty result list is sent as a count of 0 and comes back as an empty
                    // list. Only a null list round-trips as null.
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_FIND_TASK_INFOS_BY_URL: { // Corresponds to findTaskInfosByUrl
                    data.enforceInterface(descriptor);
                    String url = data.readString();
                    List<c> _result = findTaskInfosByUrl(url);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_FIND_TASK_INFOS_BY_TAG: { // Corresponds to findTaskInfosByTag
                    data.enforceInterface(descriptor);
                    String tag = data.readString();
                    List<c> _result = findTaskInfosByTag(tag);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_PAUSE_TASKS: { // Corresponds to pauseTasks
                    data.enforceInterface(descriptor);
                    // createStringArrayList matches writeStringList on the proxy side. A null list
                    // sent by the client arrives here as null.
                    List<String> urls = data.createStringArrayList();
                    pauseTasks(urls);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_RESET_TASK: { // Corresponds to resetTask
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    resetTask(downloadId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_RETRY_TASK: { // Corresponds to retryTask
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    retryTask(downloadId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_SET_TASK_PRIORITY: { // Corresponds to setTaskPriority
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    setTaskPriority(downloadId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_REGISTER_TASK_LISTENER: { // Corresponds to registerTaskListener
                    data.enforceInterface(descriptor);
                    // The id is read before the listener binder because Proxy2 writes it first.
                    int downloadId = data.readInt();
                    IBinder listenerBinder = data.readStrongBinder();
                    // The raw binder is wrapped before use, so the implementation receives an
                    // IDownloadTaskControl rather than an IBinder.
                    registerTaskListener(downloadId, IDownloadTaskControl.Stub.asInterface(listenerBinder));
                    reply.writeNoException();
                    return true;
                }
                // Mirrors the register case: id first, then the listener binder, wrapped the same
                // way before being passed to unregisterTaskListener.
                case TRANSACTION_UNREGISTER_TASK_LISTENER: {
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    IBinder listenerBinder = data.readStrongBinder();
                    unregisterTaskListener(downloadId, IDownloadTaskControl.Stub.asInterface(listenerBinder));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_SAVE_TASK_INFO: { // Corresponds to saveTaskInfo
                    data.enforceInterface(descriptor);
                    c info;
                    // A leading 0 means the caller passed null. In that case no object bytes
                    // follow and nothing more is read for this argument.
                    if (0 != data.readInt()) {
                        info = c.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    // The implementation receives either the reconstructed object or null and must
                    // cope with both.
                    boolean _result = saveTaskInfo(info);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_SHOW_NOTIFICATION: { // Corresponds to showNotification
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    Notification notification;
                    // The Notification is rebuilt through the platform's CREATOR only when the
                    // presence flag is nonzero.
                    if (0 != data.readInt()) {
                        notification = Notification.CREATOR.createFromParcel(data);
                    } else {
                        notification = null;
                    }
                    // No exception header is written because Proxy2 sends this code with
                    // FLAG_ONEWAY and supplies no reply parcel to read.
                    showNotification(downloadId, notification);
                    return true;
                }
                case TRANSACTION_SET_NOTIFICATION_ENABLED: { // Corresponds to setNotificationEnabled
                    data.enforceInterface(descriptor);
                    // The flag arrives as an int, and any nonzero value is taken as true, matching
                    // the proxy's 1 or 0 encoding.
                    boolean enabled = (0 != data.readInt());
                    setNotificationEnabled(enabled);
                    // As in the notification case, nothing is written to the reply, because this
                    // call is sent one-way.
                    return true;
                }
                case TRANSACTION_HAS_RUNNING_TASKS: { // Corresponds to hasRunningTasks
                    data.enforceInterface(descriptor);
                    // This call takes no arguments. It only returns the boolean, encoded as an
                    // int.
                    boolean _result = hasRunningTasks();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_FIND_TASK_INFOS_BY_PATH: { // Corresponds to findTaskInfosByPath
                    data.enforceInterface(descriptor);
                    String savePath = data.readString();
                    List<c> _result = findTaskInfosByPath(savePath);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_PROMOTE_TASK: { // Corresponds to promoteTask
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    promoteTask(downloadId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_IS_TASK_SUSPENDED: { // Corresponds to isTaskSuspended(int)
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    boolean _result = isTaskSuspended(downloadId);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_CLEAR_TASK: { // Corresponds to clearTask(int)
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    clearTask(downloadId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_IS_DOWNLOAD_SERVICE_BUSY: { // Corresponds to isDownloadServiceBusy
                    data.enforceInterface(descriptor);
                    boolean _result = isDownloadServiceBusy();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_SET_TASK_NOTIFICATION_ENABLED: { // Corresponds to setTaskNotificationEnabled
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    // The id is read before the flag, mirroring the order in which the proxy
                    // writes them.
                    boolean enabled = (0 != data.readInt());
                    setTaskNotificationEnabled(downloadId, enabled);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_GET_TASK_PRIORITY: { // Corresponds to getTaskPriority
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    // The int result is passed back unchanged with writeInt.
                    int _result = getTaskPriority(downloadId);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_SAVE_CHUNK_INFO: { // Corresponds to saveChunkInfo
                    data.enforceInterface(descriptor);
                    b chunk;
                    if (0 != data.readInt()) {
                        // The chunk object uses the same nullable encoding as the c arguments, but
                        // it is rebuilt with b.CREATOR.
                        chunk = b.CREATOR.createFromParcel(data);
                    } else {
                        chunk = null;
                    }
                    saveChunkInfo(chunk);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_REMOVE_TASK_INFO: { // Corresponds to removeTaskInfo
                    data.enforceInterface(descriptor);
                    c info;
                    if (0 != data.readInt()) {
                        info = c.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    // The argument uses the nullable c encoding, and the boolean result is written
                    // as 1 or 0 after the success header.
                    boolean _result = removeTaskInfo(info);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_IS_TASK_PENDING: { // Corresponds to isTaskPending
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    boolean _result = isTaskPending(downloadId);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_REFRESH_TASK: { // Corresponds to refreshTask
                    data.enforceInterface(descriptor);
                    int downloadId = data.readInt();
                    refreshTask(downloadId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_UPDATE_CHUNK_PROGRESS: { // Corresponds to updateChunkProgress
                    data.enforceInterface(descriptor);
                    // The three reads are int, int, long in proxy order. Reading the long as an
                    // int would shift every later value.
                    final int taskId = data.readInt();
                    final int chunkId = data.readInt();
                    final long progress = data.readLong();
                    this.updateChunkProgress(taskId, chunkId, progress);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_UPDATE_CHUNK_DETAIL: { // Corresponds to updateChunkDetail
                    data.enforceInterface(descriptor);
                    final int taskId = data.readInt();
                    final int chunkId = data.readInt();
                    final int status = data.readInt();
                    // The fourth value is a long, matching the proxy's writeLong. The three
                    // preceding ints must be read first.
                    final long retry = data.readLong();
                    this.updateChunkDetail(taskId, chunkId, status, retry);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_UPDATE_TASK_STATUS: { // Corresponds to updateTaskStatus
                    data.enforceInterface(descriptor);
                    final int taskId = data.readInt();
                    final int status = data.readInt();
                    // The last two ints carry the third and fourth parameters of updateTaskStatus
                    // in order. Their local names here do not change what the proxy sent.
                    final int totalTime = data.readInt();
                    final int crc32 = data.readInt();
                    this.updateTaskStatus(taskId, status, totalTime, crc32);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_IS_TASK_DOWNLOADING: { // Corresponds to isTaskDownloading
                    data.enforceInterface(descriptor);
                    final int taskId = data.readInt();
                    final boolean _result = this.isTaskDownloading(taskId);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_PAUSE_ALL: { // Corresponds to pauseAll
                    data.enforceInterface(descriptor);
                    this.pauseAll();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_SAVE_CHUNKS: { // Corresponds to saveChunks
                    data.enforceInterface(descriptor);
                    final int taskId = data.readInt();
                    // The list is rebuilt with b.CREATOR. A count of -1 yields null, so the
                    // implementation may receive a null list.
                    final List<b> chunks = data.createTypedArrayList(b.CREATOR);
                    this.saveChunks(taskId, chunks);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_UPDATE_CHUNKS: { // Corresponds to updateChunks
                    data.enforceInterface(descriptor);
                    final int taskId = data.readInt();
                    // The encoding is the same as in saveChunks: the id, then a typed list of b
                    // objects.
                    final List<b> chunks = data.createTypedArrayList(b.CREATOR);
                    this.updateChunks(taskId, chunks);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_REGISTER_DOWNLOAD_CALLBACK: { // Corresponds to registerDownloadCallback
                    data.enforceInterface(descriptor);
                    // The incoming binder is wrapped before the call, so the implementation gets
                    // an IForegroundControl or whatever asInterface yields for a null binder.
                    final IForegroundControl listener = IForegroundControl.Stub.asInterface(data.readStrongBinder());
                    this.registerDownloadCallback(listener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_SET_CHUNK_STATE: { // Corresponds to setChunkState
                    data.enforceInterface(descriptor);
                    // The two ints are forwarded positionally to setChunkState. The first value
                    // read is the first parameter.
                    final int chunkId = data.readInt();
                    final int state = data.readInt();
                    this.setChunkState(chunkId, state);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_GET_TASK_NOTIFIER: { // Corresponds to getTaskNotifier
                    data.enforceInterface(descriptor);
                    final int taskId = data.readInt();
                    final IDownloadRemote _result = this.getTaskNotifier(taskId);
                    reply.writeNoException();
                    // A null result is written as a null binder. Otherwise the returned
                    // interface's binder is written so the caller can make calls back into it.
                    reply.writeStrongBinder((_result != null) ? _result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_ATTACH_TASK_NOTIFIER: { // Corresponds to attachTaskNotifier
                    data.enforceInterface(descriptor);
                    final int taskId = data.readInt();
                    // The binder is wrapped before being stored or used by the implementation. A
                    // null from the client is forwarded to asInterface as is.
                    final IDownloadRemote binder = IDownloadRemote.Stub.asInterface(data.readStrongBinder());
                    this.attachTaskNotifier(taskId, binder);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_GET_STATUS_HANDLER: { // Corresponds to getStatusHandler
                    data.enforceInterface(descriptor);
                    final int taskId = data.readInt();
                    final RemoteUriResolver _result = this.getStatusHandler(taskId);
                    reply.writeNoException();
                    // A null binder is used when no handler exists. Proxy2 then wraps whatever
                    // binder it reads back.
                    IBinder _handlerBinder = (_result != null) ? _result.asBinder() : null;
                    reply.writeStrongBinder(_handlerBinder);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder.onTransact, which handles the system codes such
                    // as dump and returns false for unrecognised ones.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side forwarder used whenever asInterface receives a binder from another process.
         * Each method parcels its arguments, performs a blocking or one-way transact, unpacks the
         * reply, and recycles its parcels in a finally block.
         */
        static class Proxy2 implements IDownloadService {
            /**
             * The binder of the remote Stub. Every method sends its transaction through it.
             */
            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returning the remote binder lets this proxy be passed to other processes as the
                // same service reference.
                return remote;
            }

                public void registerServiceCallback(IDownloadServiceCallback callback) throws RemoteException {
                    // Both parcels come from the platform pool. The finally block returns them
                    // even when transact or readException throws.
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        // The token must be written first, because the stub's enforceInterface
                        // reads it before any argument.
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        // A null callback becomes a null binder instead of causing a
                        // NullPointerException on asBinder.
                        _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                        // Flags of 0 make this a synchronous call that blocks until the stub has
                        // filled in the reply.
                        remote.transact(Stub.TRANSACTION_REGISTER_SERVICE_CALLBACK, _data, _reply, 0);
                        // readException rethrows, in this process, an exception that the remote
                        // side reported, and consumes the success header otherwise.
                        _reply.readException();
                    } finally {
                        // The reply is recycled before the data. Either order works, but both
                        // parcels must be recycled exactly once.
                        _reply.recycle();
                        _data.recycle();
                    }
                }

                public void pauseTask(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        // The id is the only argument, matching the single readInt in the stub's
                        // case.
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_PAUSE_TASK, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }

                public void cancelTask(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_CANCEL_TASK, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }

                public boolean isTaskRunning(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    boolean _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_IS_TASK_RUNNING, _data, _reply, 0);
                        _reply.readException();
                        // Any nonzero int is treated as true, matching the stub's 1 or 0 encoding.
                        _result = _reply.readInt() != 0;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                public void deleteTask(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_DELETE_TASK, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }

                public void restartTask(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_RESTART_TASK, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }

                public void cancelAll() throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        // There are no arguments after the token, so the stub only checks the
                        // token before calling cancelAll.
                        remote.transact(Stub.TRANSACTION_CANCEL_ALL, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }

                public long getDownloadedBytes(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    long _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_GET_DOWNLOADED_BYTES, _data, _reply, 0);
                        _reply.readException();
                        // The result is read as a long, matching the stub's writeLong.
                        _result = _reply.readLong();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                public int getTaskState(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_GET_TASK_STATE, _data, _reply, 0);
                        _reply.readException();
                        // The state int is returned exactly as the stub wrote it.
                        _result = _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                public boolean isTaskCompleted(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    boolean _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_IS_TASK_COMPLETED, _data, _reply, 0);
                        _reply.readException();
                        _result = _reply.readInt() != 0;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                public c getTaskInfo(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    c _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_GET_TASK_INFO, _data, _reply, 0);
                        _reply.readException();
                        // The flag tells whether an object follows. If it is 0, no object bytes
                        // are present and the result is null.
                        if ((0 != _reply.readInt())) {
                            // c.CREATOR reads the object's fields from the current reply position,
                            // right after the flag.
                            _result = c.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                public List<b> getTaskChunks(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    List<b> _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_GET_TASK_CHUNKS, _data, _reply, 0);
                        _reply.readException();
                        // createTypedArrayList returns null when the stub wrote a null list, as a
                        // count of -1. Callers must handle null as well as empty.
                        _result = _reply.createTypedArrayList(b.CREATOR);
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                public int queryTaskStatus(String url, String savePath) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        // The url goes before savePath. The stub reads them in the same order.
                        _data.writeString(url);
                        _data.writeString(savePath);
                        remote.transact(Stub.TRANSACTION_QUERY_TASK_STATUS, _data, _reply, 0);
                        _reply.readException();
                        _result = _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                public c findTaskInfo(String url, String savePath) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    c _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeString(url);
                        _data.writeString(savePath);
                        remote.transact(Stub.TRANSACTION_FIND_TASK_INFO, _data, _reply, 0);
                        _reply.readException();
                        if ((0 != _reply.readInt())) {
                            _result = c.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                public List<c> findTaskInfosByName(String name) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    List<c> _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeString(name);
                        remote.transact(Stub.TRANSACTION_FIND_TASK_INFOS_BY_NAME, _data, _reply, 0);
                        _reply.readException();
                        // Results are rebuilt with c.CREATOR. A null list from the service returns
                        // null here.
                        _result = _reply.createTypedArrayList(c.CREATOR);
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                public List<c> findTaskInfosByUrl(String url) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    List<c> _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeString(url);
                        remote.transact(Stub.TRANSACTION_FIND_TASK_INFOS_BY_URL, _data, _reply, 0);
                        _reply.readException();
                        _result = _reply.createTypedArrayList(c.CREATOR);
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                public List<c> findTaskInfosByTag(String tag) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    List<c> _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeString(tag);
                        remote.transact(Stub.TRANSACTION_FIND_TASK_INFOS_BY_TAG, _data, _reply, 0);
                        _reply.readException();
                        _result = _reply.createTypedArrayList(c.CREATOR);
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                public void pauseTasks(List<String> urls) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        // writeStringList writes a count and each string. A null list is written
                        // as -1, and the stub then receives null.
                        _data.writeStringList(urls);
                        remote.transact(Stub.TRANSACTION_PAUSE_TASKS, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }

                public void resetTask(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_RESET_TASK, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }

                public void retryTask(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        // The id is written as one int, following the same request layout as the
                        // other per-task commands.
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_RETRY_TASK, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }

                public void setTaskPriority(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_SET_TASK_PRIORITY, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }

                public void registerTaskListener(int downloadId, IDownloadTaskControl listener) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        // A null listener is sent as a null binder. Otherwise the listener's
                        // binder is sent so the service can call it back.
                        _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                        remote.transact(Stub.TRANSACTION_REGISTER_TASK_LISTENER, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }

                public boolean saveTaskInfo(c info) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    boolean _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        // This uses the nullable parcelable encoding: 1 and then the object's
                        // fields, or 0 alone for null.
                        if ((info != null)) {
                            _data.writeInt(1);
                            // Flags of 0 mean the object is written as an argument, not as a
                            // return value.
                            info.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        remote.transact(Stub.TRANSACTION_SAVE_TASK_INFO, _data, _reply, 0);
                        _reply.readException();
                        // The boolean result is read only after readException, so a remote
                        // exception aborts before this line.
                        _result = _reply.readInt() != 0;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                // Void return, oneway
                public void showNotification(int downloadId, Notification notification) throws RemoteException {
                    // Only a data parcel is obtained, because this call is one-way and no reply is
                    // read.
                    Parcel _data = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        if ((notification != null)) {
                            _data.writeInt(1);
                            // The notification uses the same flag-then-object layout that the
                            // stub's Notification.CREATOR path expects.
                            notification.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        // FLAG_ONEWAY with a null reply makes transact return without waiting. The
                        // caller learns nothing about the outcome except transport failures.
                        remote.transact(Stub.TRANSACTION_SHOW_NOTIFICATION, _data, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                }

                // Void return, oneway
                public void setNotificationEnabled(boolean enabled) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(enabled ? 1 : 0);
                        // The boolean is sent as 1 or 0 with FLAG_ONEWAY, so this call returns
                        // before the service processes it.
                        remote.transact(Stub.TRANSACTION_SET_NOTIFICATION_ENABLED, _data, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                }

                public boolean hasRunningTasks() throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    boolean _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        // The request contains only the token, and the boolean comes back as an
                        // int.
                        remote.transact(Stub.TRANSACTION_HAS_RUNNING_TASKS, _data, _reply, 0);
                        _reply.readException();
                        _result = _reply.readInt() != 0;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                public List<c> findTaskInfosByPath(String savePath) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    List<c> _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeString(savePath);
                        remote.transact(Stub.TRANSACTION_FIND_TASK_INFOS_BY_PATH, _data, _reply, 0);
                        _reply.readException();
                        // The list is rebuilt with c.CREATOR and may be null or empty depending on
                        // what the stub wrote.
                        _result = _reply.createTypedArrayList(c.CREATOR);
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                public void promoteTask(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_PROMOTE_TASK, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }

                public void unregisterTaskListener(int downloadId, IDownloadTaskControl listener) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        // The listener is sent as a strong binder after the id, matching the
                        // stub's read order for the unregister case.
                        _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                        remote.transact(Stub.TRANSACTION_UNREGISTER_TASK_LISTENER, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }

                public boolean isTaskSuspended(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    boolean _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_IS_TASK_SUSPENDED, _data, _reply, 0);
                        _reply.readException();
                        // Any nonzero value from the stub means true.
                        _result = _reply.readInt() != 0;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                public void clearTask(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_CLEAR_TASK, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }

                public boolean isDownloadServiceBusy() throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    boolean _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        // The request contains only the token, and the answer is a single int
                        // decoded as a boolean.
                        remote.transact(Stub.TRANSACTION_IS_DOWNLOAD_SERVICE_BUSY, _data, _reply, 0);
                        _reply.readException();
                        _result = _reply.readInt() != 0;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                public void setTaskNotificationEnabled(int downloadId, boolean enabled) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        // The id is written before the boolean, and the boolean is encoded as 1 or
                        // 0 to match the stub's nonzero test.
                        _data.writeInt(enabled ? 1 : 0);
                        remote.transact(Stub.TRANSACTION_SET_TASK_NOTIFICATION_ENABLED, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }

                public int getTaskPriority(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_GET_TASK_PRIORITY, _data, _reply, 0);
                        _reply.readException();
                        // The int result is returned as the stub wrote it.
                        _result = _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                public void saveChunkInfo(b chunk) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        if ((chunk != null)) {
                            _data.writeInt(1);
                            // The chunk is written with flags 0 after the presence int. The stub
                            // rebuilds it with b.CREATOR only when the flag is nonzero.
                            chunk.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        remote.transact(Stub.TRANSACTION_SAVE_CHUNK_INFO, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }

                public boolean removeTaskInfo(c info) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    boolean _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        if ((info != null)) {
                            _data.writeInt(1);
                            // This follows the same nullable layout as saveTaskInfo, so the stub's
                            // removal case can rebuild the object with c.CREATOR.
                            info.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        remote.transact(Stub.TRANSACTION_REMOVE_TASK_INFO, _data, _reply, 0);
                        _reply.readException();
                        _result = _reply.readInt() != 0;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                public boolean isTaskPending(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    boolean _result;
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_IS_TASK_PENDING, _data, _reply, 0);
                        _reply.readException();
                        // The pending state is decoded from the int in the same way as the other
                        // boolean queries.
                        _result = _reply.readInt() != 0;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                }

                public void refreshTask(int downloadId) throws RemoteException {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(StringCrypto.decryptString(""));
                        // The id is the only argument, and the call blocks until the stub has
                        // written its success header.
                        _data.writeInt(downloadId);
                        remote.transact(Stub.TRANSACTION_REFRESH_TASK, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }

            /**
             * Writes two ints and a long in parameter order. The stub reads them as int, int,
             * long, and any change to the types must be made on both sides.
             */
            @Override
            public void updateChunkProgress(int taskId, int chunkId, long progress) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringCrypto.decryptString(""));
                    _data.writeInt(taskId);
                    _data.writeInt(chunkId);
                    // The long is written last, so the stub reads it after both ints.
                    _data.writeLong(progress);
                    remote.transact(Stub.TRANSACTION_UPDATE_CHUNK_PROGRESS, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateChunkDetail(int taskId, int chunkId, int status, long retry) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringCrypto.decryptString(""));
                    _data.writeInt(taskId);
                    _data.writeInt(chunkId);
                    _data.writeInt(status);
                    // The fourth value goes as a long. Writing it as an int would make the stub's
                    // readLong consume bytes that were never written.
                    _data.writeLong(retry);
                    remote.transact(Stub.TRANSACTION_UPDATE_CHUNK_DETAIL, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends four ints in parameter order. The stub reads four ints and passes them to
             * updateTaskStatus positionally.
             */
            @Override
            public void updateTaskStatus(int taskId, int status, int totalTime, int crc32) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringCrypto.decryptString(""));
                    _data.writeInt(taskId);
                    _data.writeInt(status);
                    _data.writeInt(totalTime);
                    _data.writeInt(crc32);
                    remote.transact(Stub.TRANSACTION_UPDATE_TASK_STATUS, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends the id and decodes the int reply as a boolean, where any nonzero value is
             * true.
             */
            @Override
            public boolean isTaskDownloading(int taskId) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(StringCrypto.decryptString(""));
                    _data.writeInt(taskId);
                    remote.transact(Stub.TRANSACTION_IS_TASK_DOWNLOADING, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void pauseAll() throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringCrypto.decryptString(""));
                    // The request holds only the token. The call still blocks and waits for the
                    // success header, unlike the one-way notification calls.
                    remote.transact(Stub.TRANSACTION_PAUSE_ALL, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void saveChunks(int taskId, List<b> chunks) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringCrypto.decryptString(""));
                    _data.writeInt(taskId);
                    // writeTypedList writes a count followed by each b object. A null list is sent
                    // as -1, and the stub then receives null.
                    _data.writeTypedList(chunks);
                    remote.transact(Stub.TRANSACTION_SAVE_CHUNKS, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateChunks(int taskId, List<b> chunks) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringCrypto.decryptString(""));
                    _data.writeInt(taskId);
                    // The same layout as saveChunks is used, under a different code, so the stub
                    // calls updateChunks instead.
                    _data.writeTypedList(chunks);
                    remote.transact(Stub.TRANSACTION_UPDATE_CHUNKS, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerDownloadCallback(IForegroundControl listener) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringCrypto.decryptString(""));
                    // A null listener becomes a null binder. Otherwise its binder is sent so the
                    // service can call back into this process.
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    remote.transact(Stub.TRANSACTION_REGISTER_DOWNLOAD_CALLBACK, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends both ints in parameter order. The stub reads two ints and calls setChunkState
             * with them in the same positions.
             */
            @Override
            public void setChunkState(int chunkId, int state) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringCrypto.decryptString(""));
                    _data.writeInt(chunkId);
                    _data.writeInt(state);
                    remote.transact(Stub.TRANSACTION_SET_CHUNK_STATE, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IDownloadRemote getTaskNotifier(int taskId) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                IDownloadRemote _result;
                try {
                    _data.writeInterfaceToken(StringCrypto.decryptString(""));
                    _data.writeInt(taskId);
                    remote.transact(Stub.TRANSACTION_GET_TASK_NOTIFIER, _data, _reply, 0);
                    _reply.readException();
                    // The binder from the reply is wrapped with IDownloadRemote.Stub.asInterface.
                    // It yields the local object if the notifier lives in this process, or a proxy
                    // otherwise.
                    _result = IDownloadRemote.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void attachTaskNotifier(int taskId, IDownloadRemote binder) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringCrypto.decryptString(""));
                    _data.writeInt(taskId);
                    // A null notifier is sent as a null binder instead of calling asBinder on
                    // null.
                    IBinder _binder = (binder != null) ? binder.asBinder() : null;
                    _data.writeStrongBinder(_binder);
                    remote.transact(Stub.TRANSACTION_ATTACH_TASK_NOTIFIER, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public RemoteUriResolver getStatusHandler(int taskId) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                RemoteUriResolver _result;
                try {
                    _data.writeInterfaceToken(StringCrypto.decryptString(""));
                    _data.writeInt(taskId);
                    remote.transact(Stub.TRANSACTION_GET_STATUS_HANDLER, _data, _reply, 0);
                    _reply.readException();
                    // The returned binder is wrapped through RemoteUriResolverStub.asInterface, so
                    // the caller gets the interface rather than a raw IBinder.
                    _result = RemoteUriResolver.RemoteUriResolverStub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
