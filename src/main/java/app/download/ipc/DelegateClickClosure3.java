package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DelegateClickClosure3 extends AroundClosure{

    public DelegateClickClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots are read in the order the listener packed them: listener, view, join point.
        DelegateClickListener3.dispatchClick((DelegateClickListener3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
