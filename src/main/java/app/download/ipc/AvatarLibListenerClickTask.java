package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AvatarLibListenerClickTask extends AroundClosure {
    public AvatarLibListenerClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] argv) {
        AvatarLibClickListener.dispatchClick((AvatarLibClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
