/*
 * Runs PrefsWriter.applySettings as an AspectJ around-closure, taking its writer, editor and join
 * point from state positions 0, 1 and 2.
 */
package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApplySettingsTask extends AroundClosure {
    public ApplySettingsTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrefsWriter.applySettings((PrefsWriter) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
