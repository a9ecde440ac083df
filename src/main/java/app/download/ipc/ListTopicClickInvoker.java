/*
 * Closure that unpacks a TopicTitleClickListener, a view and a join point from its state and
 * passes them to TopicTitleClickListener.dispatchClick, returning null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ListTopicClickInvoker extends AroundClosure {
    /**
     * @param state - {TopicTitleClickListener anchor$aspect, View view, JoinPoint JoinPoint}
     */
    public ListTopicClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must hold a TopicTitleClickListener or this cast throws.
        TopicTitleClickListener anchor$aspect = (TopicTitleClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        TopicTitleClickListener.dispatchClick(anchor$aspect, view, JoinPoint);
        return null;
    }
}
