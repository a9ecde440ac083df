// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.appdownloader.DownloadHandlerService.
package com.ss.android.socialbase.appdownloader;

public class DownloadHandlerService {
}
