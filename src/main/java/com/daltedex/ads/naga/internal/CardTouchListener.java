/*
 * On every touch event of a bound view, stores the card's collected touch points into its clickIds
 * and returns false, so the event continues to the view's own handling.
 */
package com.daltedex.ads.naga.internal;

import android.view.MotionEvent;
import android.view.View;

public class CardTouchListener implements View.OnTouchListener {

    public final AdCardView card;

    public CardTouchListener(AdCardView card) {
        this.card = card;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AdCardView.setClickIds(card, ViewUtils.collectTouchPoints(card, event));
        return false;
    }
}
