/*
 * Routes SharedPreferences.Editor.apply through AspectJ around-advice. applyEditor builds a join
 * point for the call and wraps it with the editor in a SharedPreferencesApplyClosure. It hands
 * that closure to the SPApplyPointCut advice, which decides how applyEditorBody, the real apply,
 * is invoked. The static initializer sets up the join point before any call.
 */
package com.ta.utdid2.device3;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

import com.daltedex.business.utils.SPApplyPointCut;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings("unused")
public class SharedPreferencesHelper {

    /**
     * Describes the apply call site. initJoinPoints sets it once, when the class loads.
     */
    private static JoinPoint.StaticPart applyJoinPoint = null;

    static {
        SharedPreferencesHelper.initJoinPoints();
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void applyEditor(SharedPreferences.Editor editor) {
        try {
            if (editor != null) {
                JoinPoint joinPoint = Factory.makeJP(SharedPreferencesHelper.applyJoinPoint, null, editor);
                SPApplyPointCut.aspectOf().noWaitAnr(new SharedPreferencesApplyClosure(new Object[]{editor, joinPoint}).linkClosureAndJoinPoint(16));
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, reaches the caller unchanged, because rethrow throws
            // it before its declared return type matters.
            throw SharedPreferencesHelper.rethrow(thrown);
        }
    }

    static final void applyEditorBody(SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    private static void initJoinPoints() {
        Factory spHelperFactory = new Factory("SharedPreferenceHelper.java",
                SharedPreferencesHelper.class);
        SharedPreferencesHelper.applyJoinPoint = spHelperFactory.makeSJP("method-call",
                spHelperFactory.makeMethodSig("401", "apply",
                        "android.content.SharedPreferences$Editor", "", "",
                        "", "void"), 17);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
