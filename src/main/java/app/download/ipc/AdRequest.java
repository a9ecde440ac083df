package app.download.ipc;

import com.baidu.mobads.interfaces.feeds.IXAdFeedsRequestParameters;

/**
 * The parameters of one Baidu feed ad request: the wanted creative size (0 = the slot's default).
 */
public class AdRequest implements IXAdFeedsRequestParameters {
    private final int width;
    private final int height;

    public AdRequest(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
