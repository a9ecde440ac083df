/*
 * When the around advice proceeds, run ignores its own arguments, casts state slots 0 to 2 back to
 * listener, view and join point, and calls BaseGuideClickListener0.invokeClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseGuideClickInvoke0 extends AroundClosure {
    public BaseGuideClickInvoke0(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseGuideClickListener0.invokeClick((BaseGuideClickListener0) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
