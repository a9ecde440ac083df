/*
 * Binder interface with one call, setCount(int), usable in the same process or across processes.
 * Stub is the receiving side: it registers itself under DESCRIPTOR, and onTransact unpacks
 * incoming parcels into setCount. asInterface returns the local Stub when the binder lives in this
 * process and otherwise wraps it in Proxy2. Proxy2 packs the argument and sends a blocking
 * transaction.
 */
package app.download.ipc;

public interface IForegroundControl extends android.os.IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends android.os.Binder implements app.download.ipc.IForegroundControl {
        /**
         * Both sides must use the same descriptor, since it is the interface token written by the
         * proxy and checked by enforceInterface.
         */
        private static final String DESCRIPTOR = StringCrypto.decryptString("");
        /**
         * First user code, above system codes such as INTERFACE_TRANSACTION, so the two never
         * collide.
         */
        static final int TRANSACTION_setCount = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Lets queryLocalInterface return this object, which is how asInterface skips the
            // proxy within one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an app.download.ipc.IForegroundControl interface,
         * generating a proxy if needed.
         */
        public static app.download.ipc.IForegroundControl asInterface(final android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            final android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local interface of another type falls through to a proxy instead of a bad cast.
            if (((iin != null) && (iin instanceof app.download.ipc.IForegroundControl))) {
                return ((app.download.ipc.IForegroundControl) iin);
            }
            return new app.download.ipc.IForegroundControl.Stub.Proxy2(obj);
        }


        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(final int code, final android.os.Parcel data, final android.os.Parcel reply, final int flags)
                throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setCount: {
                    // Rejects parcels whose token differs from DESCRIPTOR; the int is then read in
                    // the order Proxy2 wrote it.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.setCount(_arg0);
                    // Writes the success header that the caller's readException expects.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        static class Proxy2 implements app.download.ipc.IForegroundControl {
            private android.os.IBinder remote;

            Proxy2(final android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void setCount(final int _arg0) throws android.os.RemoteException {
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token goes first so that enforceInterface then readInt on the Stub side
                    // read fields in the same order.
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(_arg0);
                    // Flags 0 make the call synchronous, blocking until the Stub replies;
                    // readException rethrows an error reported by the receiving side.
                    this.remote.transact(Stub.TRANSACTION_setCount, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // The parcels go back to the pool even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

    }

    void setCount(int count) throws android.os.RemoteException;
}
