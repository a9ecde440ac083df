package app.download.ipc;

public class ConfigKeys3 {

    public static String key = StringCrypto.decryptString( "U1MWBB5S");
}
