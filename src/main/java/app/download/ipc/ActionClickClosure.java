package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActionClickClosure extends AroundClosure {
    public ActionClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ActionClickListener.dispatchClick((ActionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
