package app.download.ipc;

public final class ResourceIds3 {
  public static final class Id {
    public static final int action_bar_container =
            com.solberix.tracker.menstrual.cycle.cherry.R.id.action_bar_container;
    public static final int immersion_fits_layout_overlap =
            com.solberix.tracker.menstrual.cycle.cherry.R.id.immersion_fits_layout_overlap;
    public static final int immersion_navigation_bar_view =
            com.solberix.tracker.menstrual.cycle.cherry.R.id.immersion_navigation_bar_view;
    public static final int immersion_status_bar_view =
            com.solberix.tracker.menstrual.cycle.cherry.R.id.immersion_status_bar_view;
  }
}
