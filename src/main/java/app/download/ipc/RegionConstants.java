/*
 * Static lookup tables: four config keys decrypted when the class loads, and three country arrays
 * that group regions.
 */
package app.download.ipc;

public class RegionConstants {

    /**
     * Computed when the class initialises, so these are not compile-time constants and are never
     * inlined.
     */
    public static final String CONFIG_KEY_01 = StringCrypto.decryptString("");
    public static final String CONFIG_KEY_02 = StringCrypto.decryptString("");
    public static final String CONFIG_KEY_03 = StringCrypto.decryptString("");
    public static final String CONFIG_KEY_04 = StringCrypto.decryptString("");

    /**
     * A single entry keeps the same array shape as the multi-country groups.
     */
    public static final CountryItem[] CHINA_REGIONS = new CountryItem[]{
            Countries.China
    };

    //=========== US =======================
    public static final CountryItem[] US_REGIONS = new CountryItem[]{
            Countries.United_States
    };

    /**
     * Holds 32 entries, including the United Kingdom, Iceland, Liechtenstein, Norway and
     * Switzerland.
     */
    public static final CountryItem[] EU_REGIONS = new CountryItem[]{
            Countries.German, Countries.Netherlands, Countries.Belgium, Countries.Luxembourg,
            Countries.France, Countries.Italy, Countries.Denmark, Countries.United_Kingdom,
            Countries.Ireland, Countries.Greece, Countries.Spain, Countries.Portugal,
            Countries.Sweden, Countries.Finland, Countries.Austria,
            Countries.Cyprus, Countries.Estonia, Countries.Latvia, Countries.Lithuania,
            Countries.Poland, Countries.Czech_Republic, Countries.Slovakia,
            Countries.Slovenia, Countries.Hungary, Countries.Malta, Countries.Romania,
            Countries.Bulgaria, Countries.Croatia,
            Countries.Iceland, Countries.Liechtenstein, Countries.Norway, Countries.Switzerland
    };
}
