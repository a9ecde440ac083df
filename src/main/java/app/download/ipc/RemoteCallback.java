package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.ParcelableHeader;

public interface RemoteCallback extends IInterface {
	void onProgress(DefaultProgressEvent event) throws RemoteException;
    void onFinish(DefaultFinishEvent finishEvent) throws RemoteException;
    boolean onHeader(int statusCode, ParcelableHeader parcelableHeader) throws RemoteException;
    void registerSession(IRemoteStream stream) throws RemoteException;
    byte getFlag() throws RemoteException;
    
    
	public static abstract class RemoteCallbackStub extends Binder implements RemoteCallback{
	    private static final String DESCRIPTOR = StringCrypto.decryptString("");
        static final int CODE_PROGRESS = IBinder.FIRST_CALL_TRANSACTION;
        static final int CODE_FINISH = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int CODE_HEADER = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int CODE_SESSION = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int CODE_FLAG = IBinder.FIRST_CALL_TRANSACTION + 4;
        
        public RemoteCallbackStub(){
            this.attachInterface(this, DESCRIPTOR);
        }
        
        public static RemoteCallback asInterface(IBinder binder){
            if(binder == null){
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if(iInterface != null && iInterface instanceof RemoteCallback){
                return (RemoteCallback) iInterface;
            }else{
                return new RemoteCallbackProxy(binder);
            }
        }
        
        static class RemoteCallbackProxy implements RemoteCallback{

            private IBinder remote;
            RemoteCallbackProxy(IBinder remote){
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onProgress(DefaultProgressEvent progressEvent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    if(progressEvent != null){
                        data.writeInt(1);
                        progressEvent.writeToParcel(data, 0);
                    }else{
                        data.writeInt(0);
                    }
                    remote.transact(CODE_PROGRESS, data, reply, 0);
                    reply.readException();
                }finally{
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFinish(DefaultFinishEvent finisEvent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    if(finisEvent != null){
                        data.writeInt(1);
                        finisEvent.writeToParcel(data, 0);
                    }else{
                        data.writeInt(0);
                    }
                    remote.transact(CODE_FINISH, data, reply, 0);
                    reply.readException();
                }finally{
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean onHeader(int statusCode, ParcelableHeader parcelableHeader) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(statusCode);
                    if(parcelableHeader != null){
                        data.writeInt(1);
                        parcelableHeader.writeToParcel(data, 0);
                    }else{
                        data.writeInt(0);
                    }
                    remote.transact(CODE_HEADER, data, reply, 0);
                    reply.readException();
                    return reply.readInt() == 0 ? false : true;
                }finally{
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerSession(IRemoteStream stream) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((stream != null)? stream.asBinder() : null);
                    remote.transact(CODE_SESSION, data, reply, 0);
                    reply.readException();
                }finally{
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte getFlag() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(CODE_FLAG, data, reply, 0);
                    reply.readException();
                    return reply.readByte();
                }finally{
                    reply.recycle();
                    data.recycle();
                }
            }
            
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
        
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case CODE_PROGRESS:{
                data.enforceInterface(DESCRIPTOR);
                DefaultProgressEvent progressEvent;
                if(data.readInt() != 0){
                    progressEvent = DefaultProgressEvent.CREATOR.createFromParcel(data);
                }else{
                    progressEvent = null;
                }
                this.onProgress(progressEvent);
                reply.writeNoException();
                return true;
            }
            case CODE_FINISH:{
                data.enforceInterface(DESCRIPTOR);
                DefaultFinishEvent finishEvent;
                if(data.readInt() != 0){
                    finishEvent = DefaultFinishEvent.CREATOR.createFromParcel(data);
                }else{
                    finishEvent = null;
                }
                this.onFinish(finishEvent);
                reply.writeNoException();
                return true;
            }
            case CODE_HEADER:{
                data.enforceInterface(DESCRIPTOR);
                ParcelableHeader parcelableHeader;
                int statusCode;
                statusCode = data.readInt();
                if(data.readInt() != 0){
                    parcelableHeader = ParcelableHeader.CREATOR.createFromParcel(data);
                }else{
                    parcelableHeader = null;
                }
                boolean result = this.onHeader(statusCode, parcelableHeader);
                reply.writeNoException();
                reply.writeInt(result == false ? 0 : 1);
                return true;
            }
            case CODE_SESSION:{
                data.enforceInterface(DESCRIPTOR);
                IRemoteStream stream;
                stream = IRemoteStream.Stub.asInterface(data.readStrongBinder());
                this.registerSession(stream);
                reply.writeNoException();
                return true;
            }
            case CODE_FLAG:{
                data.enforceInterface(DESCRIPTOR);
                byte flag = this.getFlag();
                reply.writeNoException();
                reply.writeByte(flag);
                return true;
                
            }
            default:
                return super.onTransact(code, data, reply, flags);
            }
        }
	}
}
