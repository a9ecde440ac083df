/*
 * Replays a captured click: run ignores its args, casts state slots 0 to 2 to listener, View and
 * JoinPoint, then calls WebShopClickListenerB.dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebShopClickClosureB extends AroundClosure {
    public WebShopClickClosureB(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WebShopClickListenerB.dispatchClick((WebShopClickListenerB)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
