/*
 * Small helpers for strings and text files: blank checks, joining, lenient integer parsing, and
 * reading or writing a whole file. readAll and writeTo go through FileReader and FileWriter, which
 * use the platform default charset.
 */
package com.qq.e.comm.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import app.download.ipc.StringCrypto;

public class StringUtil {
    public static boolean isEmpty(String string) {
        // Whitespace-only strings count as empty, so "  " is treated the same as null.
        return string == null || string.trim().length() == 0;
    }

    public static String join(String delim, String[] elems) {
        StringBuffer stringBuffer = new StringBuffer();
        if (elems != null) {
            for (int i = 0; i < elems.length; i++) {
                // The delimiter goes only between elements; a null delimiter joins them directly,
                // and a null elems array gives "".
                if (!(delim == null || i == 0)) {
                    stringBuffer.append(delim);
                }
                stringBuffer.append(elems[i]);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Any parse failure returns the default, e.g. parseInteger("12a", 5) gives 5 while
     * parseInteger("12", 5) gives 12.
     */
    public static int parseInteger(String string, int i) {
        try {
            i = Integer.parseInt(string);
        } catch (Throwable th) {
        }
        return i;
    }

    /**
     * A null or missing file returns null; line terminators are dropped, so a file holding "a\nb"
     * is read as "ab".
     */
    public static String readAll(File file) throws IOException {
        if (file == null || !file.exists()) {
            return null;
        }
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuilder.append(readLine);
            }
            return stringBuilder.toString();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    GDTLogger.e(StringCrypto.decryptString(""), e);
                }
            }
        }
    }

    public static void writeTo(String string, File file) throws IOException {
        if (file == null) {
            throw new IOException(StringCrypto.decryptString(""));
        }
        File parentFile = file.getParentFile();
        // Missing parent directories are created before the writer opens; an existing file is
        // overwritten, not appended to.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.write(string);
        fileWriter.close();
    }
}
