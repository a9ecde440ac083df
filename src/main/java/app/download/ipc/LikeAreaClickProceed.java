/*
 * Closure whose run passes its stored listener, view and join point to
 * DiscussionDetailCommentHolderListener.invokeClick, the listener set on a comment's like area;
 * args are ignored and null is returned.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LikeAreaClickProceed extends AroundClosure {
	public LikeAreaClickProceed(final Object[] state) {
		super(state);
	}

	@Override
	public Object run(final Object... args) {
		final Object state[] = this.state;
		DiscussionDetailCommentHolderListener.invokeClick((DiscussionDetailCommentHolderListener) state[0], (View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
