/*
 * Click listener for an audio row that routes each click through ClickTrackAspect on its way to
 * AudioHolder.onAudioItemClicked with the row bound at construction.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class ContentClickListener implements View.OnClickListener {
    private final AudioListAdapter.AudioHolder holder;
    private final AudioListAdapter.AudioRow row;
    /**
     * Static join point describing the onClick method execution; the static initializer builds it
     * once, before any click is handled.
     */
    private static JoinPoint.StaticPart clickSite = null;

    static {
        initAspectState();
    }

    ContentClickListener(AudioListAdapter.AudioHolder holder, AudioListAdapter.AudioRow row) {
        this.holder = holder;
        this.row = row;
    }

    private static void initAspectState() {
        Factory factory = new Factory("<Unknown>", ContentClickListener.class);
        clickSite = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.adapter.MeditationContentAdapter$ItemHolder$$Lambda$0",
                        "android.view.View", "arg0", "", "void"), 0);
    }
    /**
     * Runs the row's click handling on the holder and row captured at construction, passing the
     * clicked view along.
     */
    static final void dispatchClick(ContentClickListener self, View view, JoinPoint jp){
        final ContentClickListener linked = self;
        linked.holder.onAudioItemClicked(linked.row, view);
    }
    @Override public void onClick(View view){
        final ContentClickListener linked = this;
        JoinPoint jp;
        // Builds a join point for each click, then wraps this listener, the view and that join
        // point in a ContentClickTask closure and hands it to the aspect's onClick.
        jp = Factory.makeJP(clickSite, this, linked, view);
        ClickTrackAspect clickTrack;
        clickTrack = ClickTrackAspect.aspectOf();
        clickTrack.onClick(new ContentClickTask(new Object[]{ linked, view, jp }).linkClosureAndJoinPoint(69648));
    }
}
