package app.download.ipc;

/**
 * Short description of an object for the HMS glue's debug log: class name and identity hash.
 */
public final class ObjectDescriber {

    private ObjectDescriber() {
    }

    public static String describe(Object object) {
        if (object == null) {
            return "null";
        }
        if (object instanceof CharSequence || object instanceof Number || object instanceof Boolean) {
            return String.valueOf(object);
        }
        return object.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(object));
    }
}
