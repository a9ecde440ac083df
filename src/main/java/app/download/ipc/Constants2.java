/*
 * Shared constants: two standard ports, small int values, and many strings that StringCrypto
 * produces while the class initializes. It also holds two locale-derived tags and four string
 * arrays that a static block sorts once they are filled. Field initializers and then the static
 * block run once, in textual order, on first use of any non-constant member.
 */
package app.download.ipc;

import java.util.Arrays;
import java.util.Locale;

/**
 * If any StringCrypto call here throws, class initialization fails with
 * ExceptionInInitializerError, and every later access to the class throws NoClassDefFoundError.
 */
public class Constants2 {
    /**
     * Standard default ports for HTTPS and HTTP.
     */
    public static final int HTTPS_PORT = 443;
    public static final int HTTP_PORT = 80;
    /**
     * The INT_VALUE fields are compile-time constants, so javac copies their values into each use
     * site. Reading one, as AdManager does with INT_VALUE_0, does not initialize this class or run
     * any StringCrypto call.
     */
    public static final int INT_VALUE_0 = 0;
    public static final int INT_VALUE_1 = 1;
    public static final int INT_VALUE_2 = 2;
    /**
     * Holds the same value as INT_VALUE_2, just as INT_VALUE_3B and INT_VALUE_3C equal
     * INT_VALUE_3, so comparisons cannot tell them apart.
     */
    public static final int INT_VALUE_2B = 2;
    public static final int INT_VALUE_3 = 3;
    public static final int INT_VALUE_3B = 3;
    public static final int INT_VALUE_3C = 3;
    public static final int INT_VALUE_4 = 4;
    public static final int INT_VALUE_5 = 5;
    public static final int INT_VALUE_6 = 6;

    /**
     * Each ENCODED_STRING field is set by a runtime call, so none is a constant variable. The
     * first read of any of them initializes the whole class, running all 119 of these calls plus
     * the locale, array and sorting code below.
     */
    public static final String ENCODED_STRING_1 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_2 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_3 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_4 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_5 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_6 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_7 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_8 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_9 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_10 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_11 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_12 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_13 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_14 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_15 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_16 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_17 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_18 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_19 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_20 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_21 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_22 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_23 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_24 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_25 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_26 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_27 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_28 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_29 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_30 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_31 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_32 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_33 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_34 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_35 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_36 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_37 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_38 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_39 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_40 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_41 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_42 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_43 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_44 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_45 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_46 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_47 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_48 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_49 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_50 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_51 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_52 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_53 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_54 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_55 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_56 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_57 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_58 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_59 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_60 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_61 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_62 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_63 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_64 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_65 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_66 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_67 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_68 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_69 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_70 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_71 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_72 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_73 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_74 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_75 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_76 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_77 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_78 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_79 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_80 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_81 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_82 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_83 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_84 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_85 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_86 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_87 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_88 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_89 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_90 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_91 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_92 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_93 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_94 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_95 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_96 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_97 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_98 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_99 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_100 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_101 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_102 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_103 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_104 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_105 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_106 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_107 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_108 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_109 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_110 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_111 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_112 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_113 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_114 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_115 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_116 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_117 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_118 = StringCrypto.decryptString("");
    public static final String ENCODED_STRING_119 = StringCrypto.decryptString("");

    /**
     * Locale.CHINA.toString() yields zh_CN. String.replace then swaps every occurrence of the
     * first decrypted string for the second, so the tag depends entirely on what StringCrypto
     * returns.
     */
    public static final String LOCALE_CHINA_TAG = Locale.CHINA.toString().replace(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    /**
     * Same pattern applied to Locale.US, whose toString() yields en_US.
     */
    public static final String LOCALE_US_TAG = Locale.US.toString().replace(StringCrypto.decryptString(""), StringCrypto.decryptString(""));

    /**
     * 32 entries. Their written order does not matter, because the static block sorts the array
     * after it is filled.
     */
    public static final String[] SORTED_LIST_A = {StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""),
            StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""),
            StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""),
            StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""),
            StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""),
            StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString("")};
    /**
     * 14 entries, later sorted in place.
     */
    public static final String[] SORTED_LIST_B = {StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""),
            StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""),
            StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString("")};
    /**
     * 36 entries, later sorted in place.
     */
    public static final String[] SORTED_LIST_C = {StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""),
            StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""),
            StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""),
            StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""),
            StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""),
            StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""),
            StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""),
            StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString("")};
    /**
     * 14 entries, later sorted in place.
     */
    public static final String[] SORTED_LIST_D = {StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""),
            StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""),
            StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""),
            StringCrypto.decryptString("")};

    static {
        // This block runs after all field initializers above, so every array is already filled.
        // Sorting puts them in natural String order (case-sensitive, by UTF-16 code unit), which
        // Arrays.binarySearch on them needs. final fixes only the reference, so sorting in place
        // is allowed. A null element would make Arrays.sort throw and fail class initialization.
        Arrays.sort(SORTED_LIST_A);
        Arrays.sort(SORTED_LIST_B);
        Arrays.sort(SORTED_LIST_C);
        Arrays.sort(SORTED_LIST_D);
    }
}
