/*
 * Closure whose run passes its stored listener, view and join point to
 * DiscussionDetailCommentHolder1Listener.invokeClick, the listener DiscussionCommentHolder
 * attaches to a loaded comment picture; args are ignored and null is returned.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PictureClickProceed extends AroundClosure {
	public PictureClickProceed(final Object[] state) {
		super(state);
	}

	@Override
	public Object run(final Object... args) {
		final Object state[] = this.state;
		DiscussionDetailCommentHolder1Listener.invokeClick((DiscussionDetailCommentHolder1Listener) state[0], (View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
