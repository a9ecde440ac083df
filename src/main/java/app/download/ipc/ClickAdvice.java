package app.download.ipc;

import android.view.View;
import app.ads.PrivacySettingsActivity$1;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of PrivacySettingsActivity$1.onClickBody for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class ClickAdvice extends AroundClosure {
    public ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrivacySettingsActivity$1.onClickBody((PrivacySettingsActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
