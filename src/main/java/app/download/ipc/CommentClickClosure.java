/*
 * An AspectJ around closure that takes a listener, a view and a join point from its three state
 * slots and passes them to TopicsDetailItemClickListener.$onClick$advice. It ignores run's
 * arguments and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentClickClosure extends AroundClosure {

    public CommentClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] pArgs) {
        Object[] state = this.state;
        TopicsDetailItemClickListener.$onClick$advice((TopicsDetailItemClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]
        );
        return null;
    }
}
