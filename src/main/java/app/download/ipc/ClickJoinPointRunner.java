/*
 * AspectJ around-advice closure whose run step passes the state captured at construction to
 * OverlayClickListener.handleClick and then returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickJoinPointRunner extends AroundClosure {
    public ClickJoinPointRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Reads the array given to the constructor, not the run argument. Slots must hold the
        // listener, the view and the join point in that order, or the casts throw.
        Object[] args = this.state;
        OverlayClickListener.handleClick((OverlayClickListener) args[0], (View) args[1],
                (JoinPoint) args[2]);
        return null;
    }
}
