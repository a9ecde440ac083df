package app.download.ipc;

import android.widget.CompoundButton;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Checked-change closure with four slots: listener, CompoundButton, boxed boolean, JoinPoint.
 */
public class TestActCheckTask extends AroundClosure {
    public TestActCheckTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Index 2 holds a boxed Boolean and is unboxed here; index 3 is the join point.
        TestActCheckListener.dispatchChecked((TestActCheckListener)state[0], (CompoundButton)state[1], Conversions.booleanValue(state[2]), (JoinPoint)state[3]);
        return null;
    }
}
