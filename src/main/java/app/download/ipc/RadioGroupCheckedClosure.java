package app.download.ipc;

import android.widget.RadioGroup;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RadioGroupCheckedClosure extends AroundClosure {
    public RadioGroupCheckedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AbGroupCheckListener.invokeCheckedChange((AbGroupCheckListener) state[0], (RadioGroup) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
