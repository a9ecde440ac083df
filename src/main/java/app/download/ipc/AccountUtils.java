/*
 * Looks up the name of the first device account of a given type through AccountManager, with five
 * wrappers that each pass a type string from StringDecryptor.decryptString. Each path returns null
 * when the context is null, AccountManager.get gives null, or no account of that type exists.
 */
package app.download.ipc;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class AccountUtils {

    public static String getAccountName(Context context, String type) {
        if (context == null || AccountManager.get(context) == null) {
            return null;
        }
        Account[] accounts = AccountManager.get(context).getAccountsByType(type);
        // Only the first account in the returned array is used. Any further accounts of the same
        // type are ignored.
        if (accounts != null && accounts.length > 0) {
            return accounts[0].name;
        }
        return null;
    }

    public static String getPrimaryAccount(Context context) {
        return getAccountName(context, StringDecryptor.decryptString(""));
    }

    public static String getSecondaryAccount(Context context) {
        return getAccountName(context, StringDecryptor.decryptString(""));
    }

    public static String getTertiaryAccount(Context context) {
        return getAccountName(context, StringDecryptor.decryptString(""));
    }

    public static String getQuaternaryAccount(Context context) {
        return getAccountName(context, StringDecryptor.decryptString(""));
    }

    public static String getQuinaryAccount(Context context) {
        return getAccountName(context, StringDecryptor.decryptString(""));
    }
}
