/*
 * Compresses a byte array in memory with java.util.zip.Deflater at its default settings. It also
 * maps a setting string to the code 2, 1 or 0.
 */
package com.huawei.hianalytics.dataguard;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;

import com.huawei.hianalytics.h.Logger;

import app.download.ipc.StringCrypto;

public final class DeflateUtil {
    /**
     * Checks the value against two constants in turn, returning 2 for the first and 1 for the
     * second; anything else, null included, gives 0.
     */
    public static int parseLevel(String value) {
        if (StringCrypto.decryptString("").equals(value)) {
            return 2;
        }
        return StringCrypto.decryptString("").equals(value) ? 1 : 0;
    }

    private static void closeQuietly(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        }
    }

    public static byte[] deflate(byte[] input) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Deflater deflater = new Deflater();
        deflater.setInput(input);
        // finish() must come before the loop, otherwise finished() never becomes true and the loop
        // never ends.
        deflater.finish();
        byte[] buffer = new byte[1024];
        // Output is drained in 1024-byte chunks until the whole input is compressed; an empty
        // input still yields the zlib header and trailer.
        while (!deflater.finished()) {
            byteArrayOutputStream.write(buffer, 0, deflater.deflate(buffer));
        }
        byte[] result = byteArrayOutputStream.toByteArray();
        // end() releases the Deflater's native memory, which a later garbage collection would
        // otherwise free at an unknown time.
        deflater.end();
        closeQuietly(byteArrayOutputStream);
        return result;
    }
}
