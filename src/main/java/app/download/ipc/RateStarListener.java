/*
 * Handles a tap on one of the five star views, identified by index 0..4. For the first four stars
 * it hides the star panel, the finger hint and the tapped star's rate button, shows the later
 * button, records a usage event for that star, and reports index+1 stars. Index 4 goes through
 * every branch without effect, because the fifth star's rate button has its own RateNowListener.
 */
package app.download.ipc;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

final class RateStarListener implements View.OnClickListener {
    final int index;

    final LinearLayout fingerLayout;

    final View starsPanel;

    final Button laterButton;

    RateStarListener(int index, LinearLayout fingerLayout,
                     View starsPanel, Button laterButton) {
        this.index = index;
        this.fingerLayout = fingerLayout;
        this.starsPanel = starsPanel;
        this.laterButton = laterButton;
    }

    @Override
    public void onClick(View v) {
        if (index < 4) { //if star is bigger than four, what will happen if clicking star five, nothing.
            fingerLayout.clearAnimation();
            starsPanel.setVisibility(View.GONE);
            fingerLayout.setVisibility(View.INVISIBLE);
            fingerLayout.removeAllViews();

            // v is the tapped star view, so only that star's own rate-button child is hidden.
            View btnRate = v.findViewById(R.id.guiding_rate_btn);
            btnRate.setVisibility(View.GONE);
            laterButton.setVisibility(View.VISIBLE);
        }

        switch (index) {
            case 0:
                AppContext.usage().record(StringCrypto.decryptString(""));
                break;
            case 1:
                AppContext.usage().record(StringCrypto.decryptString(""));
                break;
            case 2:
                AppContext.usage().record(StringCrypto.decryptString(""));
                break;
            case 3:
                AppContext.usage().record(StringCrypto.decryptString(""));
                break;
            default: {
                break;
            }
        }

        // Uses the same bound as the first check; for example, index 2 reports 3 stars.
        if (RateDialog.starListener != null && index <= 3) {
            RateDialog.starListener.onStarSelected(index + 1);
        }
    }

}
