package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CalendarClickClosure extends AroundClosure{

    public CalendarClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slots are read as listener, view, join point, matching the packing.
        Object[] state = this.state;
        CalendarClickListener.dispatchClick((CalendarClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
