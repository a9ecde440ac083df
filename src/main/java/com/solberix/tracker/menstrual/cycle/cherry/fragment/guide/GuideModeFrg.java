/*
 * The first guide step, where the user taps one of two mode cards. The starting highlight comes
 * from AppPrefs.getDisplayMode, which is the reverse of the card index. A touch on a card moves
 * the highlight at once. A click (through the card's listener) saves the matching preference,
 * reports an event and sends the mode to the attached StateHolder under step id 1. stateHolder is
 * set only while attached, in onAttach and onDetach.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment.guide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.AppPrefs;
import app.download.ipc.DisplayUtil;
import app.download.ipc.GuideModeClickListener;
import app.download.ipc.GuideModeSecondClickListener;
import app.download.ipc.Keep;
import app.download.ipc.PromoTracker;
import app.download.ipc.StateHolder;
import app.download.ipc.StringCrypto;

@Keep
public class GuideModeFrg extends BaseGuideFrg {

    private StateHolder stateHolder;
    /**
     * 0 highlights the first card and 1 the second. -1 highlights neither.
     */
    private int selectedMode = -1;

    @Override
    protected int getStepId() {
        return 1;
    }

    @Override
    protected int getStepIndex() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fo, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewGroup item01 = view.findViewById(R.id.se);
        ViewGroup item02 = view.findViewById(R.id.sd);

        // Both cards get the same minimum height, so they match regardless of content.
        applyMinHeight(item01);
        applyMinHeight(item02);

        // Preference 1 maps to card 0 and preference 0 to card 1, matching what onSelectFirstMode
        // and onSelectSecondMode write. Any value other than -1, 0 or 1 leaves selectedMode at -1.
        if (AppPrefs.getDisplayMode() == -1) {
            selectedMode = -1;
        } else if (AppPrefs.getDisplayMode() == 1) {
            selectedMode = 0;
        } else if (AppPrefs.getDisplayMode() == 0) {
            selectedMode = 1;
        }
        updateSelection(item01, item02);
        // The highlight follows every touch event, including the first press, before any click
        // fires. Returning false lets the event continue, so the click listener still runs.
        item01.setOnTouchListener((vTouch, event) -> {
            selectedMode = 0;
            updateSelection(item01, item02);
            return false;
        });
        item02.setOnTouchListener((vTouch, event) -> {
            selectedMode = 1;
            updateSelection(item01, item02);
            return false;
        });
        item01.setOnClickListener(new GuideModeClickListener(this));
        item02.setOnClickListener(new GuideModeSecondClickListener(this));
    }

    /**
     * Saves preference 1 for the first card and sends data 1. The preference is saved even if no
     * StateHolder is attached.
     */
    public final void onSelectFirstMode(View v) {
        AppPrefs.setDisplayMode(1);
        PromoTracker.reportEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        if (stateHolder != null) {
            stateHolder.dispatchStateWithData(1, 1);
        }

    }

    /**
     * Saves preference 0 for the second card and sends data 0, mirroring onSelectFirstMode.
     */
    public final void onSelectSecondMode(View v) {
        AppPrefs.setDisplayMode(0);
        PromoTracker.reportEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        if (stateHolder != null) {
            stateHolder.dispatchStateWithData(1, 0);
        }

    }

    /**
     * Sets matchConstraintMinHeight to 14% of the screen height. Example: a 2000-pixel screen
     * gives (int)(2000 × 0.14) = 280. The cast requires the card's parent to supply
     * ConstraintLayout.LayoutParams.
     */
    private void applyMinHeight(ViewGroup vg) {
        ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) vg.getLayoutParams();
        clp.matchConstraintMinHeight = (int) (DisplayUtil.getScreenHeight(getContext()) * 0.14f);
        vg.setLayoutParams(clp);
    }

    private void updateSelection(ViewGroup vg1, ViewGroup vg2) {
        // Both cards are set on every call, so at most one stays selected.
        vg1.setSelected(selectedMode == 0);
        vg2.setSelected(selectedMode == 1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements StateHolder receives the mode. With any other host, clicks
        // still save the preference.
        if (context instanceof StateHolder) {
            stateHolder = (StateHolder) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stateHolder = null;
    }
}
