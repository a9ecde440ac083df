/*
 * Turns numbers into display text, either a percentage or a localized size string, and parses hex
 * text into bytes.
 */
package com.huawei.updatesdk.support.storage;

import android.content.Context;

import com.huawei.updatesdk.support.resource.ResourceUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import app.download.ipc.StringCrypto;

public class FormatUtils {
    public static String formatPercent(int i) {
        NumberFormat percentInstance = NumberFormat.getPercentInstance();
        percentInstance.setMinimumFractionDigits(0);
        // Divides by 100 because the percent format multiplies by 100. For example, 45 becomes
        // 0.45 and shows as 45% in the default locale, with no decimals forced.
        return percentInstance.format(i / 100.0f);
    }

    public static String formatSize(Context context, long j) {
        if (j == 0) {
            return context.getString(ResourceUtils.getStringId(context, StringCrypto.decryptString("")), new Object[]{StringCrypto.decryptString("")});
        }
        // The number pattern depends on the size in bytes; small sizes fall back to a fixed text.
        String str = null;
        if (j > 104857) {
            str = StringCrypto.decryptString("");
        } else if (j > 10485) {
            str = StringCrypto.decryptString("");
        }
        if (str != null) {
            // Bytes are divided by 1024 twice before formatting, so 2097152 bytes become 2.0 under
            // whichever pattern the thresholds above picked.
            String size = new DecimalFormat(str).format(j / 1024.0d / 1024.0d);
            return context.getString(ResourceUtils.getStringId(context, StringCrypto.decryptString("")), new Object[]{size});
        }
        return context.getString(ResourceUtils.getStringId(context, StringCrypto.decryptString("")), new Object[]{StringCrypto.decryptString("")});
    }

    public static byte[] hexToBytes(String str) {
        char[] chars = str.toCharArray();
        // Two hex characters make one byte, so a string of odd length drops its last character.
        byte[] bytes = new byte[(chars.length / 2)];
        for (int i = 0; i < bytes.length; i++) {
            int digit = (Character.digit(chars[i * 2], 16) << 4) | Character.digit(chars[(i * 2) + 1], 16);
            // Maps 128..255 onto the signed byte range. For example, "ff" gives 255, which becomes
            // -1.
            if (digit > 127) {
                digit -= 256;
            }
            bytes[i] = (byte) digit;
        }
        return bytes;
    }
}
