/*
 * A page whose only customization is giving BaseLayoutPage the layout R.layout.bp.
 */
package app.download.ipc;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public class WeekGridFragment extends BaseLayoutPage {

    @Override
    protected int getLayoutResId() {
        return R.layout.bp;
    }
}
