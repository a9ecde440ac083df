package zs.sf.id.fm;

import com.drarivel.gbmx_community.api.bean.CoinFragmentBean;
import com.solberix.tracker.menstrual.cycle.cherry.control.State;

import java.util.List;

/**
 * The coin fragments' load changed state (posted on the event bus by {@link CoinDataRepository}).
 */
public class CoinFragmentEvent {
    private final State state;
    private final List<CoinFragmentBean> coins;

    public CoinFragmentEvent(State state, List<CoinFragmentBean> coins) {
        this.state = state;
        this.coins = coins;
    }

    public State getState() {
        return state;
    }

    public List<CoinFragmentBean> getCoins() {
        return coins;
    }
}
