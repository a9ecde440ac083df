package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogClickClosure extends AroundClosure{

    public DialogClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots are read as listener, view, join point, matching the packing.
        DialogClickListener.dispatchClick((DialogClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
