/*
 * Holds the preference keys for the version name and the cached MNC value, decoded when the class
 * is initialized.
 */
package com.daltedex.lamech.common.constants;

import app.download.ipc.StringCrypto;

public class StringKeys {
    public static final String VERSION_NAME = StringCrypto.decode("");
    public static final String MNC_CACHE = StringCrypto.decode("");
}
