package com.ss.sys.ces;

import app.download.ipc.StringCrypto;

public final class a {

    static {
        try {
            System.loadLibrary(StringCrypto.decryptString("Cw9L"));
        } catch (UnsatisfiedLinkError e) {
            // a missing native library is ignored
        }
    }

    public static native byte[] d(byte[] data);

    public static native String e();

    public static native byte[] e(byte[] data);

    public static native boolean f();

    public static native String h();

    public static native String l();

    public static native void p(byte[] data, int value);

    public static native String v(String first, String second);
}
