package app.download.ipc;

/**
 * The server regions a device can be placed in, each with the id the region probe gives.
 */
public enum Region2 {
    UNKNOWN(0),
    GLOBAL(1),
    CHINA(2),
    EU(3),
    AP(4);

    private final int region;

    Region2(int region) {
        this.region = region;
    }

    public int getRegion() {
        return region;
    }
}
