package app.download.ipc;

/**
 * The downloader's log under the name AppDownloadHelper calls it by: Logger2's isDebugEnabled and logDebug.
 */
public class SdkLog extends Logger2 {
}
