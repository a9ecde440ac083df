/*
 * AspectJ around-closure that passes its state, cast as listener, View and JoinPoint in that
 * order, to ConceiveBackClickListener.dispatchClick and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuideClickClosure2 extends AroundClosure {

    public GuideClickClosure2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ConceiveBackClickListener.dispatchClick((ConceiveBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
