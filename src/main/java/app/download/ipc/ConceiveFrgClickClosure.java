package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideConceiveFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConceiveFrgClickClosure extends AroundClosure{

    public ConceiveFrgClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Here state[0] is the fragment itself, not a listener, so the packing must be fragment,
        // view, join point.
        Object[] state = this.state;
        GuideConceiveFrg.selectOption((GuideConceiveFrg) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
