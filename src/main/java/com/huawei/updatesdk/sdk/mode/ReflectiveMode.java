/*
 * Supplies the singleton Mode used when the static flag is not set, and exposes loadTarget
 * publicly so ModeDetector can probe the same target object. loadTarget resolves a class from a
 * decrypted name and invokes one of its declared no-argument methods to obtain the target. getMode
 * then calls a public no-argument method on that target for an Integer result. Failures are logged
 * through HiAppLog and turned into sentinel return values.
 */
package com.huawei.updatesdk.sdk.mode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.download.ipc.StringCrypto;
import com.huawei.updatesdk.sdk.core.log.impl.base.HiAppLog;

public class ReflectiveMode implements Mode {
    private static final Object lock = new Object();
    private static ReflectiveMode instance;

    /**
     * No private constructor is declared, so the implicit public one still lets other code create
     * instances without going through this method.
     */
    public static ReflectiveMode getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new ReflectiveMode();
            }
        }
        return instance;
    }

    /**
     * The Class object is passed as the receiver, which is ignored when the method is static. Each
     * of the five caught exceptions is logged and the method returns null.
     */
    public static Object loadTarget() {
        try {
            Class<?> cl = Class.forName(StringCrypto.decryptString(""));
            Method method = cl.getDeclaredMethod(StringCrypto.decryptString(""));
            return method.invoke(cl);
        } catch (NoSuchMethodException e) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.toString());
        } catch (IllegalAccessException e2) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e2.toString());
        } catch (IllegalArgumentException e3) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e3.toString());
        } catch (InvocationTargetException e4) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e4.toString());
        } catch (ClassNotFoundException e5) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e5.toString());
        }
        return null;
    }

    @Override
    public int getMode() {
        // Returns 0 when loadTarget yields null, the invoked value when the call succeeds, and -1
        // after a caught reflection failure. Unchecked exceptions, such as a failed cast or
        // unboxing, propagate to the caller.
        try {
            Object modeHelper = loadTarget();
            if (modeHelper != null) {
                Method method = modeHelper.getClass().getMethod(StringCrypto.decryptString(""));
                return (Integer) method.invoke(modeHelper);
            }
            return 0;
        } catch (NoSuchMethodException e) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.toString());
        } catch (IllegalAccessException e2) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e2.toString());
        } catch (InvocationTargetException e3) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e3.toString());
        }
        return -1;
    }
}
