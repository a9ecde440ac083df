/*
 * AspectJ around-closure whose run casts its three state slots and forwards them to
 * CategoryItemClickListener.dispatchClick, returning null for the void handler.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CategoryItemClickClosure extends AroundClosure {

    public CategoryItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        CategoryItemClickListener.dispatchClick((CategoryItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
