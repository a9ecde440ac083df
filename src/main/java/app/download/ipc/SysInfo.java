/*
 * Builds a JSON object of values read from files at decrypted paths, but only when
 * RemoteConfig.reportInterval is nonzero. buildInfoJson parses one key-value file once through
 * readKeyValueFile and takes two entries from it with lookupValue. It adds the first line of two
 * other files read by readFirstLine. Read errors are reported or swallowed, so the caller always
 * gets an object, possibly empty or only partly filled.
 */
package app.download.ipc;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class SysInfo {
    private static String cachedValue = "";
    private static final FileFilter cpuFileFilter = new FileFilter() {
        @Override
        public boolean accept(File file) {
            return Pattern.matches(StringCrypto.decryptString(""), file.getName());
        }
    };

    private static String readFirstLine(String str) {
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        String str2;
        try {
            fileReader = new FileReader(str);
            bufferedReader = new BufferedReader(fileReader);
            // Only the first line is read. An empty file makes readLine return null, and
            // JSONObject.put with a null value leaves that key out of the result.
            str2 = bufferedReader.readLine();
        } catch (Throwable th) {
            ErrorReporter2.report(th);
            // Any failure, including a missing file, is reported and replaced by a decrypted
            // fallback string instead of null.
            str2 = StringCrypto.decryptString("");
        }
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (Throwable th2) {
            }
        }
        if (fileReader != null) {
            try {
                fileReader.close();
            } catch (Throwable th3) {
            }
        }
        return str2;
    }

    private static String lookupValue(HashMap<String, String> map, String key) {
        try {
            // A missing key yields null, which buildInfoJson replaces with an empty string. The
            // catch returns an empty string for anything thrown.
            return map.get(key);
        } catch (Throwable th) {
            return "";
        }
    }

    // Each line is split at the first separator; the first value seen for a key is kept.
    private static HashMap<String, String> readKeyValueFile() {
        HashMap<String, String> hashMap = new HashMap<>();
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(StringCrypto.decryptString(""));
            bufferedReader = new BufferedReader(fileReader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // The separator is a regular expression, and limit 2 splits only at its first
                // match, so later matches stay inside the value. Lines without any match give one
                // element and are skipped.
                String[] split = readLine.split(StringCrypto.decryptString(""), 2);
                if (split != null && split.length >= 2) {
                    String trim = split[0].trim();
                    String trim2 = split[1].trim();
                    if (hashMap.get(trim) == null) {
                        hashMap.put(trim, trim2);
                    }
                }
            }
        } catch (Throwable th) {
            // A failure partway through the file keeps the pairs parsed so far. The readers are
            // then closed, with close errors ignored.
            ErrorReporter2.report(th);
        }
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (Throwable th2) {
            }
        }
        if (fileReader != null) {
            try {
                fileReader.close();
            } catch (Throwable th3) {
            }
        }
        return hashMap;
    }

    public static JSONObject buildInfoJson(Context appContext) {
        JSONObject jSONObject = new JSONObject();
        try {
            // With reportInterval 0, nothing is read and an empty object is returned.
            boolean z = RemoteConfig.reportInterval != 0;
            if (z) {
                // The key-value file is parsed once and serves both lookups below.
                HashMap<String, String> keyValueFile = readKeyValueFile();

                String value = lookupValue(keyValueFile, StringCrypto.decryptString(""));
                if (value == null) {
                    value = "";
                }
                jSONObject.put(StringCrypto.decryptString(""), value);
                String first = readFirstLine(StringCrypto.decryptString(""));
                jSONObject.put(StringCrypto.decryptString(""), first);
                String first2 = readFirstLine(StringCrypto.decryptString(""));
                jSONObject.put(StringCrypto.decryptString(""), first2);
                String lastValue = lookupValue(keyValueFile, StringCrypto.decryptString(""));
                if (lastValue == null) {
                    lastValue = "";
                }
                jSONObject.put(StringCrypto.decryptString(""), lastValue);
            }
            return jSONObject;
        } catch (Throwable th) {
            // Anything thrown, for example by JSONObject.put, is reported, and the object is
            // returned with whatever fields were added before the failure.
            ErrorReporter2.report(th);
            return jSONObject;
        }
    }
}
