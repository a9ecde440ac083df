/*
 * Click listener for an ImageAct screen that does not call the activity directly. onClick builds a
 * join point from the signature made when the class loads, wraps listener, view and join point in
 * an ImageActClickClosure, and passes it to ClickAspect.aroundClick, so whether and when the click
 * takes effect depends on that advice. invokeOnClick is the step that acts on the click: it calls
 * the activity's onConfirmClick with the view.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.ImageAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ImageActClickListener2 implements View.OnClickListener {
    private final ImageAct activity;

    public ImageActClickListener2(ImageAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // the click runs through the click aspect, which calls invokeOnClick via the closure
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, arg0);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, arg0, joinPoint};
        aspect.aroundClick(new ImageActClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart joinPointSignature = null;

    static {
        // Runs once at class load, before any onClick can read joinPointSignature.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        // Describes onClick as a method taking one View and returning void, for the join point
        // that every click reuses.
        Factory factory = new Factory("<Unknown>", ImageActClickListener2.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.ImageAct$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void invokeOnClick(ImageActClickListener2 lambda, View arg0, JoinPoint joinPoint) {
        lambda.activity.onConfirmClick(arg0);
    }
}
