/*
 * Holds the listener, clicked view and join point passed to the click aspect; when the advice
 * proceeds, run unpacks them and calls MeMyEpisodeClickListener.invokeOnClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure1 extends AroundClosure {

    public ClickClosure1(Object[] d) {
        super(d);
    }

    @Override
    public Object run(Object[] args) {
        Object[] d = this.state;
        MeMyEpisodeClickListener.invokeOnClick((MeMyEpisodeClickListener) d[0], (View) d[1], (JoinPoint) d[2]);
        return null;
    }
}
