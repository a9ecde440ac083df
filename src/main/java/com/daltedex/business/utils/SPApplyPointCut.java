/*
 * Intercepts every woven call to SharedPreferences.Editor.apply() and decides whether the real
 * apply runs. Each call first logs its join point details. The real apply then runs only if
 * HiddenApiHelper reports it is unsupported, or if it rejects the editor as a target class.
 * Otherwise the editor is handed to HiddenApiHelper.track() and the original apply is skipped.
 */
package com.daltedex.business.utils;

import org.aspectj.lang.annotation.Aspect;
import app.download.ipc.AppContext;
import org.aspectj.lang.annotation.Around;
import app.download.ipc.HiddenApiHelper;
import org.aspectj.lang.ProceedingJoinPoint;
import app.download.ipc.StringCrypto;

@Aspect
public class SPApplyPointCut {

    private static final String TAG = "SPApplyPointCut";
    /**
     * Eagerly created single aspect instance, returned by aspectOf() as the AspectJ runtime
     * expects for a singleton aspect.
     */
    private static final SPApplyPointCut instance = new SPApplyPointCut();

    public static SPApplyPointCut aspectOf() {
        return instance;
    }

    public static boolean hasAspect() {
        return true;
    }

    /**
     * Accessor that lets code woven into other classes read the private TAG constant.
     */
    public static String ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG() {
        return TAG;
    }

    /**
     * Intercepts SharedPreferences.Editor.apply(): the join point is cancelled when the helper
     * is unsupported or the target is not handled, otherwise the target is passed to the helper.
     */
    @Around("call(public void android.content.SharedPreferences.Editor.apply())")
    public Object noWaitAnr (ProceedingJoinPoint joinPoint) throws Throwable {
        // Logging happens before any branch, so every intercepted apply() call is recorded,
        // including the calls that later skip the real apply.
        AppContext.info(TAG , StringCrypto.decode("") + joinPoint.getSignature().toString() + StringCrypto.decode("")
                + joinPoint.getSignature().getName() + StringCrypto.decode("") + joinPoint.getSignature().getDeclaringType() + StringCrypto.decode("") + joinPoint.getSignature().getModifiers() + StringCrypto.decode("") + joinPoint.getTarget() + StringCrypto.decode("") + joinPoint.getTarget().getClass().getName() + StringCrypto.decode("") + joinPoint.getTarget().getClass().getSimpleName() + StringCrypto.decode("") + joinPoint.getTarget().getClass().getPackage() +StringCrypto.decode("") + joinPoint.getTarget() +StringCrypto.decode("") + joinPoint.getKind() + StringCrypto.decode("") + joinPoint.getSourceLocation());

        if (!HiddenApiHelper.getInstance().isSupported()) {
            joinPoint.proceed();
            AppContext.debug(TAG, joinPoint.getKind() + StringCrypto.decode(""));
            return null;
        }
        // The target is the Editor instance on which apply() was called, not an argument of the
        // call.
        Object arg = joinPoint.getTarget();
        if (!HiddenApiHelper.getInstance().isTargetClass(arg)) {
            joinPoint.proceed();
            AppContext.debug(TAG, joinPoint.getKind() + StringCrypto.decode(""));
            return null;
        }
        // On this path proceed() is never called, so the editor's own apply() does not run. The
        // null return is acceptable because the advised method is void.
        HiddenApiHelper.getInstance().track(arg);
        return null;
    }
}
