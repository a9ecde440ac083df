/*
 * Click listener that lets ClickTrackAspect see each click before TopicDetailHolder.onFollowClick
 * handles the post fixed at construction. onClick makes a join point over itself and the view,
 * puts listener, view and join point into a TopicsDetailClickInvoker7 closure, and passes that
 * closure to the aspect. The follow handler runs from handleClick once the aspect runs the
 * closure.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class TopicsDetailClickListener7 implements View.OnClickListener {
    private static JoinPoint.StaticPart signature = null;
    private final TopicDetailHolder presenter;
    /**
     * Stays as given at construction; a row bound to another post needs a new listener for
     * onFollowClick to see it.
     */
    private final Post post;

    static {
        initSignature();
    }

    TopicsDetailClickListener7(TopicDetailHolder presenter, Post post) {
        this.presenter = presenter;
        this.post = post;
    }

    // Builds the join point signature handed to the click aspect.
    private static void initSignature(){
        Factory factory = new Factory("<Unknown>", TopicsDetailClickListener7.class);
        JoinPoint.StaticPart makeSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.TopicsDetailHolder$$Lambda$7", "android.view.View", "arg0", "", "void"), 0);
        signature = makeSignature;
    }

    static final void handleClick(TopicsDetailClickListener7 topicsDetailClickListener7, View arg0, JoinPoint joinPoint) {
        topicsDetailClickListener7.presenter.onFollowClick(topicsDetailClickListener7.post, arg0);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, arg0);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] objArr = new Object[3];
        objArr[0] = this;
        objArr[1] = arg0;
        objArr[2] = joinPoint;
        aspect.onClick(new TopicsDetailClickInvoker7(objArr).linkClosureAndJoinPoint(69648));
    }

}
