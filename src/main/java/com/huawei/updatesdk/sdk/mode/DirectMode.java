/*
 * Provides a lazily created singleton Mode whose getMode result comes from a class that is located
 * by reflection at run time. loadTarget resolves a class from a decrypted name and invokes one of
 * its declared no-argument methods to obtain a target object. getMode then calls a public
 * no-argument method on that object and unboxes the Integer it returns. Reflection failures are
 * logged through HiAppLog instead of being thrown.
 */
package com.huawei.updatesdk.sdk.mode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.download.ipc.StringCrypto;
import com.huawei.updatesdk.sdk.core.log.impl.base.HiAppLog;

public final class DirectMode implements Mode {
    private static final Object lock = new Object();
    private static DirectMode instance;

    private DirectMode() {
    }

    /**
     * Creation is guarded by lock, so concurrent first calls build a single instance; the final
     * read of instance happens after the lock is released.
     */
    public static DirectMode getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new DirectMode();
            }
        }
        return instance;
    }

    /**
     * The Class object is passed as the receiver, which Method.invoke ignores for a static method.
     * Any of the six caught reflection exceptions is logged and the method returns null.
     */
    private static Object loadTarget() {
        try {
            Class<?> cl = Class.forName(StringCrypto.decryptString(""));
            Method method = cl.getDeclaredMethod(StringCrypto.decryptString(""));
            return method.invoke(cl);
        } catch (ClassNotFoundException e) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.toString());
        } catch (SecurityException e2) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e2.toString());
        } catch (NoSuchMethodException e3) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e3.toString());
        } catch (IllegalAccessException e4) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e4.toString());
        } catch (IllegalArgumentException e5) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e5.toString());
        } catch (InvocationTargetException e6) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e6.toString());
        }
        return null;
    }

    @Override
    public int getMode() {
        Object target = loadTarget();
        // There are three outcomes: no target gives 0, a successful call gives the returned value,
        // and a logged reflection failure falls through to -1. A null or non-Integer result throws
        // an unchecked exception when unboxed or cast, and that exception is not caught here.
        if (target != null) {
            try {
                Method method = target.getClass().getMethod(StringCrypto.decryptString(""));
                return (Integer) method.invoke(target);
            } catch (NoSuchMethodException e1) {
                HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e1.toString());
            } catch (InvocationTargetException e2) {
                HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e2.toString());
            } catch (IllegalAccessException e3) {
                HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e3.toString());
            }
        } else {
            return 0;
        }
        return -1;
    }
}
