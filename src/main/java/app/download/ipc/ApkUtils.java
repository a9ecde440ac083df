/*
 * Gathers values from the native helper class a and from the app's own package file.
 * getNativeToken returns a.h() directly. buildSignedToken joins a caller string with the device
 * id, install id and current time in seconds, passes the bytes to a.e, and hex-encodes the result
 * through toHex and toHexRange. verifyApkEntries first finds the running Application by reflection
 * in getCurrentApplication. It then opens the app's sourceDir as a zip, hands one matching entry
 * to a.p, and reports the outcome as a small status code.
 */
package app.download.ipc;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.ss.sys.ces.a;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ApkUtils {
    /**
     * Lower-case digits indexed by a 4-bit nibble value from 0 to 15; toHexRange reads it for both
     * halves of each byte.
     */
    static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String getNativeToken() {
        return a.h();
    }

    public static String buildSignedToken(String str) {
        // Seconds since the epoch, narrowed to int, form the last joined field. Calls made within
        // the same second with the same inputs therefore produce the same bytes.
        int timeInMillis = (int) (Calendar.getInstance().getTimeInMillis() / 1000);
        ReportApi reportApi = ReportApiHolder.getReportApi();
        String deviceId = reportApi.getDeviceId();
        String installId = reportApi.getInstallId();
        // The four fields are joined with decrypted separators and encoded with the platform
        // default charset before reaching a.e. If a.e returns null, toHex throws
        // NullPointerException.
        return toHex(a.e((str + StringCrypto.decryptString("") + deviceId + StringCrypto.decryptString("") + installId + StringCrypto.decryptString("") + timeInMillis).getBytes()));
    }

    private static String toHex(byte[] bArr) {
        if (bArr == null) {
            throw new NullPointerException(StringCrypto.decryptString(""));
        }
        return toHexRange(bArr, 0, bArr.length);
    }

    private static String toHexRange(byte[] binaryData, int offset, int length) {
        if (binaryData == null) {
            throw new NullPointerException(StringCrypto.decryptString(""));
        }
        // Rejects a negative offset or a range that runs past the end of the array before anything
        // is allocated.
        if (offset < 0 || offset + length > binaryData.length) {
            throw new IndexOutOfBoundsException();
        }
        int hexLength = length * 2;
        char[] output = new char[hexLength];
        int cursor = 0;
        for (int idx = 0; idx < length; idx++) {
            // Masking with 255 turns the signed byte into 0..255. Byte -1 gives val 255 and writes
            // 'f','f'. Byte 10 gives high nibble 0 and low nibble 10 and writes '0','a'.
            int val = binaryData[idx + offset] & 255;
            // Two chars are written per byte, so cursor advances by two on each pass and ends
            // exactly at hexLength.
            int pos = cursor + 1;
            output[cursor] = HEX_DIGITS[val >> 4];
            cursor = pos + 1;
            output[pos] = HEX_DIGITS[val & 15];
        }
        return new String(output, 0, hexLength);
    }

    // Returns 0 on success, 1 on a short read, 2 on an I/O error,
    // 3 if the application lookup failed and 4 if there is no application.
    public static int verifyApkEntries() {
        Application currentApplication;
        try {
            // Any reflection failure, including a result that is not an Application, is reported
            // and mapped to status 3 before any file is opened.
            currentApplication = getCurrentApplication();
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return 3;
        }
        if (currentApplication == null) {
            return 4;
        }
        Context applicationContext = currentApplication.getApplicationContext();
        ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
        // sourceDir is the path of the installed package file, which is opened below as a zip
        // archive.
        String str = applicationInfo.sourceDir;
        String str2 = applicationInfo.dataDir;
        ZipFile zipFile = null;
        boolean z = false;

        try {
            zipFile = new ZipFile(str);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry nextElement = entries.nextElement();
                // Only the first non-directory entry matching both the decrypted prefix and suffix
                // is processed, because the break after it ends the scan. If no entry matches, the
                // method returns 0.
                if (nextElement.getName().startsWith(StringCrypto.decryptString("")) && nextElement.getName().endsWith(StringCrypto.decryptString("")) && !nextElement.isDirectory()) {
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(nextElement));
                    long j = 0;
                    long size = nextElement.getSize();
                    // The buffer is sized from the entry's declared uncompressed size, and the
                    // read loop then tries to fill it completely.
                    byte[] bArr = new byte[(int) size];
                    while (true) {
                        // A read may return fewer bytes than asked, so the loop keeps reading at
                        // offset j until end of stream or a full buffer. For a size of 0, read
                        // returns 0, j stays 0, and the loop stops at once with j equal to size.
                        int read = bufferedInputStream.read(bArr, (int) j, (int) (size - j));
                        if (read == -1) {
                            break;
                        }
                        j += read;
                        if (j >= size) {
                            break;
                        }
                    }
                    // A stream that ended before size bytes counts as a short read, giving status
                    // 1, and a.p is skipped. Only a fully read buffer is passed to a.p, together
                    // with its length.
                    if (j != size) {
                        z = true;
                    } else {
                        a.p(bArr, (int) j);
                    }
                    bufferedInputStream.close();
                    break;
                }
            }
        } catch (IOException e2) {
            ErrorReporter2.report(e2);
            // The finally block still closes the zip before status 2 is returned. A failing close
            // is only reported and does not change the result.
            return 2;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e3) {
                    ErrorReporter2.report(e3);
                }
            }
        }
        return z ? 1 : 0;
    }

    public static Application getCurrentApplication() throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // The class and method names come from decrypted strings. The method is looked up with no
        // parameters and invoked with a null receiver, so it must be static; its result is cast to
        // Application.
        Class cls = Class.forName(StringCrypto.decryptString(""));
        Method method = cls.getMethod(StringCrypto.decryptString(""));
        Object invoke = method.invoke(null, (Object[]) null);
        return (Application) invoke;
    }
}
