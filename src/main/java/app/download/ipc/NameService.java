/*
 * Binder interface that carries a string name across processes through setName and getName. Stub
 * runs on the serving side: onTransact checks the interface token, reads arguments from the Parcel
 * in order, calls the abstract method and writes the reply. Proxy2 runs on the calling side and
 * mirrors that sequence, writing the token and arguments, sending a blocking transaction and
 * reading the exception header before the result. asInterface chooses between the local Stub and a
 * Proxy2 wrapper.
 */
package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NameService extends IInterface{
	abstract class Stub extends Binder implements NameService{
		public Stub(){
			this.attachInterface(this, StringCrypto.decryptString(""));
		}
		/**
		 * Returns null for a null binder. queryLocalInterface yields the Stub itself when the
		 * binder lives in this process, so calls skip parceling; any other binder is wrapped in a
		 * Proxy2.
		 */
		public static NameService asInterface(IBinder obj){
			if((obj==null)){
				return null;
			}
			IInterface iin=obj.queryLocalInterface(StringCrypto.decryptString(""));
			if(((iin!=null)&&(iin instanceof NameService))){
				return ((NameService)iin);
			}
			return new Proxy2(obj);
		}
		@Override
		public IBinder asBinder(){
			return this;
		}
		@Override
		public boolean onTransact(int code,Parcel data,Parcel reply,int flags) throws RemoteException{
			switch (code)
			{
				case INTERFACE_TRANSACTION:
				{
					reply.writeString(StringCrypto.decryptString(""));
					return true;
				}
				case TRANSACTION_setName:
				{
					data.enforceInterface(StringCrypto.decryptString(""));
					String _arg0;
					_arg0=data.readString();
					this.setName(_arg0);
					// writeNoException must come before any result because the proxy reads the
					// exception header before the value.
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_getName:
				{
					data.enforceInterface(StringCrypto.decryptString(""));
					String _result = this.getName();
					reply.writeNoException();
					reply.writeString(_result);
					return true;
				}
				default:
				{
					return super.onTransact(code, data, reply, flags);
				}
			}
		}
		static class Proxy2 implements NameService{
			private IBinder remote;
			Proxy2(IBinder remote){
				this.remote=remote;
			}
			@Override
			public IBinder asBinder(){
				return this.remote;
			}
			@Override
			public void setName(String name) throws RemoteException{
				Parcel data=Parcel.obtain();
				Parcel reply=Parcel.obtain();
				try{
					data.writeInterfaceToken(StringCrypto.decryptString(""));
					data.writeString(name);
					// Flags 0 make this a two-way call that blocks until the reply arrives.
					remote.transact(TRANSACTION_setName, data, reply, 0);
					reply.readException();
				}finally{
					// Recycling in finally returns both parcels to the pool even when transact or
					// readException throws.
					reply.recycle();
					data.recycle();
				}
			}
			@Override
			public String getName() throws RemoteException{
				Parcel data=Parcel.obtain();
				Parcel reply=Parcel.obtain();
				try{
					data.writeInterfaceToken(StringCrypto.decryptString(""));
					remote.transact(TRANSACTION_getName, data, reply, 0);
					reply.readException();
					return(reply.readString());
				}finally{
					reply.recycle();
					data.recycle();
				}
			}
		}
		/**
		 * Stub and Proxy2 must agree on these codes: setName uses the first call code and getName
		 * the next.
		 */
		static final int TRANSACTION_setName=(IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_getName=(IBinder.FIRST_CALL_TRANSACTION + 1);
	}
	public void setName(String name) throws RemoteException;
	public String getName() throws RemoteException;
}
