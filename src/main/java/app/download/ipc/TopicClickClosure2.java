/*
 * AspectJ around-closure that forwards its listener, View and JoinPoint state slots to
 * ConceiveClickListener.dispatchClick and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicClickClosure2 extends AroundClosure {

    public TopicClickClosure2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ConceiveClickListener.dispatchClick((ConceiveClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
