package app.download.id.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.MusicPlayControlFrg;

/**
 * Click on the page of the music play fragment: shows or hides the controls.
 */
public final class RootClickListener implements View.OnClickListener {
    private final MusicPlayControlFrg fragment;

    public RootClickListener(MusicPlayControlFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onToggleClick(view);
    }
}
