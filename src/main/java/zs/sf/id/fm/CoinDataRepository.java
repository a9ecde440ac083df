package zs.sf.id.fm;

import com.drarivel.gbmx_community.api.bean.CoinFragmentBean;
import com.drarivel.gbmx_community.api.impl.UserApIImpl;
import com.drarivel.gbmx_community.net.bean.CoinFragmentListResultBean;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.control.State;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.EventBusManager;

/**
 * The signed-in user's coin fragments: loaded from the user server, kept here, and each change of the
 * load posted as a {@link CoinFragmentEvent}.
 */
public enum CoinDataRepository {
    INSTANCE;

    private State state = State.STATE_IDLE;
    private List<CoinFragmentBean> coins = new ArrayList<>();
    private String title = "";

    public State getState() {
        return state;
    }

    public List<CoinFragmentBean> getCoins() {
        return coins;
    }

    /** The title of the first (highlighted, if any) fragment. */
    public String getTitle() {
        return title;
    }

    public void load(int uid) {
        setState(State.STATE_LOADING);
        new UserApIImpl().getFragmentList(uid, false, new ResultCallback<CoinFragmentListResultBean>() {
            @Override
            public void onSuccess(CoinFragmentListResultBean value) {
                coins = value == null || value.data == null ? new ArrayList<CoinFragmentBean>() : value.data;
                title = "";
                for (CoinFragmentBean coin : coins) {
                    if (title.isEmpty() || coin.highLight) {
                        title = coin.title == null ? "" : coin.title;
                        if (coin.highLight) {
                            break;
                        }
                    }
                }
                setState(State.STATE_SUCCEED);
            }

            @Override
            public void onFailure(RequestFailException error) {
                setState(State.STATE_FAIL);
            }
        });
    }

    private void setState(State state) {
        this.state = state;
        EventBusManager.getInstance().post(new CoinFragmentEvent(state, coins));
    }
}
