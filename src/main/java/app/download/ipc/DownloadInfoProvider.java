/*
 * Read-only view of a download's URL, file name and status code.
 */
package app.download.ipc;

public interface DownloadInfoProvider {

    String getUrl();

    String getFileName();

    int getStatusCode();

}
