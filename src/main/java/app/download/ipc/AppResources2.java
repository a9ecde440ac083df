package app.download.ipc;

public final class AppResources2 {

    public static final class StringRes2 {
        public static final int app_name = 0x7f110046;
        public static final int hours_ago = 0x7f1101cd;
        public static final int just_now = 0x7f1101dc;
        public static final int minutes_ago = 0x7f110203;
    }
}
