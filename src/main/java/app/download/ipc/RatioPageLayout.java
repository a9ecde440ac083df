/*
 * Page that supplies layout R.layout.bs to BaseLayoutPage and reports a fixed aspect ratio of
 * 1.3037975.
 */
package app.download.ipc;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public final class RatioPageLayout extends BaseLayoutPage implements AspectRatioMaterialView {

    /**
     * @see BaseLayoutPage#getLayoutResId()
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.bs;
    }

    @Override
    public float getAspectRatio() {
        return 1.3037975f;
    }
}
