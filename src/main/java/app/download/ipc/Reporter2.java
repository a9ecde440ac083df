/*
 * Interface for sending a ReportEvent with two strings; ENABLED is a public static constant set to
 * false.
 */
package app.download.ipc;

public interface Reporter2 {
    boolean ENABLED = false;

    boolean isEnabled();

    boolean report(ReportEvent event, String param, String arg);
}
