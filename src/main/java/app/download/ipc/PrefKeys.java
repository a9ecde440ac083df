/*
 * Holds seventeen strings produced by StringCrypto.decryptString when the class is first
 * initialized, plus a Codes interface of integer constants.
 */
package app.download.ipc;

public class PrefKeys {
    /**
     * Public static and not final, so any code can reassign them; each decrypt runs once, during
     * class initialization.
     */
    public static String encodedText01 = StringCrypto.decryptString("");

    public static String encodedText02 = StringCrypto.decryptString("");

    public static String encodedText03 = StringCrypto.decryptString("");

    public static String encodedText04 = StringCrypto.decryptString("");

    public static String encodedText05 = StringCrypto.decryptString("");

    public static String encodedText06 = StringCrypto.decryptString("");

    public static String encodedText07 = StringCrypto.decryptString("");

    public static String encodedText08 = StringCrypto.decryptString("");

    public static String encodedText09 = StringCrypto.decryptString("");

    public static String encodedText10 = StringCrypto.decryptString("");

    public static String encodedText11 = StringCrypto.decryptString("");

    public static String encodedText12 = StringCrypto.decryptString("");

    public static String encodedText13 = StringCrypto.decryptString("");

    public static String encodedText14 = StringCrypto.decryptString("");

    public static String encodedText15 = StringCrypto.decryptString("");

    public static String encodedText16 = StringCrypto.decryptString("");

    public static String encodedText17 = StringCrypto.decryptString("");


    /**
     * Interface fields are implicitly public static final, so these are compile-time constants
     * usable as case labels.
     */
    public interface Codes {
        int codeZero= 0x0;

        int codeOne= 0x1;

        /**
         * Same value as codeOne, so a switch cannot list both as case labels and comparisons
         * cannot tell them apart.
         */
        int codeOneAlt= 0x1;

        int codeTwo= 0x2;

        int codeThree= 0x3;

        int codeFour= 0x4;

        int codeFive= 0x5;

        int codeSix= 0x6;

        int codeSeven= 0x7;

        int codeEight= 0x8;

        int codeNine= 0x9;

        int codeTen= 0xa;
    }


}
