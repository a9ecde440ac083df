package app.download.ipc;

/** One entry of a tab bar or menu: its label and its icon (a drawable resource id). */
public interface TabEntry {

    /** The label. */
    String getLabel();

    /** The icon's drawable resource id. */
    int getIconRes();
}
