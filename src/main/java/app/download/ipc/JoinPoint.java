package app.download.ipc;

/**
 * The join point that the woven listeners hand to their aspects: the call that was
 * intercepted (this, target, arguments) together with the closure that runs the original body.
 * {@link #proceed()} runs that body. The other names of the join point are its super types, so a
 * JoinPoint goes wherever one of them is asked for.
 */
public interface JoinPoint extends AspectJoinPoint, ClickJoinPoint, TrackedJoinPoint, JoinPointInfo, JoinPointData,
        InterceptionPoint, InterceptPoint {
}
