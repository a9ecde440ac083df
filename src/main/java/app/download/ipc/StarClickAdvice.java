package app.download.ipc;

import android.view.View;
import app.ads.PermissionGuideActivity$1;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of PermissionGuideActivity$1.onClickBody for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class StarClickAdvice extends AroundClosure {
    public StarClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PermissionGuideActivity$1.onClickBody((PermissionGuideActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
