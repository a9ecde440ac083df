package zs.sf.id.fm;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.widget.view.RecordHealthViewNew;

import app.download.ipc.AspectClickListener;
import org.aspectj.lang.JoinPoint;

/**
 * The health card's click, routed through the click-tracking aspect to RecordHealthViewNew.onCardClick.
 */
public final class CardClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart staticPart =
            clickSignature(CardClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.widget.view.RecordHealthViewNew$$Lambda$0");
    private final RecordHealthViewNew view;

    public CardClickListener(RecordHealthViewNew view) {
        super(staticPart);
        this.view = view;
    }

    @Override
    protected void clicked(View v) {
        view.onCardClick(v);
    }
}
