package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CherryDebugButtonClosure extends AroundClosure {
    public CherryDebugButtonClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CherryDebugButtonListener.dispatchClick((CherryDebugButtonListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
