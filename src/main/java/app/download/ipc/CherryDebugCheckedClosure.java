package app.download.ipc;

import android.widget.CompoundButton;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CherryDebugCheckedClosure extends AroundClosure {
    public CherryDebugCheckedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CherryDebugCheckedListener.dispatchChecked((CherryDebugCheckedListener) state[0], (CompoundButton) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
