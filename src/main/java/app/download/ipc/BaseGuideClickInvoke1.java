/*
 * The closure for BaseGuideClickListener1: run discards the arguments passed to it, uses the
 * captured listener, view and join point, and returns null for the void click.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseGuideClickInvoke1 extends AroundClosure {
    public BaseGuideClickInvoke1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseGuideClickListener1.invokeClick((BaseGuideClickListener1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
