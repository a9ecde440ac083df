/*
 * Page that supplies layout R.layout.bn to BaseLayoutPage.
 */
package app.download.ipc;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public class CardStyle extends BaseLayoutPage {

    @Override
    protected int getLayoutResId() {
        return R.layout.bn;
    }

}
