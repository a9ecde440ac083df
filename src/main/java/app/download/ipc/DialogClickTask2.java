/*
 * AspectJ around closure. run ignores its argument and unpacks the state array given at
 * construction as listener, dialog, boxed int and join point. It passes them to
 * ExpTestDialogListener.dispatchClick and returns null.
 */
package app.download.ipc;

import android.content.DialogInterface;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogClickTask2 extends AroundClosure {
    public DialogClickTask2(Object[] parameterArray) {
        super(parameterArray);
    }

    @Override
    public Object run(Object[] objArr) {
        ExpTestDialogListener.dispatchClick((ExpTestDialogListener) state[0]
            , (DialogInterface) state[1]
            , Conversions.intValue(state[2])
            , (JoinPoint) state[3]);
        return null;
    }
}
