package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentListAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Item click listener. position and itemId are fixed at construction and passed unchanged to
 * WhiteCommentListAct.handleItemClick.
 */
public final class WhiteCommentItemClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart = null;
	private final WhiteCommentListAct activity;
	private final int position;
	private final long itemId;

	static {
		// Sets staticPart once at class load.
		initStaticPart();
	}

	public WhiteCommentItemClickListener(WhiteCommentListAct activity, int position, long itemId) {
		this.activity = activity;
		this.position = position;
		this.itemId = itemId;
	}

	private static void initStaticPart() {
		Factory factory;
		staticPart = (factory = new Factory("<Unknown>", WhiteCommentItemClickListener.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
				"com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentListAct$$Lambda$6", "android.view.View",
				"arg0", "", "void"), 0);
	}

	static final void dispatchClick(WhiteCommentItemClickListener listener, View view, JoinPoint joinPoint) {
		// Reached from CommentItemClickClosure.run; it uses the stored values, not anything read
		// from the view.
		listener.activity.handleItemClick(listener.position, listener.itemId, view);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
		ClickAspect aspect = ClickAspect.aspectOf();
		// The order must match the casts in CommentItemClickClosure.run.
		Object[] os = {this, view, joinPoint};
		aspect.aroundClick(new CommentItemClickClosure(os).linkClosureAndJoinPoint(69648));
	}
}
