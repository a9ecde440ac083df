package app.download.ipc;

public final class AppResources5 {

    public static final class StringIds {
        public static final int app_name = 2131820614;
    }
}
