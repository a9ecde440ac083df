/*
 * Replays a captured click for SettingAct$1: run ignores its args, casts state slots 0 to 2 to
 * SettingAct$1, View and JoinPoint, and calls its static dispatchClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.SettingAct$1;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingActClickClosure extends AroundClosure {
    public SettingActClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SettingAct$1.dispatchClick((SettingAct$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
