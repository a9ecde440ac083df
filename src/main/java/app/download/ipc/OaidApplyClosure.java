/*
 * Around-closure passed to SPApplyPointCut by OaidResultCallback.onResult. When run, it unpacks
 * callback, editor and join point in that order and calls applyEditor, which calls editor.apply().
 */
package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OaidApplyClosure extends AroundClosure {

    public OaidApplyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] temp) {

        Object[] state = this.state;
        OaidResultCallback.applyEditor((OaidResultCallback) state[0], (SharedPreferences.Editor) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
