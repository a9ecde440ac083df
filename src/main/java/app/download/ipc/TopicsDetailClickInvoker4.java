/*
 * Closure ClickTrackAspect runs to finish a click on TopicsDetailClickListener4, by way of that
 * listener's static handleClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicsDetailClickInvoker4 extends AroundClosure {

    public TopicsDetailClickInvoker4(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] _state = this.state;
        // The cast order of listener, view and join point follows the array built in onClick; run
        // ignores args.
        TopicsDetailClickListener4.handleClick((TopicsDetailClickListener4) _state[0], (View)
                _state[1], (JoinPoint) _state[2]);
        return null;
    }
}
