/*
 * Page that supplies layout R.layout.bo to BaseLayoutPage, with nothing else added.
 */
package app.download.ipc;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public final class HistoryPageLayout extends BaseLayoutPage {

    /**
     * @see BaseLayoutPage#getLayoutResId()
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.bo;
    }


}
