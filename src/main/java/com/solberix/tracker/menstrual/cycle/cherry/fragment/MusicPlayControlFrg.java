/*
 * Drives a play/pause overlay for music: the host activity, if it implements ToggleStateHandler,
 * supplies the playback state and receives retry, refresh and clear requests, while this fragment
 * mirrors that state in its views and the flowers animation. The host calls initJoinPoints,
 * showPlaying, showPaused or showError. Each records an int state, so bindViews can restore the
 * same look when the view is recreated. Lifecycle callbacks pause the flowers when hidden or
 * paused, and restart them only if onPause stopped them and the controller reports no more
 * pending.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.drarivel.base.fragment.BaseFragment;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.WhiteFlowersView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.shadow.PlayMusicErrorToastView;

import app.download.id.ipc.FlowersClickListener;
import app.download.ipc.MusicPlayClickListener;
import android.support.annotation.Keep;
import app.download.id.ipc.RootClickListener;
import app.download.ipc.StringCrypto;
import app.download.ipc.ToggleStateHandler;

@Keep
public class MusicPlayControlFrg extends BaseFragment {

    private static final String logTag = "MusicPlayControlFrg";
    private ToggleStateHandler controller;
    private WhiteFlowersView flowersView;

    private View hintView, animatedView;
    private View playIcon, pauseView;
    private View replayView;
    private ImageView musicImage;
    private AlphaAnimation fadeInAnimation, fadeOutAnimation;
    /**
     * Set only when onPause stopped running flowers, so onResume restarts them only in that case
     * and not after a pause caused by the controller or by hiding.
     */
    private boolean paused = false;
    private PlayMusicErrorToastView errorToast;

    /**
     * Values of the state field. INITIAL_STATE is the only value that skips restoring in
     * bindViews; the other four each map to one show method.
     */
    private static final int INITIAL_STATE = 0;
    private static final int JOIN_POINTS = 1;
    private static final int PLAYING_STATE = 2;
    private static final int MANUALLY_PAUSED = 3;
    private static final int ERROR_STATE = 4;

    private int state = INITIAL_STATE;

    public static MusicPlayControlFrg newInstance() {
        return new MusicPlayControlFrg();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fv, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fade animations exist before bindViews attaches any click listener that can reach
        // fadeInHint or fadeOutHint.
        initAnimations();
        bindViews(view);
    }

    private void bindViews(@NonNull View view) {
        flowersView = view.findViewById(R.id.a_r);
        animatedView = view.findViewById(R.id.kv);
        playIcon = view.findViewById(R.id.qb);
        pauseView = view.findViewById(R.id.q5);
        hintView = view.findViewById(R.id.xe);
        replayView = view.findViewById(R.id.qc);
        errorToast = view.findViewById(R.id.xf);
        musicImage = view.findViewById(R.id.qm);
        flowersView.setOnClickListener(new FlowersClickListener(this));
        replayView.setOnClickListener(new MusicPlayClickListener(this));
        view.setOnClickListener(new RootClickListener(this));
        // state is a field that outlives the view, so a rebuilt view is put back into the last
        // shown state; at INITIAL_STATE the layout defaults stay.
        if (state > INITIAL_STATE) {
            switch (state) {
                case JOIN_POINTS:
                    initJoinPoints();
                    break;
                case PLAYING_STATE:
                    showPlaying();
                    break;
                case MANUALLY_PAUSED:
                    showPaused();
                    break;
                case ERROR_STATE:
                    showError();
                    break;
            }
        }
    }

    public final void onPlayClick(View v) {
        if (controller != null) {
            // onRetry runs first so the checks below read the state after the retry. While
            // loading, only the fade-in runs. Otherwise exactly one of music image (empty), play
            // icon (hasMore) or pause view (neither) is shown, and the flowers play only in the
            // last case.
            controller.onRetry();
            if (controller.isLoading()) {
                fadeInHint();
            } else if (controller.isEmpty()) {
                playIcon.setVisibility(View.GONE);
                pauseView.setVisibility(View.GONE);
                musicImage.setVisibility(View.VISIBLE);
                flowersView.pause();
            } else if (controller.hasMore()) {
                playIcon.setVisibility(View.VISIBLE);
                pauseView.setVisibility(View.GONE);
                musicImage.setVisibility(View.GONE);
                flowersView.pause();
            } else {
                playIcon.setVisibility(View.GONE);
                pauseView.setVisibility(View.VISIBLE);
                musicImage.setVisibility(View.GONE);
                flowersView.play();
            }
        }

    }

    public final void onCloseClick(View v) {
        if (controller != null) {
            controller.onRefresh();
        }
    }

    public final void onToggleClick(View v) {
        // Does nothing when the controller is missing or empty. After onClear the hint fades in
        // while loading and fades out otherwise.
        if (controller != null && !controller.isEmpty()) {
            controller.onClear();
            if (controller.isLoading()) {
                fadeInHint();
            } else {
                fadeOutHint();
            }
        }
    }

    private void initAnimations() {
        // Both fades last 700 ms and keep their end alpha through setFillAfter, so the animated
        // view stays faded even though its visibility is not changed.
        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(700);
        fadeOutAnimation.setFillAfter(true);

        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(700);
        fadeInAnimation.setFillAfter(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The controller is the host context only when it implements ToggleStateHandler; otherwise
        // it stays null and the click handlers and onResume do nothing with it.
        if (context instanceof ToggleStateHandler) {
            controller = (ToggleStateHandler) context;
        }
    }

    @Override
    protected void onUserVisibilityChanged(boolean visible) {
        super.onUserVisibilityChanged(visible);
        // Hiding pauses the flowers without setting paused, so onResume will not restart them
        // afterwards.
        if (flowersView != null && !visible) {
            flowersView.pause();
            Log.i(logTag, StringCrypto.decode(""));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (flowersView != null && flowersView.isPlaying()) {
            flowersView.pause();
            paused = true;
            Log.i(logTag, StringCrypto.decode(""));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when onPause did the pausing and the controller reports hasMore false, the
        // same condition under which onPlayClick ends by playing the flowers.
        if (flowersView != null && controller != null &&
                !controller.hasMore() && paused) {
            flowersView.play();
            paused = false;
            Log.i(logTag, StringCrypto.decode(""));
        }
    }

    public void initJoinPoints() {
        state = JOIN_POINTS;
        if (hintView != null) {
            hintView.setVisibility(View.VISIBLE);
        }
        if (flowersView != null) {
            flowersView.pause();
        }
        if (animatedView != null) {
            animatedView.clearAnimation();
            animatedView.setVisibility(View.GONE);
        }
        if (replayView != null) {
            replayView.setVisibility(View.GONE);
        }
        if (musicImage != null) {
            musicImage.setVisibility(View.GONE);
        }
    }

    public void showPlaying() {
        state = PLAYING_STATE;
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
        }
        if (flowersView != null) {
            flowersView.play();
        }
        if (animatedView != null) {
            animatedView.setVisibility(View.VISIBLE);
            // playIcon and pauseView are switched here with no check of their own, relying on
            // bindViews binding them together with animatedView.
            playIcon.setVisibility(View.GONE);
            pauseView.setVisibility(View.VISIBLE);
        }
        if (replayView != null) {
            replayView.setVisibility(View.GONE);
        }
        if (musicImage != null) {
            musicImage.setVisibility(View.GONE);
        }
    }

    public void showPaused() {
        state = MANUALLY_PAUSED;
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
        }
        if (flowersView != null) {
            flowersView.pause();
        }

        if (animatedView != null) {
            animatedView.clearAnimation();
            animatedView.setVisibility(View.GONE);
        }
        if (replayView != null) {
            replayView.setVisibility(View.GONE);
        }
        if (musicImage != null) {
            musicImage.setVisibility(View.VISIBLE);
        }
    }

    public void showError() {
        state = ERROR_STATE;
        // Error is the only state that shows the toast and makes the replay view visible.
        if (errorToast != null) {
            errorToast.show();
        }
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
        }
        if (animatedView != null) {
            animatedView.clearAnimation();
            animatedView.setVisibility(View.GONE);
        }
        if (replayView != null) {
            replayView.setVisibility(View.VISIBLE);
        }
        if (flowersView != null) {
            flowersView.pause();
        }
        if (musicImage != null) {
            musicImage.setVisibility(View.GONE);
        }
    }

    public void fadeInHint() {
        if (animatedView != null) {
            // clearAnimation cancels a fade still running, so the new fade starts from its own
            // start alpha.
            animatedView.clearAnimation();
            animatedView.startAnimation(fadeInAnimation);
        }
    }

    public void fadeOutHint() {
        // The fade-out is skipped while the controller reports more pending, but it still runs
        // when there is no controller.
        if (controller == null || !controller.hasMore()) {
            if (animatedView != null) {
                animatedView.clearAnimation();
                animatedView.startAnimation(fadeOutAnimation);
            }
        }
    }
}
