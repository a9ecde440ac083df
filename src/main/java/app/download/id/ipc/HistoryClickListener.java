package app.download.id.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.widget.view.HomeHeadView;

import app.download.ipc.AspectClickListener;
import org.aspectj.lang.JoinPoint;

/**
 * Click on the history button: opens the calendar tab (or the guide when nothing is recorded). The click passes through ClickTrackAspect before it reaches
 * HomeHeadView.onEventClick.
 */
public final class HistoryClickListener extends AspectClickListener {

    private static JoinPoint.StaticPart clickSignature =
            clickSignature(HistoryClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.widget.view.HomeHeadView$$Lambda$3");

    private final HomeHeadView view;

    public HistoryClickListener(HomeHeadView view) {
        super(clickSignature);
        this.view = view;
    }

    @Override
    protected void clicked(View clicked) {
        view.onEventClick(clicked);
    }
}
