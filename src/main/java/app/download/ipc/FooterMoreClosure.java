/*
 * Closure for FooterSecondClickListener clicks: run ignores its arguments and passes the saved
 * listener, view and join point, in that order, to dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FooterMoreClosure extends AroundClosure {

    public FooterMoreClosure ( Object[] state ){
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FooterSecondClickListener.dispatchClick((FooterSecondClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
