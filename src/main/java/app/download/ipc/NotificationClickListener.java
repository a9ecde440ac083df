/*
 * Click listener for a message row's content text, attached by MessageViewHolder.bind with the
 * bound item. Each click goes through ClickTrackAspect first: onClick builds a join point from the
 * static part made once in the static initializer, packs listener, view and join point into a
 * CommentPostClickAdvice closure and hands it to the aspect. dispatchClick, given this listener,
 * calls the holder's onContentClick with the stored item, which reports it to the holder's
 * listener as a long click.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class NotificationClickListener implements View.OnClickListener{

    private final MessageViewHolder notificationHolder;
    private final Object              target;

    private static JoinPoint.StaticPart joinPoint = null;

    static{
        initJoinPoints();
    }

    NotificationClickListener(MessageViewHolder notificationHolder, Object target){
        this.notificationHolder = notificationHolder;
        this.target = target;
    }




    private static void initJoinPoints(){
        Factory factory = new Factory("<Unknown>", NotificationClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.NotificationHolder$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(NotificationClickListener aspectOf, View param, JoinPoint point){
        aspectOf.notificationHolder.onContentClick(aspectOf.target, param);
    }




    @Override
    public void onClick(View param){
        JoinPoint point = Factory.makeJP(joinPoint, this, this, param);
        ClickTrackAspect.aspectOf().onClick(new CommentPostClickAdvice(new Object[]{this, param, point}).linkClosureAndJoinPoint(69648));
    }

}
