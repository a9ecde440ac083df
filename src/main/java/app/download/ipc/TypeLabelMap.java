/*
 * Maps a goal type code to a fixed label. Codes 1 through 9 and 1000 through 1002 each have their
 * own constant; any other code gives an empty string.
 */
package app.download.ipc;

public class TypeLabelMap {
  
  /**
   * The label fields below are set when the class loads, before any call can run, so their place
   * after this method does not matter.
   */
  public static String labelForType(long goalType) {
    if (goalType == 1L) {
      return typeLabel1;
    } else if (goalType == 2L) {
      return typeLabel2;
    } else if (goalType == 3L) {
      return typeLabel3;
    } else if (goalType == 4L) {
      return typeLabel4;
    } else if (goalType == 5L) {
      return typeLabel5;
    } else if (goalType == 6L) {
      return typeLabel6;
    } else if (goalType == 7L) {
      return typeLabel7;
    } else if (goalType == 8L) {
      return typeLabel8;
    } else if (goalType == 9L) {
      return typeLabel9;
    } else if (goalType == 1000L) {
      return typeLabel1000;
    }  else if (goalType == 1001L) {
      return typeLabel1001;
    } else if (goalType == 1002L) {
      return typeLabel1002;
    }
    return "";
  }
  
  /**
   * Each label is produced once by StringCrypto when the class loads and is then shared.
   */
  public static final String typeLabel1 = StringCrypto.decryptString("");
  public static final String typeLabel2 = StringCrypto.decryptString("");
  public static final String typeLabel3 = StringCrypto.decryptString("");
  public static final String typeLabel4 = StringCrypto.decryptString("");
  public static final String typeLabel5 = StringCrypto.decryptString("");
  public static final String typeLabel6 = StringCrypto.decryptString("");
  public static final String typeLabel7 = StringCrypto.decryptString("");
  public static final String typeLabel8 = StringCrypto.decryptString("");
  public static final String typeLabel9 = StringCrypto.decryptString("");
  public static final String typeLabel1000 = StringCrypto.decryptString("");
  public static final String typeLabel1001 = StringCrypto.decryptString("");
  public static final String typeLabel1002 = StringCrypto.decryptString("");
  
}
