/*
 * Shared click handler for comment avatar and row taps, passed through ClickTrackAspect like the
 * other listeners. onClick wraps the listener, the view and a JoinPoint in an ImageClickAdvice
 * closure for the aspect. handleClick holds the effect and reads the tags that CommentHolder.bind
 * set.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentHolderClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    final CommentHolder holder;

    static {
        initSignature();
    }

    // Join point metadata used by the click-tracking aspect.
    private static void initSignature() {
        Factory factory = new Factory("CommentHolder.java", CommentHolderClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.CommentHolder$3", "android.view.View", "v", "", "void"), 228);
    }

    CommentHolderClickListener(CommentHolder commentHolder) {
        this.holder = commentHolder;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(staticPart, this, this, v);
        ClickTrackAspect.aspectOf().onClick(new ImageClickAdvice(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(CommentHolderClickListener outer, View v, JoinPoint joinPoint) {
        // Avatar taps read a Long user id from R.id.rs; ids of zero or less do nothing. The
        // signed-in user's own id shows a toast, and any other id opens that user's home page.
        if (v.getId() == R.id.o6) {
            Object tag = v.getTag(R.id.rs);
            if (tag != null && (tag instanceof Long)) {
                long userId = ((Long) tag).longValue();
                if (userId > 0) {
                    if (!(LoginManager.getInstance().isLoggedIn() && LoginManager.getInstance().getUser() != null && LoginManager.getInstance().getUser().getDetailUserInfo() != null && LoginManager.getInstance().getUser().getDetailUserInfo().getUserId() == userId)) {
                        AppNavigator.openUserHome(outer.holder.context, userId, null);
                    } else {
                        AppContext.showToast(EncodedStrings.decode(""));
                    }
                }
            }
        } else {
            // Every other view is treated as the row: R.id.rs must hold an Integer position and
            // R.id.rt the comment, since both are cast as such; nothing is sent without a
            // callback.
            Object position = v.getTag(R.id.rs);
            Object comment2 = v.getTag(R.id.rt);
            if (outer.holder.callback != null) {
                outer.holder.callback.onItemClick((Comment) comment2, (Integer) position);
            }
        }
    }
}
