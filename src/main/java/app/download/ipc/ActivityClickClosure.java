package app.download.ipc;

import android.view.View;

import com.drarivel.gbmx_community.ui.base.BaseActivity$1;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityClickClosure extends AroundClosure {
    public ActivityClickClosure(Object[] freeVars) {
        super(freeVars);
    }

    @Override
    public Object run(Object[] args) {
        Object[] obj = this.state;
        BaseActivity$1.dispatchClick((BaseActivity$1) obj[0], (View) obj[1], (JoinPoint) obj[2]);
        return null;
    }
}
