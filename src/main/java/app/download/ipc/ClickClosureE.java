/*
 * Closure passed to the click aspect for DetailItemClickListener; when the advice proceeds, run
 * casts its stored listener, view and join point and calls invokeClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosureE extends AroundClosure {
    public ClickClosureE(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DetailItemClickListener.invokeClick((DetailItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
