package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlertDialogClickAction extends AroundClosure {
    public AlertDialogClickAction(Object[] freeVars) {
        super(freeVars);
    }

    @Override
    public Object run(Object[] args) {
        Object[] obj = this.state;
        BaseAlertDialog2.dispatchClick((BaseAlertDialog2) obj[0], (View) obj[1], (JoinPoint) obj[2]);
        return null;
    }
}
