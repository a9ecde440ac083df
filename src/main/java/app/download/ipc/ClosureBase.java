package app.download.ipc;

/**
 * The closure that a woven call site builds around the original body of an advised method.
 * The state array holds what the body needs, the join point last; {@link #run(Object[])} runs
 * the body, and {@link #linkClosureAndJoinPoint(int)} ties the closure to that join point so
 * that the aspect's {@code proceed()} comes back here.
 */
public abstract class ClosureBase {
    protected Object[] state;
    protected int bitflags = 0x100000;

    public ClosureBase() {
    }

    public ClosureBase(Object[] state) {
        this.state = state;
    }

    public int getFlags() {
        return bitflags;
    }

    public Object[] getState() {
        return state;
    }

    public abstract Object run(Object[] args);

    /**
     * Links this closure to the join point held in the state array (last, as the woven code puts it) and gives back that join
     * point, ready for the aspect.
     */
    @SuppressWarnings("unchecked")
    public <T extends JoinPoint> T linkClosureAndJoinPoint(int flags) {
        JoinPointFactory.Point joinPoint = null;
        for (int i = state.length - 1; i >= 0 && joinPoint == null; i--) {
            if (state[i] instanceof JoinPointFactory.Point) {
                joinPoint = (JoinPointFactory.Point) state[i];
            }
        }
        if (joinPoint == null) {
            joinPoint = new JoinPointFactory.Point(null, null, null, new Object[0]);
        }
        joinPoint.link(this);
        bitflags = flags;
        return (T) joinPoint;
    }

    public <T extends JoinPoint> T linkClosureAndJoinPoint() {
        return linkClosureAndJoinPoint(bitflags);
    }
}
