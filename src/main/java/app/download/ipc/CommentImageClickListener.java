/*
 * Click listener for a comment row's picture. onClick builds a join point, packs this listener,
 * the view and the join point into an ImageClickClosure, and hands it to ClickAspect.aroundClick.
 * When that closure runs, dispatchClick calls PictureTarget.onPictureClick with the comment
 * captured at construction.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CommentImageClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart = null;
	private final CommentAdapter.CommentViewHolder.PictureTarget holder;
	private final Comment comment;

	static {
		initStaticPart();
	}

	CommentImageClickListener(CommentAdapter.CommentViewHolder.PictureTarget holder, Comment comment) {
		this.holder = holder;
		this.comment = comment;
	}

	private static void initStaticPart() {
		Factory factory;
		staticPart = (factory = new Factory("<Unknown>", CommentImageClickListener.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
				"com.solberix.tracker.menstrual.cycle.cherry.adapter.BestCommentsAdapter$VH$3$$Lambda$0",
				"android.view.View", "arg0", "", "void"), 0);
	}

	static final void dispatchClick(CommentImageClickListener listener, View view, JoinPoint joinPoint) {
		listener.holder.onPictureClick(listener.comment, view);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
		ClickAspect aspect = ClickAspect.aspectOf();
		// The join point goes last because linkClosureAndJoinPoint takes it from the final slot of
		// the state array and links this closure to it.
		Object[] os = {this, view, joinPoint};
		aspect.aroundClick(new ImageClickClosure(os).linkClosureAndJoinPoint(69648));
	}
}
