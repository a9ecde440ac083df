package app.download.ipc;

import android.view.View;

final class NotificationOfficialImgClickListener implements View.OnClickListener {

    private final ArticleViewHolder holder;
    private final NotificationItem notification;

    NotificationOfficialImgClickListener(ArticleViewHolder holder, NotificationItem notification) {
        this.holder = holder;
        this.notification = notification;
    }

    @Override
    public void onClick(View view) {
        // The click is handed to the tracking aspect, which runs dispatchClick through the closure.
        JoinPoint clickJoinPoint = JoinPointFactory.enterJoinPoint(joinPoint, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, view, clickJoinPoint};
        aspect.aroundClick(new ArticleClickInvoker(state).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.JoinPointSignature joinPoint = null;
    private static void initJoinPoints() {
        JoinPointFactory jpf = new JoinPointFactory("<Unknown>", NotificationOfficialImgClickListener.class);
        joinPoint = jpf.createJoinPoint("method-execution", jpf.createSignature("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.NotificationOfficialImgHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(NotificationOfficialImgClickListener listener, View view, JoinPoint clickJoinPoint){
        listener.holder.openLink(listener.notification, view);
    }
    static {
        initJoinPoints();
    }
}
