/*
 * Identifies the device ROM by probing a series of shell commands, then the manufacturer, then
 * Build.DISPLAY, and caches the result in static fields. The first call to matchesRom fills
 * cachedRom and romName; later calls only compare against the cache. isRom, isRomAlt and
 * isRomOther each compare against their own fixed name. getRomName forces the probe when it has
 * not run yet.
 */
package app.download.ipc;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {

    /**
     * Output of the last probe that ran. After the final fallback it holds a fixed string instead.
     */
    private static String buildProperty;
    /**
     * Readable ROM name, set together with cachedRom. Some branches leave it unset, so it can
     * still be null after probing.
     */
    public static String romName;
    /**
     * Detected ROM key. Once it is non-null, matchesRom never runs commands again.
     */
    private static String cachedRom;

    public static boolean isRom() {
        return matchesRom(StringCrypto.decryptString(""));
    }

    public static boolean isRomAlt() {
        return matchesRom(StringCrypto.decryptString(""));
    }

    public static boolean isRomOther() {
        return matchesRom(StringCrypto.decryptString(""));
    }

    public static String getRomName() {
        // The argument only affects the discarded comparison; the call is made to fill romName.
        if (RomUtils.romName == null) {
            matchesRom("");
        }
        return romName;
    }

    public static boolean matchesRom(String targetRom) {
        if (cachedRom != null) {
            return cachedRom.equals(targetRom);
        }
        // Probes run in a fixed order and the first non-empty output decides. Reordering them
        // changes the result on devices where several commands answer.
        buildProperty = execCommand(StringCrypto.decryptString(""));
        if (!TextUtils.isEmpty(buildProperty)) {
            cachedRom = StringCrypto.decryptString("");
            romName = StringCrypto.decryptString("");
        } else {
            buildProperty = execCommand(StringCrypto.decryptString(""));
            if (!TextUtils.isEmpty(buildProperty)) {
                cachedRom = StringCrypto.decryptString("");
                romName = StringCrypto.decryptString("");
            } else {
                buildProperty = execCommand(StringCrypto.decryptString(""));
                if (!TextUtils.isEmpty(buildProperty)) {
                    cachedRom = StringCrypto.decryptString("");
                    romName = StringCrypto.decryptString("");
                } else {
                    buildProperty = execCommand(StringCrypto.decryptString(""));
                    if (!TextUtils.isEmpty(buildProperty)) {
                        cachedRom = StringCrypto.decryptString("");
                        romName = StringCrypto.decryptString("");
                    } else {
                        buildProperty = execCommand(StringCrypto.decryptString(""));
                        if (!TextUtils.isEmpty(buildProperty)) {
                            cachedRom = StringCrypto.decryptString("");
                            romName = StringCrypto.decryptString("");
                        } else {
                            buildProperty = execCommand(StringCrypto.decryptString(""));
                            if (!TextUtils.isEmpty(buildProperty)) {
                                // This branch sets cachedRom only, leaving romName as it was,
                                // which is null on the first probe.
                                cachedRom = StringCrypto.decryptString("");
                            } else {
                                buildProperty = execCommand(StringCrypto.decryptString(""));
                                if (!TextUtils.isEmpty(buildProperty)) {
                                    cachedRom = StringCrypto.decryptString("");
                                    romName = StringCrypto.decryptString("");
                                } else if (getManufacturer().toLowerCase().contains(StringCrypto.decryptString(""))) {
                                    cachedRom = StringCrypto.decryptString("");
                                    romName = StringCrypto.decryptString("");
                                } else if (getManufacturer().toLowerCase().contains(StringCrypto.decryptString(""))) {
                                    cachedRom = StringCrypto.decryptString("");
                                    romName = StringCrypto.decryptString("");
                                } else {
                                    // As a last resort, an upper-cased Build.DISPLAY containing a
                                    // fixed marker selects a fixed key with an empty romName.
                                    // Otherwise the upper-cased manufacturer itself becomes the
                                    // key.
                                    buildProperty = Build.DISPLAY;
                                    if (buildProperty.toUpperCase().contains(StringCrypto.decryptString(""))) {
                                        cachedRom = StringCrypto.decryptString("");
                                        romName = "";
                                    } else {
                                        buildProperty = StringCrypto.decryptString("");
                                        cachedRom = Build.MANUFACTURER.toUpperCase();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return cachedRom.equals(targetRom);
    }

    /**
     * Runs a fixed prefix plus the command through Runtime.exec and returns only the first line of
     * standard output. Returns null when there is no output or an IOException occurs. Callers
     * treat both null and an empty line as no answer.
     */
    public static String execCommand(String command) {
        String result = null;
        BufferedReader reader = null;
        try {
            Process process = Runtime.getRuntime().exec(StringCrypto.decryptString("") + command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            result = reader.readLine();
            reader.close();
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    ErrorReporter2.report(e);
                }
            }
        }
        return result;
    }

    /**
     * A null manufacturer becomes an empty string; any other value is trimmed.
     */
    public static final String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim();
    }

}
