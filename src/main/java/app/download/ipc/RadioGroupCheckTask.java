/*
 * AspectJ around closure. run ignores its argument and unpacks state as listener, radio group,
 * boxed int and join point. It calls ExpTestRadioListener.dispatchCheckedChanged with them and
 * returns null.
 */
package app.download.ipc;

import android.widget.RadioGroup;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RadioGroupCheckTask extends AroundClosure {
    public RadioGroupCheckTask(Object[] parameterArray) {
        super(parameterArray);
    }

    @Override
    public Object run(Object[] objArr) {
        ExpTestRadioListener.dispatchCheckedChanged((ExpTestRadioListener) state[0]
            , (RadioGroup) state[1]
            , Conversions.intValue(state[2])
            , (JoinPoint) state[3]);
        return null;
    }
}
