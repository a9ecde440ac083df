/*
 * An AspectJ around closure that takes a listener, a view and a join point from its state array
 * and passes them, in that order, to TopicsBaseImgClickListener.$onClick$advice. It ignores run's
 * arguments and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditClickClosure extends AroundClosure {

    public EditClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] pArgs) {
        Object[] state = this.state;
        TopicsBaseImgClickListener.$onClick$advice((TopicsBaseImgClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]
        );
        return null;
    }
}
