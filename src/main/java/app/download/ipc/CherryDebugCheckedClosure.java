package app.download.ipc;

import android.widget.CompoundButton;

public class CherryDebugCheckedClosure extends ClosureBase {
    public CherryDebugCheckedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CherryDebugCheckedListener.dispatchChecked((CherryDebugCheckedListener) state[0], (CompoundButton) state[1], BooleanBoxer.unboxBoolean(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
