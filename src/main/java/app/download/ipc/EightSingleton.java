/*
 * Single eagerly created SingletonBase subclass, constructed with the argument 8; the private
 * constructor allows no other instances.
 */
package app.download.ipc;

public final class EightSingleton extends SingletonBase {

    // member fields
    public static final EightSingleton INSTANCE = new EightSingleton();


    private EightSingleton() {
        super(8);
    }
}
