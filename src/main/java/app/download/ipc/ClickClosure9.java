/*
 * Holds the listener, clicked view and join point passed to the click aspect; when the advice
 * proceeds, run unpacks them and calls CourseClickListener.invokeClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure9 extends AroundClosure {

    public ClickClosure9(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] data = this.state;
        CourseClickListener.invokeClick((CourseClickListener) data[0], (View) data[1], (JoinPoint) data[2]);
        return null;
    }
}
