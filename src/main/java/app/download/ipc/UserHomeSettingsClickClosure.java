/*
 * AspectJ around-closure whose run casts its three state slots and calls
 * UserHomeSettingsClickListener.dispatchClick with them, returning null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserHomeSettingsClickClosure extends AroundClosure {

    public UserHomeSettingsClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        UserHomeSettingsClickListener.dispatchClick((UserHomeSettingsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
