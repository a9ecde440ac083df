package app.download.ipc;

import android.content.Context;

/**
 * The app wall SDK's host: the app's wall callbacks (its ids, how to bind a web view, how to
 * show the wall) and its usage reporter, set up once with the app context.
 */
public final class AppWallHost {
    private static final AppWallHost INSTANCE = new AppWallHost();

    /** The app's wall callbacks (AppWallActivity binds its web view through them). */
    public static WallApi listener;
    private static WallUsageReporter reporter;
    private static Context context;

    private AppWallHost() {
    }

    public static AppWallHost getInstance() {
        return INSTANCE;
    }

    public void setCallbacks(WallApi api, WallUsageReporter usageReporter) {
        listener = api;
        reporter = usageReporter;
    }

    public void initialize(Context appContext) {
        context = appContext == null ? null : appContext.getApplicationContext();
    }
}
