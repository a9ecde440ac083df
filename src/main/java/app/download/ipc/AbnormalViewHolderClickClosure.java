/*
 * Carries a click's listener, view and join point through ClickAspect's around advice; when the
 * advice proceeds, run unpacks them and calls AbnormalViewHolderClickListener.invokeOnClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AbnormalViewHolderClickClosure extends AroundClosure {
    public AbnormalViewHolderClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array is the one given to the constructor, ordered listener, view, join point;
        // any other order would fail these casts.
        Object[] state = this.state;
        AbnormalViewHolderClickListener.invokeOnClick((AbnormalViewHolderClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
