/*
 * Builds a fixed string-to-string table once, when the class is initialized, from key/value pairs
 * produced by StringCrypto.decryptString, and answers lookups against it. The table is static and
 * is written only in the static initializer; no method changes it afterward, so every lookup sees
 * the same contents for the life of the class loader. lookup never returns null: an absent key
 * gives the empty string, so callers can use the result directly in concatenation or comparison
 * without a null check.
 */
package com.baidu.mobads.errors;

import java.util.HashMap;
import java.util.Map;

import app.download.ipc.StringCrypto;

public class StringLookup
{
  /**
   * A raw HashMap compares keys by equals and hashCode. If two decrypted keys are equal, the later
   * put overwrites the earlier value, so the table can hold fewer entries than there are put
   * calls. The map is not synchronized; that is sound only because it is written during class
   * initialization and only read afterward.
   */
  private static Map<String, String> entries = new HashMap();
  
  /**
   * Runs once, under the JVM's class-initialization lock, before any lookup can execute, so every
   * thread that calls lookup sees all entries already stored. If decryptString throws here, class
   * initialization fails with ExceptionInInitializerError, and any later use of the class gets
   * NoClassDefFoundError instead of an empty table.
   */
  static
  {
    // Each line decrypts one key and then its value and stores the pair. The order of the lines
    // matters only when keys repeat, because the last put for an equal key is the one lookup
    // returns.
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    entries.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
  }
  
  /**
   * Returns the stored value for an exact, case-sensitive match of key, or "" when there is none.
   */
  public static String lookup(String key)
  {
    // HashMap.get returns null both for an absent key and for a key mapped to null. A null
    // argument is accepted, because HashMap permits null keys, and finds nothing unless a
    // decrypted key was null.
    String value = entries.get(key);
    // Both null cases collapse to "", so a caller cannot tell a missing key from one whose value
    // is an empty string or null.
    if (value == null) {
      return "";
    }
    return value;
  }
}
