package app.download.ipc;

/**
 * Build constants. DEBUG is false, so code guarded by it never runs.
 */
public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.moon.video";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";

  /** One of the "others" ad materials of the app configuration (AppConfig3.Material.getOthers()). */
  /** Hears a tap on an ad card of the feed; no one listens unless the app sets one. */
  public interface Callback {
    void onAdClicked();
  }

  public static Callback callback = new Callback() {
    @Override
    public void onAdClicked() {
    }
  };

  public static final class OtherItem {
    private int davinciId;

    public int getDavinciId() {
      return davinciId;
    }

    public void setDavinciId(int davinciId) {
      this.davinciId = davinciId;
    }
  }
}
