package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import anetwork.channel.aidl.NetworkResponse;

/**
 * 异步请求的回调接口
 */
public interface FutureHandle extends IInterface {
	boolean cancel(boolean force) throws RemoteException;
	boolean isCancelled() throws RemoteException;
	boolean isDone() throws RemoteException;
	NetworkResponse getResponse(long timeout) throws RemoteException;
	
	public static abstract class FutureHandleStub extends Binder implements FutureHandle {
		static final int CODE_CANCEL = FIRST_CALL_TRANSACTION;
		static final int CODE_IS_CANCELLED = FIRST_CALL_TRANSACTION + 1;
		static final int CODE_IS_DONE = FIRST_CALL_TRANSACTION + 2;
		static final int CODE_GET_RESPONSE = FIRST_CALL_TRANSACTION + 3;
		private static final String DESCRIPTOR = StringCrypto.decryptString("");
		
		public FutureHandleStub(){
			this.attachInterface(this, DESCRIPTOR);
		}
		
		public static FutureHandle asInterface(IBinder binder){
			if(binder == null){
				return null;
			}
			IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
			if(iInterface != null && iInterface instanceof FutureHandle){
				return (FutureHandle) iInterface;
			}else{
				return new FutureHandleProxy(binder);
			}
		}
		
		static class FutureHandleProxy implements FutureHandle{

			private IBinder remote;
			FutureHandleProxy(IBinder remote){
				this.remote = remote;
			}
			
			@Override
			public IBinder asBinder() {
				return remote;
			}

			@Override
			public boolean cancel(boolean force) throws RemoteException {
				 Parcel data = Parcel.obtain();
	                Parcel reply = Parcel.obtain();
	                try{
	                	data.writeInterfaceToken(DESCRIPTOR);
	                	data.writeInt(force ? 1:0);
	                    remote.transact(CODE_CANCEL, data, reply, 0);
	                    reply.readException();
	                    return reply.readInt() != 0;
	                }finally{
	                    reply.recycle();
	                    data.recycle();
	                }
			}

			@Override
			public boolean isCancelled() throws RemoteException {
				 Parcel data = Parcel.obtain();
	                Parcel reply = Parcel.obtain();
	                try{
	                	data.writeInterfaceToken(DESCRIPTOR);
	                    remote.transact(CODE_IS_CANCELLED, data, reply, 0);
	                    reply.readException();
	                    return reply.readInt() != 0;
	                }finally{
	                    reply.recycle();
	                    data.recycle();
	                }
			}

			@Override
			public boolean isDone() throws RemoteException {
				 Parcel data = Parcel.obtain();
	                Parcel reply = Parcel.obtain();
	                try{
	                	data.writeInterfaceToken(DESCRIPTOR);
	                    remote.transact(CODE_IS_DONE, data, reply, 0);
	                    reply.readException();
	                    return reply.readInt() != 0;
	                }finally{
	                    reply.recycle();
	                    data.recycle();
	                }
			}

			@Override
			public NetworkResponse getResponse(long timeout)
					throws RemoteException {
				 Parcel data = Parcel.obtain();
	                Parcel reply = Parcel.obtain();
	                try{
	                	data.writeInterfaceToken(DESCRIPTOR);
	                	data.writeLong(timeout);
	                    remote.transact(CODE_GET_RESPONSE, data, reply, 0);
	                    reply.readException();
	                    return (reply.readInt() != 0) ? NetworkResponse.CREATOR.createFromParcel(reply) : null;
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
		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException {
			switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
			case CODE_CANCEL:{
				data.enforceInterface(DESCRIPTOR);
				boolean mayInterruptIfRunning = (data.readInt() != 0);
				boolean ret = cancel(mayInterruptIfRunning);
				reply.writeNoException();
				reply.writeInt(ret ? 1:0);
				return true;
			}
			case CODE_IS_CANCELLED:
			{
				data.enforceInterface(DESCRIPTOR);
				boolean ret = isCancelled();
				reply.writeNoException();
				reply.writeInt(ret ? 1:0);
				return true;
			}
			case CODE_IS_DONE:
			{
				data.enforceInterface(DESCRIPTOR);
				boolean ret = isDone();
				reply.writeNoException();
				reply.writeInt(ret ? 1:0);
				return true;
			}
			case CODE_GET_RESPONSE:
			{
				data.enforceInterface(DESCRIPTOR);
				long timeout = data.readLong();
				NetworkResponse response = getResponse(timeout);
				reply.writeNoException();
				if(response != null){
					reply.writeInt(1);
					response.writeToParcel(reply, 1);
				}else{
					reply.writeInt(0);
				}
				return true;
			}
				
			default:
				break;
			}
			return super.onTransact(code, data, reply, flags);
		}
	}

}
