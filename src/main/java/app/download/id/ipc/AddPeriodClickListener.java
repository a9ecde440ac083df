package app.download.id.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.widget.view.HomeHeadView;

import app.download.ipc.AspectClickListener;
import org.aspectj.lang.JoinPoint;

/**
 * Click on the add-period button: opens the first-run guide. The click passes through ClickTrackAspect before it reaches
 * HomeHeadView.onClearClick.
 */
public final class AddPeriodClickListener extends AspectClickListener {

    private static JoinPoint.StaticPart clickSignature =
            clickSignature(AddPeriodClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.widget.view.HomeHeadView$$Lambda$2");

    private final HomeHeadView view;

    public AddPeriodClickListener(HomeHeadView view) {
        super(clickSignature);
        this.view = view;
    }

    @Override
    protected void clicked(View clicked) {
        view.onClearClick(clicked);
    }
}
