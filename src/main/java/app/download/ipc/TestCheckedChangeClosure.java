/*
 * Replays a captured checked change. run casts four state slots: the listener, the CompoundButton,
 * a boxed Boolean unboxed with Conversions.booleanValue, and the JoinPoint. It passes them to
 * TestCheckedChangeListener.dispatchCheckedChanged.
 */
package app.download.ipc;

import android.widget.CompoundButton;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TestCheckedChangeClosure extends AroundClosure {
    public TestCheckedChangeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TestCheckedChangeListener.dispatchCheckedChanged((TestCheckedChangeListener)state[0], (CompoundButton)state[1], Conversions.booleanValue(state[2]), (JoinPoint)state[3]);
        return null;
    }
}
