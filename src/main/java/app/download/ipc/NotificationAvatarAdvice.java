package app.download.ipc;

import android.view.View;

public class NotificationAvatarAdvice extends AroundClosure {
    public NotificationAvatarAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecommendFollowingClickListener0.dispatchClick((RecommendFollowingClickListener0)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
