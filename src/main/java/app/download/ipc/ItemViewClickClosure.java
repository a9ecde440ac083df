package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemViewClickClosure extends AroundClosure {
    public ItemViewClickClosure(Object[] freeVars) {
        super(freeVars);
    }

    @Override
    public Object run(Object[] args) {
        Object[] obj = this.state;
        BaseRecyclerClickListener.dispatchClick((BaseRecyclerClickListener) obj[0], (View) obj[1], (JoinPoint) obj[2]);
        return null;
    }
}
