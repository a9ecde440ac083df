/*
 * Passes a click on a follower row's follow button to FollowerHolder.onFollowClick, but first
 * routes it through the AspectJ click-tracking aspect. The static initializer builds one
 * join-point description that all instances share. Each onClick creates a join point for that
 * call, packs it into a ShareClickAdvice closure and hands the closure to ClickTrackAspect.
 * onClickInternal does the real forwarding of the stored item and view.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class FollowerClickListener implements View.OnClickListener {
	static {
		initJoinPoint();
	}

	private final FollowerHolder holder;
	private final ItemD item;
	private static JoinPoint.StaticPart joinPoint;

	FollowerClickListener(FollowerHolder holder, ItemD item) {
		this.holder = holder;
		this.item = item;
	}

	// describes the tracked onClick execution once per class
	private static void initJoinPoint() {
		Factory factory = (new Factory("<Unknown>", FollowerClickListener.class));
		joinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.MyFollowerHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
	}

	static final void onClickInternal(FollowerClickListener target, View view, JoinPoint point) {
		target.holder.onFollowClick(target.item, view);
	}

	@Override
	public void onClick(View view) {
		JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
		ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
		// The order is listener, view, join point, which is the order the closure classes read
		// back by index.
		Object[] args = new Object[]{this, view, point};
		aspect.onClick((new ShareClickAdvice(args)).linkClosureAndJoinPoint(69648));
	}
}
