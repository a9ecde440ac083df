/*
 * Holds a comment-adapter callback and routes each click through ClickTrackAspect inside a
 * MyShopClosure. The closure's run calls onClickInternal, which hands the callback and view to
 * ActionViewHolder.invokeAction. The join-point description is built once in the static
 * initializer. The state array order of listener, view, join point matches the indexes
 * MyShopClosure reads.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class MyShopClickListener implements View.OnClickListener {
	static {
		initJoinPoint();
	}

	private final MixedCommentAdapter.CommentAdapterListener listener;
	private static JoinPoint.StaticPart joinPoint;

	MyShopClickListener(MixedCommentAdapter.CommentAdapterListener listener) {
		this.listener = listener;
	}

	// describes the tracked onClick execution once per class
	private static void initJoinPoint() {
		Factory factory = (new Factory("<Unknown>", MyShopClickListener.class));
		joinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.MeMyShopHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
	}

	static final void onClickInternal(MyShopClickListener target, View view, JoinPoint point) {
		ActionViewHolder.invokeAction(target.listener, view);
	}

	@Override
	public void onClick(View view) {
		JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
		ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
		Object[] args = new Object[]{this, view, point};
		aspect.onClick((new MyShopClosure(args)).linkClosureAndJoinPoint(69648));
	}
}
