/*
 * When the around advice proceeds, run ignores its arguments and calls
 * GuideCalendarClickListener2.invokeClick with the captured listener, view and join point.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuideCalendarClickInvoke2 extends AroundClosure {
    public GuideCalendarClickInvoke2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GuideCalendarClickListener2.invokeClick((GuideCalendarClickListener2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
