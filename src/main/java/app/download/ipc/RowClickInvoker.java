package app.download.ipc;

/**
 * The closure RowClickListener hands to the click aspect: RowClickClosure under the name the listener uses.
 */
public class RowClickInvoker extends RowClickClosure {

    public RowClickInvoker(Object[] state) {
        super(state);
    }
}
