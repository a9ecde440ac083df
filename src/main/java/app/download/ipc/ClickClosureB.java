/*
 * Around-closure whose run ignores its argument and unpacks state slots 0 to 2 as listener, view
 * and join point for ImageActClickListener2.invokeOnClick, returning null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for ImageActClickListener2.onClick()
 */
public class ClickClosureB extends AroundClosure {
    public ClickClosureB(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ImageActClickListener2.invokeOnClick((ImageActClickListener2) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
