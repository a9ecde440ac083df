package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Aspect closure for the WhiteCommentItemVhClick0 click body.
 */
public class SettingClickInvoker extends AroundClosure {
    public SettingClickInvoker(Object[] args) {
        super(args);
    }

    // Called when the click aspect proceeds; forwards to the listener's click body.
    @Override
    public Object run(Object[] args) {
        // Slot order is fixed: 0 is the listener, 1 the clicked view, 2 the join point.
        Object[] state = this.state;
        WhiteCommentItemVhClick0.invokeClick((WhiteCommentItemVhClick0) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
