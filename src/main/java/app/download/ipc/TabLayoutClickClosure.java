/*
 * Carries a CommonTabLayout$1 instance, the clicked view and a join point so that run can pass
 * them to CommonTabLayout$1.dispatchClick. run ignores its own arguments and returns null.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.widget.CommonTabLayout$1;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TabLayoutClickClosure extends AroundClosure{
    public TabLayoutClickClosure(Object[] obj) {
        super(obj);
    }

    @Override
    public Object run(Object[] args) {
        // A state array in any other order makes these casts fail.
        CommonTabLayout$1.dispatchClick((CommonTabLayout$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
