/*
 * Holds major, minor and patch numbers as package-visible ints and renders them with toString.
 */
package app.download.ipc;

/**
 * 版本信息。
 */
public class VersionInfo {
    /**
     * 小版本号
     */
    int minor;
    /**
     * 主版本号
     */
    int major;
    /**
     * 补丁版本号
     */
    int patch;

    @Override
    public String toString() {
        // Concatenates prefix strings with major, minor and patch in that order, ending with a
        // closing brace.
        return StringCrypto.decryptString("") + major + StringCrypto.decryptString("") + minor
                + StringCrypto.decryptString("")
                + patch + '}';
    }
}
