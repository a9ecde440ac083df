package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * A click listener whose click passes through ClickTrackAspect (as the woven code's do) before it reaches
 * the subclass's clicked.
 */
public abstract class AspectClickListener implements View.OnClickListener {
    private final JoinPoint.StaticPart clickSignature;

    protected AspectClickListener(JoinPoint.StaticPart clickSignature) {
        this.clickSignature = clickSignature;
    }

    /** The join point of declaringType's onClick(View), made for listenerType. */
    protected static JoinPoint.StaticPart clickSignature(Class<?> listenerType, String declaringType) {
        Factory factory = new Factory("<Unknown>", listenerType);
        return factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                declaringType, "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new AroundClosure(state) {
            @Override
            public Object run(Object[] args) {
                ((AspectClickListener) this.state[0]).clicked((View) this.state[1]);
                return null;
            }
        }.linkClosureAndJoinPoint(69648));
    }

    protected abstract void clicked(View view);
}
