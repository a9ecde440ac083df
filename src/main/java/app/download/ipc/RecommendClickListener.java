package app.download.ipc;

import android.view.View;

final class RecommendClickListener implements View.OnClickListener {
	private final FollowUser item;
	private final FollowUserHolder owner;
	private static JoinPoint.JoinPointSignature clickJoinPoint;
	
	RecommendClickListener(FollowUserHolder owner, FollowUser item) {
		this.owner = owner;
		this.item = item;
	}

	static final void dispatchClick(RecommendClickListener listener, View view, JoinPoint joinPoint) {
		listener.owner.onFollowClick(listener.item, view);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, view);
		ClickTrackAspect aspcet = ClickTrackAspect.aspectOf();
		Object[] arrayOfObject = new Object[]{this, view, joinPoint};
		aspcet.onClick(new RecommendClickClosure(arrayOfObject).linkClosureAndJoinPoint(69648));
	}

	private static void initJoinPoints() {
		JoinPointFactory factory = new JoinPointFactory("<Unknown>", RecommendClickListener.class);
		clickJoinPoint = factory.createSignature("method-execution",
			factory.createMethodSignature("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.RecommendFollowingHolder$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
	}

	static {
		initJoinPoints();
	}
}
