/*
 * Holds the relative directory paths used for log storage, built once when the class loads from
 * constant strings and the platform separator.
 */
package com.huawei.hianalytics.log.config;

import java.io.File;

import app.download.ipc.StringCrypto;
import com.huawei.hianalytics.global.GlobalConstants;

public class LogConstants extends GlobalConstants {

    public static class Paths {

        /**
         * Begins with File.separator so it can be appended directly to an absolute directory, as
         * LogFileCleaner.clearCache does with the files dir; the three subdirectories nest under
         * it.
         */
        public static final String baseDir = File.separator + StringCrypto.decryptString("")
                + File.separator + StringCrypto.decryptString("");

        public static final String firstSubDir = baseDir + File.separator + StringCrypto.decryptString("");

        public static final String secondSubDir = baseDir + File.separator + StringCrypto.decryptString("");

        public static final String thirdSubDir = baseDir + File.separator + StringCrypto.decryptString("");

    }

}
