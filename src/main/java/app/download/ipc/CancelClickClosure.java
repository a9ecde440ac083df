package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickClosure extends AroundClosure {
    public CancelClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] strings) {
        Object[] ajc$state = this.state;
        CancelClickListener.dispatchClick((CancelClickListener) ajc$state[0], (View) ajc$state[1], (JoinPoint) ajc$state[2]);
        return null;
    }
}
