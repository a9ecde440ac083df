package app.download.ipc;

/**
 * 开关+值
 */
public class FlaggedValue {
    public boolean flag;
    public float value;

    public FlaggedValue(boolean flag, float value) {
        this.flag = flag;
        this.value = value;
    }
}
