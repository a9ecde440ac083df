package app.download.ipc;

import android.widget.CompoundButton;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * A switch listener whose change passes through ClickTrackAspect (as the woven code's do) before it reaches
 * the subclass's toggled.
 */
public abstract class AspectToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final JoinPoint.StaticPart changeSignature;

    protected AspectToggleListener(JoinPoint.StaticPart changeSignature) {
        this.changeSignature = changeSignature;
    }

    /** The join point of declaringType's onCheckedChanged(CompoundButton, boolean), made for listenerType. */
    protected static JoinPoint.StaticPart changeSignature(Class<?> listenerType, String declaringType) {
        Factory factory = new Factory("<Unknown>", listenerType);
        return factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged",
                declaringType, "android.widget.CompoundButton:boolean", "arg0:arg1", "", "void"), 0);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        JoinPoint joinPoint = Factory.makeJP(changeSignature, this, this, button, isChecked);
        Object[] state = {this, button, isChecked, joinPoint};
        ClickTrackAspect.aspectOf().onCheckedChanged(new AroundClosure(state) {
            @Override
            public Object run(Object[] args) {
                ((AspectToggleListener) this.state[0]).toggled((CompoundButton) this.state[1], (Boolean) this.state[2]);
                return null;
            }
        }.linkClosureAndJoinPoint(69648));
    }

    protected abstract void toggled(CompoundButton button, boolean isChecked);
}
