package app.download.ipc;

/**
 * The kinds of Baidu ad slot the ad glue asks for, with the number the request carries.
 * Interstitials run from InterstitialGame to InterstitialOther, video interstitials from
 * InterstitialForVideoBeforePlay to InterstitialForVideoPausePlay.
 */
public enum AdType {
    InterstitialGame(6),
    InterstitialOther(10),
    InterstitialForVideoBeforePlay(12),
    InterstitialForVideoPausePlay(13),
    FeedNative(16),
    FeedH5TemplateNative(17);

    private final int value;

    AdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
