/*
 * Around closure whose run ignores its argument and casts stored state slots 0, 1 and 2 to
 * listener, view and join point. It calls TopicsGuideThirdClickListener.dispatchClick and returns
 * null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicsGuideThirdClickClosure extends AroundClosure {

    public TopicsGuideThirdClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state3 = this.state;
        TopicsGuideThirdClickListener.dispatchClick((TopicsGuideThirdClickListener) state3[0], (View) state3[1], (JoinPoint) state3[2]);
        return null;
    }
}
