package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ListItemClickClosure extends AroundClosure {
    public ListItemClickClosure(Object[] freeVars) {
        super(freeVars);
    }

    @Override
    public Object run(Object[] args) {
        Object[] obj = this.state;
        BaseListClickListener.dispatchClick((BaseListClickListener) obj[0], (View) obj[1], (JoinPoint) obj[2]);
        return null;
    }
}
