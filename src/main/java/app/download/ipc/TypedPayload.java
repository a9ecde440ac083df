package app.download.ipc;

public class TypedPayload {

    public @interface Mode {
    }

    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;

    public static final int MODE_ONE_ALT = 1;
    public static final int MODE_TWO_ALT = 2;
    public static final int MODE_THREE_ALT = 3;

    private int type = -1;
    private Comment payload;
    @Mode
    private int mode;

    public TypedPayload() {
    }

    public TypedPayload(int type, Comment payload) {
        this.type = type;
        this.payload = payload;
    }

    public TypedPayload(int type, Comment payload, int mode) {
        this.type = type;
        this.payload = payload;
        this.mode = mode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Comment getPayload() {
        return payload;
    }

    public void setPayload(Comment payload) {
        this.payload = payload;
    }

    public int getMode() {
        return mode;
    }
}
