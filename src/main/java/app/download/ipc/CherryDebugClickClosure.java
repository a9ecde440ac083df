package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.CherryDebugActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CherryDebugClickClosure extends AroundClosure {
    public CherryDebugClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CherryDebugActivity.dispatchClick((CherryDebugActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
