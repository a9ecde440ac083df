/*
 * AspectJ around-closure whose run takes the listener, clicked view and join point from its state
 * array and passes them to CategoryAltClickListener.dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CategoryAltClickClosure extends AroundClosure {

    public CategoryAltClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        CategoryAltClickListener.dispatchClick((CategoryAltClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
