package com.daltedex.ads.naga.internal;

import android.view.View;

/**
 * A tap on the card's action button opens the ad's target.
 */
public class CardClickListener implements View.OnClickListener {
    public final AdCardView card;

    public CardClickListener(AdCardView card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        if (AdCardView.getListener(card) != null) {
            AdCardView.getListener(card).onSelected(null, AdCardView.getClickIds(card));
        }
    }
}
