/*
 * Closure for WebShopClickListenerA: run ignores its args, unpacks listener, view and join point
 * from state, and calls that listener's dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebShopClickTaskA extends AroundClosure {
    public WebShopClickTaskA(Object[] state) {super(state);}

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WebShopClickListenerA.dispatchClick((WebShopClickListenerA) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
