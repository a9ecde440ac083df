/*
 * Page that supplies layout R.layout.bt to BaseLayoutPage, with nothing else added.
 */
package app.download.ipc;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public final class TrendPageLayout extends BaseLayoutPage {

    /**
     * @see BaseLayoutPage#getLayoutResId()
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.bt;
    }

}
