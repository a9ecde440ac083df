/*
 * Click listener for an ImageAct screen that carries a url fixed at construction. onClick builds a
 * join point from the signature made when the class loads, wraps listener, view and join point in
 * a ClickClosureC, and passes it to ClickAspect.aroundClick, so the advice decides whether and
 * when the click takes effect. invokeOnClick is the step that acts on it: it calls the activity's
 * onSaveClick with the stored url and the view.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.ImageAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ImageActUrlClickListener implements View.OnClickListener {
    private final ImageAct activity;
    private final String url;

    public ImageActUrlClickListener(ImageAct activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View arg0) {
        // the click runs through the click aspect, which calls invokeOnClick via the closure
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, arg0);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, arg0, joinPoint};
        aspect.aroundClick(new ClickClosureC(args).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart joinPointSignature = null;

    static {
        // Runs once at class load, before any onClick can read joinPointSignature.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", ImageActUrlClickListener.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.ImageAct$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Every click on this listener passes the same url, so a new url needs a new listener.
     */
    static final void invokeOnClick(ImageActUrlClickListener lambda, View arg0, JoinPoint joinPoint) {
        lambda.activity.onSaveClick(lambda.url, arg0);
    }
}
