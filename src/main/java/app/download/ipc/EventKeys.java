/*
 * Holds shared boolean and int constants alongside string constants filled by
 * StringCrypto.decryptString when the class is initialized. The primitive fields are initialized
 * with literals, so the compiler copies their values into every class that reads them; a change
 * takes effect there only after those classes are recompiled, and reading them does not initialize
 * this class. The string fields come from a method call, so they are not compile-time constants
 * and are read from this class at run time.
 */
package app.download.ipc;

public class EventKeys {
    public static final boolean BOOL_1 = false;
    
    /**
     * Several int values repeat: INT_1 and INT_7 are both 21, INT_11 and INT_12 are both 5, and
     * INT_3 and INT_13 are both 2, so code comparing a value against these fields cannot tell the
     * paired fields apart.
     */
    public static final int INT_1 = 21;
    public static final int INT_2 = 19;
    public static final int INT_3 = 2;
    public static final int INT_4 = 4;
    
    public static final boolean BOOL_2 = true;
    public static final boolean BOOL_3 = true;
    
    public static final int INT_5 = 28;
    
    public static final boolean BOOL_4 = true;
    
    public static final int INT_6 = 55;
    public static final int INT_7 = 21;
    public static final int INT_8 = 9;
    public static final int INT_9 = 30;
    public static final int INT_10 = 14;
    public static final int INT_11 = 5;
    public static final int INT_12 = 5;
    public static final int INT_13 = 2;
    public static final int INT_14 = 10;
    public static final int INT_15 = 180;
    
    public static final boolean BOOL_5 = true;
    public static final boolean BOOL_6 = true;

    public static final int INT_16 = 8;
    /**
     * First access to any string field runs every decryptString call in this class in declaration
     * order, because all static initializers run together; an exception from any one of them fails
     * initialization of the whole class.
     */
    public static final String STR_1 = StringCrypto.decryptString("");
    public static final String STR_2 = StringCrypto.decryptString("");
    /**
     * INT_17 to INT_23 are all distinct, six between 100 and 108 plus 200, so they can appear
     * together as switch case labels without duplicating one another.
     */
    public static final int INT_17 = 108;
    public static final int INT_18 = 105;
    public static final int INT_19 = 100;
    public static final int INT_20 = 102;
    public static final int INT_21 = 200;
    public static final int INT_22 = 101;
    public static final int INT_23 = 107;
    public static final String STR_3 = StringCrypto.decryptString("");
    
    public static final String STR_4 = StringCrypto.decryptString("");
    public static final String STR_5 = StringCrypto.decryptString("");
    public static final String STR_6 = StringCrypto.decryptString("");
    public static final String STR_7 = StringCrypto.decryptString("");
    public static final String STR_8 = StringCrypto.decryptString("");
    public static final String STR_9 = StringCrypto.decryptString("");
    
    public static final String STR_10 = StringCrypto.decryptString("");
    public static final String STR_11 = StringCrypto.decryptString("");
    public static final String STR_12 = StringCrypto.decryptString("");
    public static final String STR_13 = StringCrypto.decryptString("");
    public static final String STR_14 = StringCrypto.decryptString("");
    public static final String STR_15 = StringCrypto.decryptString("");
    public static final String STR_16 = StringCrypto.decryptString("");
    public static final String STR_17 = StringCrypto.decryptString("");
    
    public static final String STR_18 = StringCrypto.decryptString("");
    public static final String STR_19 = StringCrypto.decryptString("");
    public static final String STR_20 = StringCrypto.decryptString("");
    public static final String STR_21 = StringCrypto.decryptString("");
    public static final String STR_22 = StringCrypto.decryptString("");
    
    public static final String STR_23 = StringCrypto.decryptString("");
    public static final String STR_24 = StringCrypto.decryptString("");
    public static final String STR_25 = StringCrypto.decryptString("");
    
    public static final String STR_26 = StringCrypto.decryptString("");
    public static final String STR_27 = StringCrypto.decryptString("");
    public static final String STR_28 = StringCrypto.decryptString("");
    
    public static final String STR_29 = StringCrypto.decryptString("");
    public static final String STR_30 = StringCrypto.decryptString("");
    public static final String STR_31 = StringCrypto.decryptString("");
    public static final String STR_32 = StringCrypto.decryptString("");
    public static final String STR_33 = StringCrypto.decryptString("");
    public static final String STR_34 = StringCrypto.decryptString("");
    public static final String STR_35 = StringCrypto.decryptString("");
    
    public static final String STR_36 = StringCrypto.decryptString("");
    public static final String STR_37 = StringCrypto.decryptString("");
    
    public static final String STR_38 = StringCrypto.decryptString("");
    public static final String STR_39 = StringCrypto.decryptString("");
    
    public static final String STR_40 = StringCrypto.decryptString("");
    public static final String STR_41 = StringCrypto.decryptString("");
    
    public static final String STR_42 = StringCrypto.decryptString("");
    public static final String STR_43 = StringCrypto.decryptString("");
    public static final String STR_44 = StringCrypto.decryptString("");
    
    public static final String STR_45 = StringCrypto.decryptString("");
    public static final String STR_46 = StringCrypto.decryptString("");
    public static final String STR_47 = StringCrypto.decryptString("");
    
    public static final String STR_48 = StringCrypto.decryptString("");
    public static final String STR_49 = StringCrypto.decryptString("");
    public static final String STR_50 = StringCrypto.decryptString("");
    
    public static final String STR_51 = StringCrypto.decryptString("");
    
    public static final String STR_52 = StringCrypto.decryptString("");
    public static final String STR_53 = StringCrypto.decryptString("");
    public static final String STR_54 = StringCrypto.decryptString("");
    
    public static final String STR_55 = StringCrypto.decryptString("");
    
    public static final String STR_56 = StringCrypto.decryptString("");
    public static final String STR_57 = StringCrypto.decryptString("");
    
    public static final String STR_58 = StringCrypto.decryptString("");
    public static final String STR_59 = StringCrypto.decryptString("");
    
    public static final String STR_60 = StringCrypto.decryptString("");
    
    public static final String STR_61 = StringCrypto.decryptString("");
    public static final String STR_62 = StringCrypto.decryptString("");
    public static final String STR_63 = StringCrypto.decryptString("");
    public static final String STR_64 = StringCrypto.decryptString("");
    public static final String STR_65 = StringCrypto.decryptString("");
    public static final String STR_66 = StringCrypto.decryptString("");
    public static final String STR_67 = StringCrypto.decryptString("");
    public static final String STR_68 = StringCrypto.decryptString("");
    public static final String STR_69 = StringCrypto.decryptString("");
    public static final String STR_70 = StringCrypto.decryptString("");
    public static final String STR_71 = StringCrypto.decryptString("");
    public static final String STR_72 = StringCrypto.decryptString("");
    public static final String STR_73 = StringCrypto.decryptString(""); 
    public static final String STR_74 = StringCrypto.decryptString(""); 
    public static final String STR_75 = StringCrypto.decryptString(""); 
    public static final String STR_76 = StringCrypto.decryptString(""); 
    public static final String STR_77 = StringCrypto.decryptString(""); 
    public static final String STR_78 = StringCrypto.decryptString(""); 
    public static final String STR_79 = StringCrypto.decryptString(""); 
    public static final String STR_80 = StringCrypto.decryptString(""); 
    public static final String STR_81 = StringCrypto.decryptString(""); 
    public static final String STR_82 = StringCrypto.decryptString(""); 
    public static final String STR_83 = StringCrypto.decryptString("");
    public static final String STR_84 = StringCrypto.decryptString("");
}
