/*
 * When the around advice proceeds, run discards its arguments and calls
 * CommunitySingleClickListener8.invokeClick with the captured listener, view and join point.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunitySingleClickInvoke8 extends AroundClosure {
    public CommunitySingleClickInvoke8(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommunitySingleClickListener8.invokeClick((CommunitySingleClickListener8) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
