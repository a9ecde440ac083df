package app.download.ipc;

/**
 * Mutable cell for one int with a getter and a setter; any int value is accepted.
 */
public class IntWrapper {
    private int value;

    public IntWrapper(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
