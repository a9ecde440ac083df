/*
 * A page whose only customization is giving BaseLayoutPage the layout R.layout.bu.
 */
package app.download.ipc;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public final class YearGridFragment extends BaseLayoutPage {

    @Override
    protected int getLayoutResId() {
        return R.layout.bu;
    }

}
