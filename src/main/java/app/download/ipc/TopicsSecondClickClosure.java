/*
 * Around closure whose run ignores its argument and casts the stored state to listener, view and
 * join point. It passes them to TopicsSecondClickListener.dispatchClick and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicsSecondClickClosure extends AroundClosure {

    public TopicsSecondClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state3 = this.state;
        TopicsSecondClickListener.dispatchClick((TopicsSecondClickListener) state3[0], (View) state3[1], (JoinPoint) state3[2]);
        return null;
    }
}
