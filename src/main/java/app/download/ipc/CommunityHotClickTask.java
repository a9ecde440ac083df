package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunityHotClickTask extends AroundClosure {
    public CommunityHotClickTask(Object[] state) {super(state);}

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // This calls performClick, not dispatchClick. Slots 0 to 2 hold the listener, view and
        // join point.
        CommunityHotClickListener.performClick((CommunityHotClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
