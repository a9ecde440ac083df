/*
 * Declares a Binder interface with one boolean query and four string queries. Its Stub receives
 * calls through onTransact, the nested Proxy holds a remote IBinder, and static a turns an IBinder
 * into an IdProvider.
 */
package com.teltario.msa.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

// Binder interface whose stub and proxy are implemented natively.
public interface IdProvider extends IInterface {
    public static abstract class Stub extends Binder implements IdProvider {

        public static class Proxy implements IdProvider {
            /**
             * The remote binder this proxy forwards calls through.
             */
            public IBinder ccc;

            public Proxy(IBinder iBinder) {
                this.ccc = iBinder;
            }

            @Override // com.teltario.msa.deviceid.IdProvider
            public native boolean a();

            @Override // android.os.IInterface
            public native IBinder asBinder();

            @Override // com.teltario.msa.deviceid.IdProvider
            public native String b();

            @Override // com.teltario.msa.deviceid.IdProvider
            public native String c();

            @Override // com.teltario.msa.deviceid.IdProvider
            public native String d();

            @Override // com.teltario.msa.deviceid.IdProvider
            public native String e();
        }

        /**
         * Entry point that turns a binder obtained from elsewhere into an IdProvider usable by
         * callers.
         */
        public static native IdProvider a(IBinder iBinder);

        @Override // android.os.Binder
        public native boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2);
    }

    /**
     * The only query that returns a boolean; the other four return strings.
     */
    boolean a();

    String b();

    String c();

    String d();

    String e();
}
