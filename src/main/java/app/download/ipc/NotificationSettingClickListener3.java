/*
 * Passes clicks through ClickTrackAspect on the way to the static
 * NotificationSettingAct.toggleThirdBox, which receives the CheckBox stored at construction and
 * the clicked View. onClick creates a JoinPoint from the shared signature and gives the aspect a
 * CheckBoxClickClosure built from listener, View and JoinPoint. dispatchClick performs the
 * activity call.
 */
package app.download.ipc;

import android.view.View;
import android.widget.CheckBox;

import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class NotificationSettingClickListener3 implements View.OnClickListener {
    /**
     * Set once by the static block after it. Static initialization runs in text order, so that
     * placement matters.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;
    /**
     * Captured at construction and passed unchanged to toggleThirdBox with each click.
     */
    private final CheckBox checkBox;

    static {
        initJoinPoint();
    }

    public NotificationSettingClickListener3(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    private static void initJoinPoint() {
        Factory pointFactory = new Factory("<Unknown>", NotificationSettingClickListener3.class);
        joinPointSignature = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(NotificationSettingClickListener3 self, View view, JoinPoint joinPoint) {
        NotificationSettingAct.toggleThirdBox(self.checkBox, view);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        ClickTrackAspect.aspectOf().onClick(new CheckBoxClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
