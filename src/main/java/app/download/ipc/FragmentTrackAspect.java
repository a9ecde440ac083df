/*
 * Defines an AspectJ aspect whose single instance is built in a static initializer. Its pointcut
 * methods match lifecycle and visibility methods of support Fragment subclasses that carry the
 * TrackFragment annotation. Each one forwards the target fragment to the fragment tracker from
 * LaunchManager. Events are dropped while LaunchManager is not initialized or when the join
 * point's target is not a Fragment.
 */
package app.download.ipc;

import android.support.v4.app.Fragment;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public final class FragmentTrackAspect {
    /**
     * Set once by the static initializer and stays null if that failed.
     */
    public static FragmentTrackAspect instance = null;
    /**
     * Holds the failure from the static initializer so getInstance can report it as the cause.
     */
    private static Throwable initError;

    static {
        try {
            init();
        } catch (Throwable throwable) {
            initError = throwable;
        }
    }

    /**
     * Throws NoAspectBoundException instead of returning null when the static initializer failed.
     */
    public static FragmentTrackAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.cloud.autotrack.tracer.aspect.FragmentAspect", initError);
        }
        return instance;
    }

    private static void init() {
        instance = new FragmentTrackAspect();
    }

    /**
     * Checks whether the aspect is created and associated with the program so far.
     *
     * @return whether the aspect is created and associated with the program so far
     */
    public static boolean isInitialized() {
        return instance != null;
    }

    //region: 触碰点（Joint Point）定义

    @Pointcut(value = "execution(* android.support.v4.app.Fragment.onResume()) && within(@com.cloud.annotation.TrackFragment *)")
    public final void onFragmentResume(JoinPoint joinPoint) {
        // The instanceof test also rejects a null target, so the cast below cannot fail.
        if (LaunchManager.isInitialized() && joinPoint.getTarget() instanceof Fragment) {
            LaunchManager.getInstance().getTracker().getFragmentTracker()
                    .onFragmentResume((Fragment) joinPoint.getTarget());
        }
    }

    @Pointcut(value = "execution(* android.support.v4.app.Fragment.onPause()) && within(@com.cloud.annotation.TrackFragment *)")
    public final void onFragmentPause(JoinPoint joinPoint) {
        if (LaunchManager.isInitialized() && joinPoint.getTarget() instanceof Fragment) {
            LaunchManager.getInstance().getTracker().getFragmentTracker()
                    .onFragmentPause((Fragment) joinPoint.getTarget());
        }
    }

    @Pointcut(value = "execution(* android.support.v4.app.Fragment.setUserVisibleHint(..)) && within(@com.cloud.annotation.TrackFragment *)")
    public final void onUserVisibleHint(JoinPoint joinPoint) {
        if (LaunchManager.isInitialized() && joinPoint.getTarget() instanceof Fragment) {
            // The first argument is the boolean passed to setUserVisibleHint; the cast unboxes it,
            // so a null argument would throw.
            Object isVisibleToUser = joinPoint.getArgs()[0];
            // For example, true counts as entering the fragment and false as stopping it.
            if ((Boolean) isVisibleToUser) {
                LaunchManager.getInstance().getTracker().getFragmentTracker()
                        .trackFragmentEnter((Fragment) joinPoint.getTarget());
            } else {
                LaunchManager.getInstance().getTracker().getFragmentTracker()
                        .onFragmentStop((Fragment) joinPoint.getTarget());
            }
        }
    }

    @Pointcut(value = "execution(* android.support.v4.app.Fragment.onHiddenChanged(..)) && within(@com.cloud.annotation.TrackFragment *)")
    public final void onHiddenChanged(JoinPoint joinPoint) {
        if (LaunchManager.isInitialized() && joinPoint.getTarget() instanceof Fragment) {
            // The flag is reversed compared with setUserVisibleHint: false means the fragment is
            // shown again.
            Object hidden = joinPoint.getArgs()[0];
            // For example, hidden false calls trackFragmentEnter, and hidden true calls
            // onFragmentStop.
            if (!(Boolean) hidden) {
                LaunchManager.getInstance().getTracker().getFragmentTracker()
                        .trackFragmentEnter((Fragment) joinPoint.getTarget());
            } else {
                LaunchManager.getInstance().getTracker().getFragmentTracker()
                        .onFragmentStop((Fragment) joinPoint.getTarget());
            }
        }
    }
    //endregion
}
