/*
 * Contract that pairs start and stop callbacks with a title getter carrying the Marker annotation.
 */
package app.download.ipc;

public interface TextProvider {
    void onStart();

    @Marker
    String getTitle();

    void onStop();
}
