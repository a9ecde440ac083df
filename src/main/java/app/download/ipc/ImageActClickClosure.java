/*
 * Around-closure for ImageActClickListener: run casts state slots 0, 1 and 2 back to listener,
 * view and join point, calls dispatchClick and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for ImageActClickListener.onClick()
 */
public class ImageActClickClosure extends AroundClosure {
    public ImageActClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ImageActClickListener.dispatchClick((ImageActClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
