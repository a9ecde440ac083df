package app.download.ipc;

import android.content.SharedPreferences;
import app.ads.PreferenceProvider;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of PreferenceProvider.applyEditor for the preferences aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class ApplyPrefsTask extends AroundClosure {
    public ApplyPrefsTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PreferenceProvider.applyEditor((PreferenceProvider) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
