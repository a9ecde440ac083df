package app.download.ipc;

/**
 * The join point factory under the AspectJ weaver's name; the same as {@link JoinPointFactory}.
 */
public class Factory extends JoinPointFactory {
    public Factory(String sourceFile, Class<?> lexicalClass) {
        super(sourceFile, lexicalClass);
    }
}
