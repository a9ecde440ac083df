/*
 * Binder interface with two argument-less calls. Stub is the receiving side: asInterface returns
 * the local object when the binder lives in this process and a Proxy2 otherwise, and onTransact
 * maps transaction codes 1 and 2 to doFirst and doSecond after checking the interface token.
 * Proxy2 is the calling side: each method writes the token, sends its code as a blocking call,
 * rethrows any exception the remote side wrote, and recycles both parcels.
 */
package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService2 extends IInterface {

    void doFirst() throws RemoteException;

    void doSecond() throws RemoteException;


    abstract class Stub extends Binder implements RemoteService2 {
        /**
         * The constructor's attachInterface, the asInterface lookup and every token check compare
         * against decoded strings, so all of them must decode to the same value or lookups miss
         * and token checks fail.
         */
        private static final String descriptor = StringCrypto.decryptString("");
        /**
         * Codes start at 1, which is IBinder.FIRST_CALL_TRANSACTION, the lowest value free for
         * user calls.
         */
        static final int TRANSACTION_doFirst = 1;
        static final int TRANSACTION_doSecond = 2;

        public Stub() {
            this.attachInterface(this, StringCrypto.decryptString(""));
        }

        /**
         * Returns null for a null binder; queryLocalInterface finds an object only when one was
         * attached in this process under the same descriptor.
         */
        public static RemoteService2 asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface(descriptor);
                return iInterface != null && iInterface instanceof RemoteService2 ? (RemoteService2) iInterface : new Proxy2(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = RemoteService2.Stub.descriptor;
            switch (code) {
                // Lets a caller ask for the descriptor; the reply needs no token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case TRANSACTION_doFirst:
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from the descriptor, so neither method runs on a mismatch.
                    data.enforceInterface(descriptor);
                    this.doFirst();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_doSecond:
                    data.enforceInterface(descriptor);
                    this.doSecond();
                    reply.writeNoException();
                    return true;
                // Unknown codes fall through to Binder's own handling.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy2 implements RemoteService2 {
            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Returns the same decoded token that each proxy call writes.
             */
            public String getInterfaceDescriptor() {
                return StringCrypto.decryptString("");
            }

            @Override
            public void doFirst() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(StringCrypto.decryptString(""));
                    // Flags of 0 make this a two-way call that blocks until the remote side
                    // returns.
                    this.remote.transact(TRANSACTION_doFirst, parcel, replyParcel, 0);
                    // Rethrows an exception the remote side recorded; after writeNoException it
                    // returns normally.
                    replyParcel.readException();
                } finally {
                    // The finally block recycles both parcels even when transact or readException
                    // throws.
                    replyParcel.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void doSecond() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(StringCrypto.decryptString(""));
                    this.remote.transact(TRANSACTION_doSecond, parcel, replyParcel, 0);
                    replyParcel.readException();
                } finally {
                    replyParcel.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
