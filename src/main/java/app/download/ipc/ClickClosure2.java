/*
 * Holds the listener, clicked view and join point passed to the click aspect; when the advice
 * proceeds, run unpacks them and calls MixVideoClickListener.invokeOnClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure2 extends AroundClosure {

    public ClickClosure2(Object[] d) {
        super(d);
    }

    @Override
    public Object run(Object[] args) {
        Object[] d = this.state;
        MixVideoClickListener.invokeOnClick((MixVideoClickListener) d[0], (View) d[1], (JoinPoint) d[2]);
        return null;
    }
}
