package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhotoCheckClickClosure extends AroundClosure {
    public PhotoCheckClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PhotoCheckClickListener.dispatchClick((PhotoCheckClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
