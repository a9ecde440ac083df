/*
 * Click listener for a FollowUserHolder row. A click builds a join point and hands a
 * RecommendClickClosure to ClickTrackAspect, and dispatchClick then calls the holder's
 * onFollowClick with the stored user.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class RecommendClickListener implements View.OnClickListener {
	private final FollowUser item;
	private final FollowUserHolder owner;
	/**
	 * Built in the static initializer before any instance exists, then shared by every click.
	 */
	private static JoinPoint.StaticPart clickJoinPoint;
	
	RecommendClickListener(FollowUserHolder owner, FollowUser item) {
		this.owner = owner;
		this.item = item;
	}

	static final void dispatchClick(RecommendClickListener listener, View view, JoinPoint joinPoint) {
		listener.owner.onFollowClick(listener.item, view);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
		ClickTrackAspect aspcet = ClickTrackAspect.aspectOf();
		// The element order must match the casts in RecommendClickClosure.run.
		Object[] arrayOfObject = new Object[]{this, view, joinPoint};
		aspcet.onClick(new RecommendClickClosure(arrayOfObject).linkClosureAndJoinPoint(69648));
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("<Unknown>", RecommendClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
			factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.RecommendFollowingHolder$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
	}

	static {
		initJoinPoints();
	}
}
