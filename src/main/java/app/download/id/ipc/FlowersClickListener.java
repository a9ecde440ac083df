package app.download.id.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.MusicPlayControlFrg;

/**
 * Click on the flowers view of the music play page: play or pause.
 */
public final class FlowersClickListener implements View.OnClickListener {
    private final MusicPlayControlFrg fragment;

    public FlowersClickListener(MusicPlayControlFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onPlayClick(view);
    }
}
