/*
 * Supplies device identifier strings: the telephony device ID and the subscriber ID. Each lookup
 * is replaced by a random 16-byte Base64 token when it fails or comes back empty. The fallback is
 * generated anew on every call, so on a device without these IDs, repeated calls return different
 * values.
 */
package com.ta.utdid2.device3;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.ta.utdid2.common.util.Base64Util;
import com.ta.utdid2.common.util.ByteUtil;
import com.qq.e.comm.util.StringUtil;

import java.util.Random;

import app.download.ipc.StringCrypto;

@SuppressWarnings("unused")
public class DeviceIdUtil {

    // Packs seconds, nano time and two random ints into 16 bytes and encodes them.
    public static final String generateRandomToken() {
        String utdid = null;
        // Casting the seconds value to int keeps its low 32 bits. The four ints then fill bytes
        // 0-3, 4-7, 8-11 and 12-15 in that order.
        int r1 = (int) (System.currentTimeMillis() / 1000L);
        int r2 = (int) System.nanoTime();
        int r3 = new Random().nextInt();
        int r4 = new Random().nextInt();
        byte[] byte1 = ByteUtil.getBytes(r1);
        byte[] byte2 = ByteUtil.getBytes(r2);
        byte[] byte3 = ByteUtil.getBytes(r3);
        byte[] byte4 = ByteUtil.getBytes(r4);
        byte[] byteUtdid = new byte[16];

        System.arraycopy(byte1, 0, byteUtdid, 0, 4);
        System.arraycopy(byte2, 0, byteUtdid, 4, 4);
        System.arraycopy(byte3, 0, byteUtdid, 8, 4);
        System.arraycopy(byte4, 0, byteUtdid, 12, 4);

        utdid = Base64Util.encodeToString(byteUtdid, 2);

        return utdid;
    }

    public static String getImei(Context context) {
        String result = null;

        // Any exception, such as a refused telephony permission, is caught and treated like an
        // absent ID, so the caller only ever sees the random fallback.
        try {
            if (context != null) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringCrypto.decryptString(""));
                if (tm != null) {
                    result = tm.getDeviceId();
                }
            }
        } catch (Exception e) {
            result = null;
        }

        if (StringUtil.isEmpty(result)) {
            result = generateRandomToken();
        }

        return result;
    }

    public static String getImsi(Context context) {
        String result = null;

        try {
            if (context != null) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringCrypto.decryptString(""));
                if (tm != null) {
                    result = tm.getSubscriberId();
                }
            }
        } catch (Exception e) {
            result = null;
        }

        // As in getImei, a subscriber ID that StringUtil.isEmpty rejects becomes a fresh random
        // token.
        if (StringUtil.isEmpty(result)) {
            result = generateRandomToken();
        }

        return result;
    }
}
