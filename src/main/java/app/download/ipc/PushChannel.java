package app.download.ipc;

import com.daltedex.lamech.push.schema.MatrixData;
import com.daltedex.lamech.push.schema.YPData;

/**
 * The kinds of push payload, each read by the parser of its message class.
 */
public enum PushChannel {
    YP_DATA(YPData.YPDataSchema.class),
    MATRIX_DATA(MatrixData.MatrixDataSchema.class);

    private final Class<?> clazz;

    PushChannel(Class<?> clazz) {
        this.clazz = clazz;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    /** The channel of a payload type name (case ignored), or null. */
    public static PushChannel valueOfString(String name) {
        if (name == null) {
            return null;
        }
        for (PushChannel channel : values()) {
            if (channel.name().equalsIgnoreCase(name)) {
                return channel;
            }
        }
        return null;
    }
}
