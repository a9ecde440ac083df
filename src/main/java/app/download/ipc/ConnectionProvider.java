package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 数据链接对象，提供代理分发
 */
public interface ConnectionProvider extends IInterface{
	public Connection getConnection(int flag) throws RemoteException;
	public static abstract class ConnectionProviderStub extends Binder implements ConnectionProvider{
		static final int CODE_GET_CONNECTION = IBinder.FIRST_CALL_TRANSACTION;
		private static final String DESCRIPTOR = StringCrypto.decryptString("");
	
		public ConnectionProviderStub(){
			this.attachInterface(this, DESCRIPTOR);
		}
		
		public static ConnectionProvider asInterface(IBinder binder){
			if(binder == null){
				return null;
			}
			IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
			if(iInterface != null && iInterface instanceof ConnectionProvider){
				return (ConnectionProvider) iInterface;
			}
			return new ConnectionProviderProxy(binder);
		}
		
		static class ConnectionProviderProxy implements ConnectionProvider{

			private IBinder remote;
			ConnectionProviderProxy(IBinder remote){
				this.remote = remote;
			}
			@Override
			public IBinder asBinder() {
				return remote;
			}

			@Override
			public Connection getConnection(int flag) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(flag);
					remote.transact(CODE_GET_CONNECTION, data, reply, 0);
					reply.readException();
					return Connection.Stub.asInterface(reply.readStrongBinder());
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
			case CODE_GET_CONNECTION:{
				data.enforceInterface(DESCRIPTOR);
				int flag = data.readInt();
				Connection connection = getConnection(flag);
				reply.writeNoException();
				reply.writeStrongBinder(connection != null ? connection.asBinder() : null);
				return true;
			}
			default:
				break;
			}
			return super.onTransact(code, data, reply, flags);
		}
	}
}
