/*
 * Forwards a click on a list item to the secondary comment activity together with the item's
 * position and id, through the AspectJ runtime. The position and id are fixed when the listener is
 * made, so one instance belongs to one item; onClick wraps the listener, view and join point in a
 * closure for the click-tracking aspect, and dispatchClick makes the call.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.SecondaryCommentActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class SecondaryPositionClickListener implements View.OnClickListener {
    private final SecondaryCommentActivity activity;
    private final int position;
    private final long itemId;

    public SecondaryPositionClickListener(SecondaryCommentActivity activity, int position, long itemId) {
        this.activity = activity;
        this.position = position;
        this.itemId = itemId;
    }

    static final void dispatchClick(SecondaryPositionClickListener self, View view, JoinPoint jp) {
        // Passes the position and id captured at construction, so nothing about the item is read
        // from the view itself.
        self.activity.onItemClick(self.position, self.itemId, view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint join = Factory.makeJP(joinPointStaticPart, this, this, view);
        ClickTrackAspect.aspectOf().onClick(new RecordCheckedClosure(new Object[]{this, view, join}).linkClosureAndJoinPoint(69648));
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", SecondaryPositionClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.SecondaryCommentActivity$$Lambda$7", "android.view.View", "arg0", "", "void"), 0);
    }
    private static JoinPoint.StaticPart joinPointStaticPart;
}
