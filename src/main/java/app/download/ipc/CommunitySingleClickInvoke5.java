/*
 * When the around advice proceeds, run discards its arguments and calls
 * CommunitySingleClickListener5.invokeClick with the captured listener, view and join point.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunitySingleClickInvoke5 extends AroundClosure {
    public CommunitySingleClickInvoke5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommunitySingleClickListener5.invokeClick((CommunitySingleClickListener5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
