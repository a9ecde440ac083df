package app.download.ipc;

public interface Reporter {
    boolean ENABLED = false;

    boolean isEnabled();

    boolean report(ReportEvent event, String param, String arg);
}
