/*
 * AspectJ around-closure for the birthday dialog's click: run unpacks the listener, view and join
 * point from state, in the order BirthdayClickListener.onClick stores them, and calls handleClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BirthdayClickInvoker extends AroundClosure
{
    public BirthdayClickInvoker(final Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(final Object[] args)
    {
        final Object[] state = this.state;
        BirthdayClickListener.handleClick((BirthdayClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
