package app.download.ipc;

import android.widget.CompoundButton;

/**
 * Runs the body of TestActCheckListener.dispatchChecked for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class TestActCheckTask extends ClosureBase {
    public TestActCheckTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TestActCheckListener.dispatchChecked((TestActCheckListener) state[0], (CompoundButton) state[1], ((Boolean) state[2]).booleanValue(), (JoinPoint) state[3]);
        return null;
    }
}
