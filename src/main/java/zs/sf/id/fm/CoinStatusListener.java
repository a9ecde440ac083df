package zs.sf.id.fm;

/**
 * Told when the user's sign-in (check-in) state, coin pocket or coin status changes.
 */
public interface CoinStatusListener {
    void onSignStatusChanged(boolean sign);

    void onPocketStatusChanged(boolean havePocket);

    void onCoinStatusRefresh();
}
