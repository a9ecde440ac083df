/*
 * For CommunitySingleClickListener4: when the advice proceeds, run ignores its arguments and calls
 * that listener's invokeClick with the captured listener, view and join point.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickInvokeCallbackImp extends AroundClosure {
    public ClickInvokeCallbackImp(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommunitySingleClickListener4.invokeClick((CommunitySingleClickListener4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
