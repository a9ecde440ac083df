/*
 * Around closure whose run reads its captured state as a BaseAlertDialog, the clicked View and the
 * JoinPoint, in that order, and passes them to BaseAlertDialog.dispatchClick, always returning
 * null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DatePickerClickTask extends AroundClosure {
    public DatePickerClickTask(Object[] vs) {
        super(vs);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        BaseAlertDialog.dispatchClick((BaseAlertDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
