package app.download.ipc;

import android.view.View;

public class FollowingFollowClosure extends AroundClosure {

    public FollowingFollowClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FollowingFollowClickListener.dispatchClick((FollowingFollowClickListener) state[0], (View) state[1], (JoinPoint)state[2]);
        return null;
    }
}
