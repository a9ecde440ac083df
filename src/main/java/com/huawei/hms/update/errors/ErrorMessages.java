/*
 * Maps an update error code to a message string. Each code listed in the switch returns its own
 * fixed message, and any other code returns a general prefix with the code appended.
 */
package com.huawei.hms.update.errors;

import app.download.ipc.StringCrypto;

public final class ErrorMessages {

    public static String getErrorMessage(int code) {

        switch (code) {
            case 1000:
                return StringCrypto.decryptString("");
            case 2000:
                return StringCrypto.decryptString("");
            case 1201:
                return StringCrypto.decryptString("");
            case 1202:
                return StringCrypto.decryptString("");
            case 1203:
                return StringCrypto.decryptString("");
            case 2100:
                return StringCrypto.decryptString("");
            case 2101:
                return StringCrypto.decryptString("");
            case 2201:
                return StringCrypto.decryptString("");
            case 2202:
                return StringCrypto.decryptString("");
            case 2203:
                return StringCrypto.decryptString("");
            case 2204:
                return StringCrypto.decryptString("");
            default:
                String unknown = StringCrypto.decryptString("");
                // For example, code 42 yields the prefix followed by "42", and a negative code
                // keeps its minus sign.
                return unknown + Integer.toString(code);
        }
    }
}
