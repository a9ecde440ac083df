package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EzalterStringApplyClosure extends AroundClosure {

    public EzalterStringApplyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] temp) {

        Object[] state = this.state;
        EzalterSettings.applyString((EzalterSettings) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
