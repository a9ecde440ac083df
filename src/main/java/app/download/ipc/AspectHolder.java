/*
 * AspectJ aspect that wraps execution of one boolean method and returns false whenever that method
 * throws. The static initializer creates the single instance that getInstance and isBound report.
 * If creating it fails, the error is kept and attached to the NoAspectBoundException that
 * getInstance throws.
 */
package app.download.ipc;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class AspectHolder {

    public static AspectHolder instance = null;
    private static Throwable initError = null;

    static {
        try {
            init();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public static AspectHolder getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.daltedex.lamech.aspect.AspectAround", initError);
        }
        return instance;
    }

    private static void init() {
        instance = new AspectHolder();
    }

    public static boolean isBound() {
        return instance != null;
    }


    // Runs the intercepted call; any failure yields false.
    @Around(value = "execution(boolean com.vivo.push.util.u.a(..))")
    public boolean aroundBooleanCall(ProceedingJoinPoint joinPoint) {
        try {
            // A null return would make this unboxing throw NullPointerException, which the catch
            // also turns into false.
            return ((Boolean) joinPoint.proceed()).booleanValue();
        } catch (Throwable t) {
            return false;
        }
    }

}
