/*
 * Binder interface with one call, isReady, that returns a boolean across processes. Stub checks
 * the token, calls the abstract method and writes the answer after the exception header; Proxy2
 * writes the token, blocks on transact and decodes the reply. asInterface returns the local Stub
 * in-process and a Proxy2 otherwise.
 */
package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReadyCheckService extends IInterface{
	abstract class Stub extends Binder implements ReadyCheckService{
		public Stub(){
			this.attachInterface(this, StringCrypto.decryptString(""));
		}
		public static ReadyCheckService asInterface(IBinder obj){
			if((obj==null)){
				return null;
			}
			IInterface iin=obj.queryLocalInterface(StringCrypto.decryptString(""));
			if(((iin!=null)&&(iin instanceof ReadyCheckService))){
				return ((ReadyCheckService)iin);
			}
			return new Proxy2(obj);
		}
		@Override
		public IBinder asBinder(){
			return this;
		}
		@Override
		public boolean onTransact(int code,Parcel data,Parcel reply,int flags) throws RemoteException{
			boolean result;
			switch (code)
			{
				case INTERFACE_TRANSACTION:
				{
					reply.writeString(StringCrypto.decryptString(""));
					return true;
				}
				case TRANSACTION_isReady:
				{
					data.enforceInterface(StringCrypto.decryptString(""));
					result = this.isReady();
					reply.writeNoException();
					// The boolean travels as an int, 1 for true and 0 for false.
					reply.writeInt((result?1:0));
					return true;
				}
				default:
				{
					return super.onTransact(code, data, reply, flags);
				}
			}
		}
		static class Proxy2 implements ReadyCheckService{
			private IBinder remote;
			Proxy2(IBinder remote){
				this.remote=remote;
			}
			@Override
			public IBinder asBinder(){
				return this.remote;
			}
			@Override
			public boolean isReady() throws RemoteException{
				Parcel data=Parcel.obtain();
				Parcel reply=Parcel.obtain();
				try{
					data.writeInterfaceToken(StringCrypto.decryptString(""));
					remote.transact(TRANSACTION_isReady, data, reply, 0);
					reply.readException();
					// Any nonzero int counts as true, matching the 1 or 0 that Stub writes.
					return(0!=reply.readInt());
				}finally{
					reply.recycle();
					data.recycle();
				}
			}
		}
		/**
		 * Stub and Proxy2 must share this code; unknown codes fall through to Binder's default
		 * handling.
		 */
		static final int TRANSACTION_isReady=(IBinder.FIRST_CALL_TRANSACTION + 0);
	}
	public boolean isReady() throws RemoteException;
}
