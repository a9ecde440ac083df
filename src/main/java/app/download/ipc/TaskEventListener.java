package app.download.ipc;

import com.ss.android.socialbase.downloader.segment.c;

/**
 * Task listener exposing a tag, an event callback taking a c and two strings, and a retry query.
 */
public interface TaskEventListener{
	String getTag();
	void onEvent(int event,c e,String message,String onStatus);
	boolean shouldRetry(boolean isRetrying);
}
