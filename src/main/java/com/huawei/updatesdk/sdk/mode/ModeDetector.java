/*
 * Chooses between DirectMode and ReflectiveMode by probing the runtime once and caching the
 * verdict in modeState. updateState first reads a static boolean field found by reflection; if
 * that field is true, the state becomes DIRECT. Otherwise it asks ReflectiveMode's target object
 * for a boolean and sets the state to REFLECTIVE or FAILED. getMode and isMultiMode both route
 * through updateState, so whichever is called first fixes the state for the rest of the run. The
 * static fields are shared without synchronization.
 */
package com.huawei.updatesdk.sdk.mode;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import app.download.ipc.StringCrypto;
import com.huawei.updatesdk.sdk.core.log.impl.base.HiAppLog;

/**
 * Detects once which mode implementation is available, caches the result
 * and hands out the matching singleton.
 */
public class ModeDetector {
    private static Mode.ModeType modeState = Mode.ModeType.UNKNOWN;
    private static Mode currentMode;

    /**
     * Only DIRECT selects DirectMode; both REFLECTIVE and FAILED hand back the ReflectiveMode
     * singleton. currentMode is overwritten on every call.
     */
    public static Mode getMode() {
        updateState();
        currentMode = modeState == Mode.ModeType.DIRECT ? DirectMode.getInstance() : ReflectiveMode.getInstance();
        return currentMode;
    }

    public static Mode getInstance() {
        return getMode();
    }

    public static boolean isMultiMode() {
        return updateState();
    }

    /**
     * Probing runs only while the state is UNKNOWN, and every branch assigns a value other than
     * UNKNOWN, so later calls just report the cached state. The method returns true for DIRECT or
     * REFLECTIVE and false for FAILED. For example, a false flag and a true probe give REFLECTIVE
     * and true, and every later call returns true without probing again.
     */
    public static boolean updateState() {
        if (modeState == Mode.ModeType.UNKNOWN) {
            if (readStaticFlag()) {
                modeState = Mode.ModeType.DIRECT;
            } else if (probeBoolean()) {
                modeState = Mode.ModeType.REFLECTIVE;
            } else {
                modeState = Mode.ModeType.FAILED;
                return false;
            }
        }
        if (modeState == Mode.ModeType.REFLECTIVE) {
            return true;
        }
        return modeState == Mode.ModeType.DIRECT;
    }

    /**
     * Stays false when the target is null or a caught reflection exception occurs, and the result
     * is logged in every case.
     */
    public static boolean probeBoolean() {
        boolean bool = false;
        try {
            Object modeHelper = ReflectiveMode.loadTarget();
            if (modeHelper != null) {
                bool = (Boolean) modeHelper.getClass().getMethod(StringCrypto.decryptString("")).invoke(modeHelper);
            }
        } catch (NoSuchMethodException e) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.toString());
        } catch (IllegalAccessException e2) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e2.toString());
        } catch (InvocationTargetException e3) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e3.toString());
        }
        HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + bool);
        return bool;
    }

    /**
     * Reads a static field, hence the null receiver, after setAccessible removes the access check.
     * A missing class or field, or refused access, yields false after a warning is logged.
     */
    private static boolean readStaticFlag() {
        boolean bool = false;
        try {
            Field field = Class.forName(StringCrypto.decryptString("")).getDeclaredField(StringCrypto.decryptString(""));
            field.setAccessible(true);
            bool = field.getBoolean(null);
        } catch (ClassNotFoundException e) {
            HiAppLog.warn(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.toString());
        } catch (NoSuchFieldException e2) {
            HiAppLog.warn(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e2.toString());
        } catch (IllegalAccessException e3) {
            HiAppLog.warn(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e3.toString());
        }
        HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + bool);
        return bool;
    }
}
