/*
 * Lazily creates one shared ClassLoaderHolder and, on the first getClassLoader call, caches the
 * loader that loaded ClassLoaderHolder itself. Both accessors are synchronized, so concurrent
 * first calls still yield one instance and one cached loader.
 */
package com.taobao.accs.loader;

import com.taobao.accs.utl.ALog;

import app.download.ipc.StringCrypto;

public class ClassLoaderHolder {

    private static ClassLoaderHolder instance;
    private ClassLoader classLoader = null;
    private boolean initialized = false;

    public static synchronized ClassLoaderHolder getInstance() {
        if (instance == null) {
            instance = new ClassLoaderHolder();
        }
        return instance;
    }

    public synchronized ClassLoader getClassLoader() {
        if (this.classLoader == null) {
            ALog.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            this.classLoader = ClassLoaderHolder.class.getClassLoader();
        }
        return this.classLoader;
    }
}
