package app.download.ipc;

import java.io.Serializable;

/**
 * Whether a coin task is finished (1) or not (0).
 */
public class ResponseData implements Serializable {
    public int isFinish;
}
