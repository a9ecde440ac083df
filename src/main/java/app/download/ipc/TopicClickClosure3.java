/*
 * Unpacks the listener, clicked view and join point stored by PositionClickListener.onClick and
 * passes them to PositionClickListener.dispatchClick when the click aspect runs it.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicClickClosure3 extends AroundClosure {
    public TopicClickClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        PositionClickListener.dispatchClick((PositionClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
