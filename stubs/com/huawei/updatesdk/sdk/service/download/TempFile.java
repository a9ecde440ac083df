// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.service.download.TempFile: the download's file opened for random access.
package com.huawei.updatesdk.sdk.service.download;

import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

public class TempFile extends RandomAccessFile {

    public TempFile(String path, String mode) throws FileNotFoundException {
        super(path, mode);
    }
}
