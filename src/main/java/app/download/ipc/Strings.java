package app.download.ipc;

class Strings {
    static final String valueOne = StringCipher.decryptString("");
    static final String valueTwo = StringCipher.decryptString("");
    static final String valueThree = StringCipher.decryptString("");
}
