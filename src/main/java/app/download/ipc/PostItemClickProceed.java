package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostItemClickProceed extends AroundClosure {

    public PostItemClickProceed(Object[] state) { super(state); }

    @Override
    public Object run(Object[] state) {
        Object[] cl = this.state;
        // Relies on slot order listener, view, join point.
        PostItemClickListener.invokeClick((PostItemClickListener) cl[0], (View) cl[1], (JoinPoint) cl[2]);
        return null;
    }
}
