/*
 * AspectJ around-closure whose run expects state to hold a DayCountClickListener, a View and a
 * JoinPoint at indexes 0 to 2 and passes them to handleClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DayCountClickInvoker extends AroundClosure
{
    public DayCountClickInvoker(final Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(final Object[] args)
    {
        final Object[] state = this.state;
        DayCountClickListener.handleClick((DayCountClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
