/*
 * AspectJ around-closure whose run casts its state to listener, view and join point and calls
 * UserHomeMenuClickListener.dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserHomeMenuClickClosure extends AroundClosure {

    public UserHomeMenuClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        UserHomeMenuClickListener.dispatchClick((UserHomeMenuClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
