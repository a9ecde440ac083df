// Stand-in for the Huawei HMS SDK type com.huawei.hms.update.download.DownloadException (not served here): only the members this tree calls.
package com.huawei.hms.update.download;

public class DownloadException {
}
