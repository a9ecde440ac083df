package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConceiveSkipClickClosure extends AroundClosure{

    public ConceiveSkipClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slots are read in the order the listener packed them: listener, view, join point.
        Object[] state = this.state;
        ConceiveSkipClickListener.dispatchClick((ConceiveSkipClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
