/*
 * Around-closure replaying a click: run casts state slots 0, 1 and 2 to ImageActUrlClickListener,
 * View and JoinPoint, then calls ImageActUrlClickListener.invokeOnClick and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for ImageActUrlClickListener.onClick()
 */
public class ClickClosureC extends AroundClosure {
    public ClickClosureC(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ImageActUrlClickListener.invokeOnClick((ImageActUrlClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
