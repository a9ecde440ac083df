package zs.sf.id.fm;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/**
 * The attribute sets the app's custom views read from their layouts.
 */
public final class Styleables {

    private Styleables() {
    }

    public static final class Attrs {
        /** Health result bar: normal maximum (0), normal minimum (1), value (2). */
        public static final int[] HealthResultProgress = R.styleable.HealthResultProgress;

        private Attrs() {
        }
    }
}
