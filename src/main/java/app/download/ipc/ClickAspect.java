package app.download.ipc;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * The click aspect the woven click listeners go through, under the name some of them use: the
 * click is tracked by {@link ClickTrackAspect}, which proceeds to the listener's original body
 * (the closure linked to the join point).
 */
@Aspect
public class ClickAspect {
    private static Throwable initError;
    private static ClickAspect instance;

    static {
        try {
            instance = new ClickAspect();
        } catch (Throwable throwable) {
            initError = throwable;
        }
    }

    public static ClickAspect aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("app.download.ipc.ClickAspect", initError);
        }
        return instance;
    }

    public static boolean hasAspect() {
        return instance != null;
    }

    @Pointcut(value = "execution(* android.view.View.OnClickListener.onClick(..))")
    public void aroundClick(ProceedingJoinPoint joinPoint) {
        ClickTrackAspect.aspectOf().onClick(joinPoint);
    }

    public void aroundOnClick(ProceedingJoinPoint joinPoint) {
        aroundClick(joinPoint);
    }
}
