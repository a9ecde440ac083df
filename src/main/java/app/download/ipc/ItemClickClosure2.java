/*
 * Around closure whose run ignores its argument and casts stored state slots 0, 1 and 2 for
 * PagerPrevClickListener.dispatchClick. It returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure2 extends AroundClosure {

    public ItemClickClosure2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state3 = this.state;
        PagerPrevClickListener.dispatchClick((PagerPrevClickListener) state3[0], (View) state3[1], (JoinPoint) state3[2]);
        return null;
    }
}
