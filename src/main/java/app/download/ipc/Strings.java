/*
 * Three package-private constants, each set once by StringCrypto.decryptString during class
 * initialization.
 */
package app.download.ipc;

class Strings {
    static final String valueOne = StringCrypto.decryptString("");
    static final String valueTwo = StringCrypto.decryptString("");
    static final String valueThree = StringCrypto.decryptString("");
}
