package app.download.ipc;

import android.view.View;

public class PostClickAdvice extends BaseTask {
    public PostClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state0 = this.state;
        PostClickListener.onClickAdvice((PostClickListener) state0[0], (View) state0[1], (JoinPoint) state0[2]);
        return null;
    }
}
