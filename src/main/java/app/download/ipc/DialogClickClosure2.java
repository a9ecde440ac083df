package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogClickClosure2 extends AroundClosure{

    public DialogClickClosure2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots are read as listener, view, join point, matching the packing.
        DialogClickListener2.dispatchClick((DialogClickListener2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
