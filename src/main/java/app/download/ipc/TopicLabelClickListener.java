package app.download.ipc;

import android.view.View;

final class TopicLabelClickListener implements View.OnClickListener {

    private static JoinPoint.JoinPointSignature clickJoinPoint;
    private final TopicHolder owner;
    private final TopicInfo item;

    TopicLabelClickListener(TopicHolder owner, TopicInfo item) {
        this.owner = owner;
        this.item = item;
    }

    static final void dispatchClick(TopicLabelClickListener listener, View view, JoinPoint joinPoint) {
        listener.owner.notifyClick(listener.item, view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, view);
        ClickTrackAspect aspcet = ClickTrackAspect.aspectOf();
        Object[] arrayOfObject = new Object[]{this, view, joinPoint};
        aspcet.onClick(new TopicLabelClickClosure(arrayOfObject).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", TopicLabelClickListener.class);
        clickJoinPoint = factory.createSignature("method-execution",
                factory.createMethodSignature("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.TopicLabelHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        initJoinPoints();
    }
}
