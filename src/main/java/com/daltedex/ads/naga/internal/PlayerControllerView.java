/*
 * Video controls drawn over a player. The constructor gives each icon its own click listener that
 * calls back into this view. The controller interface methods switch the play placeholder, bottom
 * bar, spinner and progress bar between visible and gone. The mute and full-screen icon pairs are
 * shown one at a time so they reflect the current state. resetView and onComplete return the view
 * to its idle look, with the placeholder shown and the bottom bar and spinner hidden.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.view.View;

public class PlayerControllerView extends LoadingLayout implements VideoControllerView {
    public PlayerControllerView(Context context) {
        super(context);

        // The icon views come from LoadingLayout and must already exist when this constructor
        // runs. Each listener holds this controller and acts on it when its icon is clicked.
        placeholderImage.setOnClickListener(
                new HideIconsClickListener(this));
        leftTopIcon.setOnClickListener(
                new EnableClickListener(this));
        leftBottomIcon.setOnClickListener(
                new DisableClickListener(this));
        rightBottomIcon.setOnClickListener(
                new ShowClickListener(this));
        rightTopIcon.setOnClickListener(
                new HideClickListener(this));
        rightCornerIconAlt.setOnClickListener(
                new ShowClickListener2(this));
        rightCornerIcon.setOnClickListener(
                new MuteClickListener(this));
    }

    @Override
    public void setProgressVisibility(boolean visible) {
        progressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setLoadingVisibility(boolean visible) {
        spinner.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setControllerListener(LoadingListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPlayButtonVisibility(boolean visible) {
        placeholderImage.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Not part of the controller interface. It shows or hides only the bottom bar.
     */
    public void setControllerVisibility(boolean visible) {
        bottomBar.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void resetView() {
        // Unlike onComplete, this also sets the progress back to 0.
        placeholderImage.setVisibility(VISIBLE);
        bottomBar.setVisibility(GONE);
        spinner.setVisibility(GONE);
        progressBar.setProgress(0);
    }

    @Override
    public void setProgress(int progress, int total) {
        // Turns a position into a percentage. For example, 30 of 120 gives 3000 / 120 = 25.
        // Integer division rounds down, so 1 of 3 gives 33.
        progressBar.setProgress((progress * 100) / total);
    }

    @Override
    public void setMuteState(boolean isMute) {
        // Exactly one of the two right-hand icons is visible. Muted shows the top icon, and
        // unmuted shows the bottom one.
        rightBottomIcon.setVisibility(isMute ? GONE : VISIBLE);
        rightTopIcon.setVisibility(isMute ? VISIBLE : GONE);
    }

    @Override
    public void setFullscreenState(boolean isFullscreen) {
        // Exactly one corner icon is visible. Full screen shows the primary icon, and otherwise
        // the alternate one is shown.
        rightCornerIconAlt.setVisibility(isFullscreen ? GONE : VISIBLE);
        rightCornerIcon.setVisibility(isFullscreen ? VISIBLE : GONE);
    }

    @Override
    public View getControllerView() {
        return  this;
    }

    @Override
    public void onComplete() {
        spinner.setVisibility(GONE);
        bottomBar.setVisibility(GONE);
        placeholderImage.setVisibility(VISIBLE);
    }
}
