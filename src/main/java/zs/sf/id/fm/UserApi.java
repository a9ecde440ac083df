package zs.sf.id.fm;

import com.drarivel.gbmx_community.api.bean.BaseBean;
import com.drarivel.gbmx_community.api.bean.CoinResultBean;
import com.drarivel.gbmx_community.api.bean.ModifyUserAvatarParam;
import com.drarivel.gbmx_community.api.bean.UserStatus;
import com.drarivel.gbmx_community.api.bean.WeeklyCheckResponse;
import com.drarivel.gbmx_community.entity.AccountInfo;
import com.drarivel.gbmx_community.entity.DetailUserInfo;
import com.drarivel.gbmx_community.net.bean.CoinFragmentListResultBean;
import com.drarivel.gbmx_community.net.bean.CoinTreeNodePickResultBean;
import com.drarivel.gbmx_community.net.bean.SimpleHttpResultBean;
import com.drarivel.gbmx_community.net.bean.TaskResultBean;
import com.drarivel.gbmx_community.net.bean.TreeNodeResultBean;

import java.util.List;

/**
 * The user, account and coin calls of the community server.
 */
public interface UserApi {
    void getUserDetailInfo(long userId, boolean fetchVip, ResultCallback<DetailUserInfo> callback);

    void modifyUserAvatar(ModifyUserAvatarParam param, ResultCallback<String> callback);

    void modifyUserGender(String gender, SimpleCallback callback);

    void modifyUserBirthday(String birthday, SimpleCallback callback);

    void getUserFocusStatus(String token, List<String> fuids, ResultCallback<List<UserStatus>> callback);

    void updateUserIdentifyInfo(String id, String name, String certificateType, SimpleCallback callback);

    void checkWeeklyMedal(ResultCallback<BaseBean> callback);

    void receiveWeeklyMedal(String weeklyMedal, ResultCallback<BaseBean> callback);

    void getWeeklyCheck(ResultCallback<WeeklyCheckResponse> callback);

    void transfer(String token, String netCoin, ResultCallback<BaseBean> callback);

    void modifyInvitationCode(String invitationCode, SimpleCallback callback);

    void getLoginUserInfo(String loginType, String userName, ResultCallback<AccountInfo> callback);

    void getCoinTreeInfo(int version, String uid, ResultCallback<CoinResultBean> callback);

    void waterTree(int id, int uid, ResultCallback<TaskResultBean> callback);

    void collectFragment(int id, String uid, ResultCallback<SimpleHttpResultBean> callback);

    void getTreeNodeList(int uid, ResultCallback<TreeNodeResultBean> callback);

    void digTree(int id, int uid, ResultCallback<TaskResultBean> callback);

    void pickTreeNodeCoin(int id, int treeId, ResultCallback<CoinTreeNodePickResultBean> callback);

    void getFragmentList(int uid, boolean selectId, ResultCallback<CoinFragmentListResultBean> callback);
}
