/*
 * Binder interface with one call, queryRange, that sends two ints and returns a long across
 * processes. Stub decodes the ints in the order Proxy2 wrote them, calls the abstract method and
 * writes the long after the exception header; Proxy2 writes the token and arguments, blocks on
 * transact, then reads the header and the long. asInterface returns the local Stub in-process and
 * a Proxy2 otherwise.
 */
package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RangeQueryService extends IInterface{
	abstract class Stub extends Binder implements RangeQueryService{
		public Stub(){
			this.attachInterface(this, StringCrypto.decryptString(""));
		}
		public static RangeQueryService asInterface(IBinder obj){
			if((obj==null)){
				return null;
			}
			IInterface iin=obj.queryLocalInterface(StringCrypto.decryptString(""));
			if(((iin!=null)&&(iin instanceof RangeQueryService))){
				return ((RangeQueryService)iin);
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
				case TRANSACTION_queryRange:
				{
					data.enforceInterface(StringCrypto.decryptString(""));
					int _arg0;
					// Read in the order Proxy2 writes them, min then max; changing the order on
					// only one side would swap the values without any error.
					_arg0=data.readInt();
					int _arg1;
					_arg1=data.readInt();
					long _result = this.queryRange(_arg0, _arg1);
					reply.writeNoException();
					// Written after writeNoException because Proxy2 calls readException before
					// readLong.
					reply.writeLong(_result);
					return true;
				}
				default:
				{
					return super.onTransact(code, data, reply, flags);
				}
			}
		}
		static class Proxy2 implements RangeQueryService{
			private IBinder remote;
			Proxy2(IBinder remote){
				this.remote=remote;
			}
			@Override
			public IBinder asBinder(){
				return this.remote;
			}
			@Override
			public long queryRange(int min, int max) throws RemoteException{
				Parcel data=Parcel.obtain();
				Parcel reply=Parcel.obtain();
				try{
					data.writeInterfaceToken(StringCrypto.decryptString(""));
					data.writeInt(min);
					data.writeInt(max);
					remote.transact(TRANSACTION_queryRange, data, reply, 0);
					reply.readException();
					return(reply.readLong());
				}finally{
					// Recycled in finally so both parcels return to the pool even when transact
					// throws.
					reply.recycle();
					data.recycle();
				}
			}
		}
		static final int TRANSACTION_queryRange=(IBinder.FIRST_CALL_TRANSACTION + 0);
	}
	public long queryRange(int min, int max) throws RemoteException;
}
