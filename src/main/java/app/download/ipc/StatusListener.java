package app.download.ipc;

/**
 * Single-method callback receiving an int status; DownloadManager2 keeps instances in its status
 * listener list.
 */
public interface StatusListener{
	public void onStatus(int status);
}
