// Stand-in for the Pangle (ByteDance) download library com.ss.android.socialbase.downloader.d.e.
package com.ss.android.socialbase.downloader.d;

public class e {
}
