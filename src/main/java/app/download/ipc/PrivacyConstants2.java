/*
 * Holds thirty-six string keys. Each key comes from StringCrypto.decryptString and is computed
 * once, when the class initialises.
 */
package app.download.ipc;

public class PrivacyConstants2 {

	/**
	 * Because every value comes from a method call, none of these fields is a compile-time
	 * constant. They are read at run time rather than inlined into callers, and they cannot be
	 * used as switch case labels. The first access to any one of them runs all thirty-six
	 * decryptString calls in the static initialiser.
	 */
	public static final String PREF_KEY_01 = StringCrypto.decryptString("");

	public static final String PREF_KEY_02 = StringCrypto.decryptString("");

	public static final String PREF_KEY_03 = StringCrypto.decryptString("");

	public static final String PREF_KEY_04 = StringCrypto.decryptString("");

	public static final String PREF_KEY_05 = StringCrypto.decryptString("");

	public static final String PREF_KEY_06 = StringCrypto.decryptString("");

	public static final String PREF_KEY_07 = StringCrypto.decryptString("");

	public static final String PREF_KEY_08 = StringCrypto.decryptString("");

	public static final String PREF_KEY_09 = StringCrypto.decryptString("");

	public static final String PREF_KEY_10 = StringCrypto.decryptString("");

	public static final String PREF_KEY_11 = StringCrypto.decryptString("");

	public static final String PREF_KEY_12 = StringCrypto.decryptString("");

	public static final String PREF_KEY_13 = StringCrypto.decryptString("");

	public static final String PREF_KEY_14 = StringCrypto.decryptString("");

	public static final String PREF_KEY_15 = StringCrypto.decryptString("");

	public static final String PREF_KEY_16 = StringCrypto.decryptString("");

	public static final String PREF_KEY_17 = StringCrypto.decryptString("");

	public static final String PREF_KEY_18 = StringCrypto.decryptString("");

	public static final String PREF_KEY_19 = StringCrypto.decryptString("");

	public static final String PREF_KEY_20 = StringCrypto.decryptString("");

	public static final String PREF_KEY_21 = StringCrypto.decryptString("");

	public static final String PREF_KEY_22 = StringCrypto.decryptString("");

	public static final String PREF_KEY_23 = StringCrypto.decryptString("");

	public static final String PREF_KEY_24 = StringCrypto.decryptString("");

	public static final String PREF_KEY_25 = StringCrypto.decryptString("");

	public static final String PREF_KEY_26 = StringCrypto.decryptString("");

	public static final String PREF_KEY_27 = StringCrypto.decryptString("");

	public static final String PREF_KEY_28 = StringCrypto.decryptString("");

	public static final String PREF_KEY_29 = StringCrypto.decryptString("");

	public static final String PREF_KEY_30 = StringCrypto.decryptString("");

	public static final String PREF_KEY_31 = StringCrypto.decryptString("");

	public static final String PREF_KEY_32 = StringCrypto.decryptString("");

	public static final String PREF_KEY_33 = StringCrypto.decryptString("");

	public static final String PREF_KEY_34 = StringCrypto.decryptString("");

	public static final String PREF_KEY_35 = StringCrypto.decryptString("");

	public static final String PREF_KEY_36 = StringCrypto.decryptString("");
}
