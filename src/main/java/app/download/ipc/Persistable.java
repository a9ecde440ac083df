package app.download.ipc;

import java.io.Serializable;

/**
 * The information a photo carries between the picker, the editor and the watermark (handed on
 * in intents and arguments).
 */
public interface Persistable extends Serializable {
}
