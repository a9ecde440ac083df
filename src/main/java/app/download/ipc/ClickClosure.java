package app.download.ipc;

import android.view.View;
import com.alrevo.privacy.UgcPrivacyActivity$2;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of UgcPrivacyActivity$2.dismissDialog for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class ClickClosure extends AroundClosure {
    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UgcPrivacyActivity$2.dismissDialog((UgcPrivacyActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
