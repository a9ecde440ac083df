package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CycleImageClickClosure extends AroundClosure{

    public CycleImageClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slots are read in the order the listener packed them: listener, view, join point.
        Object[] state = this.state;
        CycleImageClickListener.dispatchClick((CycleImageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
