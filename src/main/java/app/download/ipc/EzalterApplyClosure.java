/*
 * Around-closure that EzalterSettings.putLong hands to SPApplyPointCut. When run, it unpacks
 * settings, editor and join point in that array order and calls applyLong, which calls
 * editor.apply().
 */
package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EzalterApplyClosure extends AroundClosure {

    public EzalterApplyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] temp) {

        Object[] state = this.state;
        EzalterSettings.applyLong((EzalterSettings) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
