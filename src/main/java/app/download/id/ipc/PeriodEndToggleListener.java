package app.download.id.ipc;

import android.widget.CompoundButton;

import com.solberix.tracker.menstrual.cycle.cherry.widget.view.HomeHeadView;

import app.download.ipc.ClickTrackAspect;
import app.download.ipc.ClosureBase;
import app.download.ipc.JoinPoint;
import app.download.ipc.JoinPointFactory;

/**
 * A change of the period-end switch. The change passes through ClickTrackAspect before it reaches
 * HomeHeadView.onPeriodEndToggled.
 */
public final class PeriodEndToggleListener implements CompoundButton.OnCheckedChangeListener {

    private static JoinPoint.StaticPart changeSignature;

    static {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", PeriodEndToggleListener.class);
        changeSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged",
                "com.solberix.tracker.menstrual.cycle.cherry.widget.view.HomeHeadView$$Lambda$1", "android.widget.CompoundButton:boolean", "arg0:arg1", "", "void"), 0);
    }

    private final HomeHeadView view;

    public PeriodEndToggleListener(HomeHeadView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(changeSignature, this, this, button, isChecked);
        Object[] state = {this, button, isChecked, joinPoint};
        ClickTrackAspect.aspectOf().onCheckedChanged(new ClosureBase(state) {
            @Override
            public Object run(Object[] args) {
                ((PeriodEndToggleListener) this.state[0]).view.onPeriodEndToggled((CompoundButton) this.state[1], (Boolean) this.state[2]);
                return null;
            }
        }.linkClosureAndJoinPoint(69648));
    }
}
