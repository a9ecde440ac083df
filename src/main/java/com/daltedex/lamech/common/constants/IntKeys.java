/*
 * Holds the preference key for the stored version code, decoded once when the class is
 * initialized.
 */
package com.daltedex.lamech.common.constants;

import app.download.ipc.StringCrypto;

public class IntKeys {
    public static final String VERSION_CODE = StringCrypto.decode("");
}
