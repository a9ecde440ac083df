/*
 * Resolves a file name and URL pair to an integer result.
 */
package app.download.ipc;

public interface FileNameResolver {
    int resolveName(String filename, String url);
}
