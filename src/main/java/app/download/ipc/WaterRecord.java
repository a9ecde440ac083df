package app.download.ipc;

import java.io.Serializable;

/**
 * The water a report counts: the cups drunk.
 */
public class WaterRecord implements Serializable {
    public int drinkWater;
}
