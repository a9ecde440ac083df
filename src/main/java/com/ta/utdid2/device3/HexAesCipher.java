/*
 * Encrypts and decrypts strings with a block cipher, carrying the ciphertext as hexadecimal text.
 * In both directions the key comes from the hex digits stored in key, and the cipher is
 * initialised with a zero-filled IV one block long. hexToBytes and bytesToHex convert between
 * bytes and text. encryptToHex and decryptFromHex catch every exception and return null instead.
 */
package com.ta.utdid2.device3;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.download.ipc.StringCrypto;

@SuppressWarnings("unused")
public class HexAesCipher {

    // 32 ASCII hex digits of the cipher key
    public static byte[] key = new byte[]{};

    public static String encryptToHex(String keyRaw, String data) {
        byte[] encryptData = null;
        String encryptHexText = null;

        try {
            // keyRaw.getBytes() still runs here, so a null keyRaw throws inside the try and the
            // method returns null, even though deriveKey never reads those bytes.
            byte[] keyBytes = HexAesCipher.deriveKey(keyRaw.getBytes());
            encryptData = HexAesCipher.encryptBytes(keyBytes, data.getBytes());
        } catch (Exception e) {
            encryptData = null;
        }

        if (encryptData != null) {
            encryptHexText = HexAesCipher.bytesToHex(encryptData);
        }

        return encryptHexText;
    }

    public static String decryptFromHex(String keyRaw, String encryptHexText) {
        String clearText = null;

        try {
            byte[] keyBytes = HexAesCipher.deriveKey(keyRaw.getBytes());
            byte[] encryptData = HexAesCipher.hexToBytes(encryptHexText);
            byte[] clearData = HexAesCipher.decryptBytes(keyBytes, encryptData);

            clearText = new String(clearData);
        } catch (Exception e) {
            clearText = null;
        }

        return clearText;
    }

    // The raw key argument is ignored; the key always comes from the embedded hex digits.
    private static byte[] deriveKey(byte[] keyRaw) throws Exception {
        // Only the first 32 bytes of key are read, as 32 hex digits that become a 16-byte key. A
        // shorter array throws, and the calling method turns that into null.
        String keyHexString = new String(HexAesCipher.key, 0, 32);
        byte[] fixedKey = HexAesCipher.hexToBytes(keyHexString);

        return fixedKey;
    }

    private static byte[] encryptBytes(byte[] key, byte[] data) throws Exception {
        SecretKeySpec sKeySpec = new SecretKeySpec(key, StringCrypto.decryptString(""));
        Cipher cipher = Cipher.getInstance(StringCrypto.decryptString(""));
        // The IV is a zero-filled array as long as the cipher's block, and decryptBytes builds the
        // same one, which the round trip depends on.
        cipher.init(Cipher.ENCRYPT_MODE, sKeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));

        byte[] encrypted = cipher.doFinal(data);

        return encrypted;
    }

    private static byte[] decryptBytes(byte[] key, byte[] encryptData) throws Exception {
        SecretKeySpec sKeySpec = new SecretKeySpec(key, StringCrypto.decryptString(""));

        Cipher cipher = Cipher.getInstance(StringCrypto.decryptString(""));

        cipher.init(Cipher.DECRYPT_MODE, sKeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));

        byte[] clearData = cipher.doFinal(encryptData);

        return clearData;
    }

    public static byte[] hexToBytes(String hex) {
        // The length is rounded down, so an odd-length string drops its last digit. For example,
        // "0aff" parses "ff" as 255, and byteValue wraps that to -1.
        int len = hex.length() / 2;
        byte[] b = new byte[len];
        for (int i = 0; i < len; i++) {
            b[i] = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return b;
    }

    public static String bytesToHex(byte[] b) {
        if (b == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            appendHexPair(sb, b[i]);
        }
        return sb.toString();
    }

    private static void appendHexPair(StringBuffer sb, byte bt) {
        final String HEXCHAR = StringCrypto.decryptString("");
        // The high nibble is masked after the shift because sign extension would push a negative
        // byte's index past 15. For example, 0xff shifts to -1 and masks to 15.
        sb.append(HEXCHAR.charAt((bt >> 4) & 0x0F)).append(HEXCHAR.charAt(bt & 0x0F));
    }
}
