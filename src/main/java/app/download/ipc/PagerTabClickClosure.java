/*
 * AroundClosure whose state array carries the listener, the View and the JoinPoint at indexes 0, 1
 * and 2. When run is called, it casts them back and forwards them to
 * PagerTabClickListener.dispatchClick, returning null.
 */
package app.download.ipc;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PagerTabClickClosure extends AroundClosure {

    public PagerTabClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object target = this.state[0];
        android.view.View arg1 = (android.view.View) this.state[1];
        JoinPoint join;
        join = (JoinPoint) this.state[2];
        PagerTabClickListener.dispatchClick((PagerTabClickListener) target, arg1, join);
        return null;
    }
}
