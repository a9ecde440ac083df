package app.download.ipc;

/** One entry of a tab bar or menu: its label and its icon (a drawable resource id). */
public interface MenuItem2 {

    /** The label. */
    String getKey();

    /** The icon's drawable resource id. */
    int getCount();
}
