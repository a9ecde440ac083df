/*
 * Closure holding the state from TopicsBaseImgDeleteClickListener.onClick. run recovers the
 * listener, view and join point and calls the listener's $onClick$advice, which calls the holder's
 * onLikeClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicsBaseImgDeleteClickInvoker extends AroundClosure {
    /**
     * @param state - {TopicsBaseImgDeleteClickListener anchor$aspect, View view, JoinPoint JoinPoint}
     */
    public TopicsBaseImgDeleteClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must be a TopicsBaseImgDeleteClickListener or the cast throws.
        TopicsBaseImgDeleteClickListener anchor$aspect = (TopicsBaseImgDeleteClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        TopicsBaseImgDeleteClickListener.$onClick$advice(anchor$aspect, view, JoinPoint);
        return null;
    }
}
