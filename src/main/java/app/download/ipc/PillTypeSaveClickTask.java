/*
 * Closure paired with PillTypeOption1ClickListener: run reads listener, view and join point from
 * state and calls that listener's dispatchClick, which reaches onOption1Click.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PillTypeSaveClickTask extends AroundClosure {
    public PillTypeSaveClickTask(Object[] state) {super(state);}

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PillTypeOption1ClickListener.dispatchClick((PillTypeOption1ClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
