/*
 * Keeps the listener, view and join point built in GuideModeClickListener.onClick, and run
 * forwards them to that listener's dispatchClick. It ignores its own arguments and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuideModeClickClosure extends AroundClosure {
    public GuideModeClickClosure(Object[] obj) {
        super(obj);
    }

    @Override
    public Object run(Object[] args) {
        GuideModeClickListener.dispatchClick((GuideModeClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
