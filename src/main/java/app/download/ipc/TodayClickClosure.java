/*
 * Around closure whose run ignores its argument and casts the stored state to fragment, view and
 * join point. It calls TodayFrg.dispatchClick with them and returns null.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.TodayFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TodayClickClosure extends AroundClosure {
    public TodayClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state3 = this.state;
        TodayFrg.dispatchClick((TodayFrg) state3[0], (View) state3[1], (JoinPoint) state3[2]);
        return null;
    }
}
