/*
 * Closure for one ProfileEditClickListener click; run forwards the stored listener, View and
 * JoinPoint to invokeClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProfileEditClickTask extends AroundClosure {

    public ProfileEditClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Reads the constructor's array; run's own argument is ignored.
        Object[] state1 = this.state;
        ProfileEditClickListener.invokeClick((ProfileEditClickListener) state1[0], (View) state1[1], (JoinPoint) state1[2]);
        return null;
    }
}
