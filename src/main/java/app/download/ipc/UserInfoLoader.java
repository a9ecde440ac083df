/*
 * Gathers a user's profile counts from two services and reports each count through
 * UserStatsListener. loadUserStats starts a post request and a user info request one after the
 * other, and each reports on its own; a failed request calls nothing. When the profile is the
 * signed-in user's, the fetched counts are also copied into the session's detailed user info,
 * which is then saved.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.net.http.RequestFailException;

import java.util.List;

public class UserInfoLoader {
    /**
     * Both services are looked up from ServiceLocator on first use and kept for later calls.
     */
    private CommunityApi userInfoLoader;
    private CameraConstants postLoader;

    public interface UserInfoCallback{
        void onUserInfo(UserInfo info);
    }

    public interface UserStatsListener{
        void onAnswerCount(int count);
        void onFollowingCount(int count);
        void onFollowerCount(int count);
        void onPostCount(int count);
        void onLikeCount(int count);
        void onKolState(int kolState);
    }


    /**
     * Does nothing, without calling the listener, when no user is signed in.
     */
    public void loadCurrentUserStats(UserStatsListener listener){
        if (getCurrentUserInfo()!=null) {
            loadUserStats(getCurrentUserInfo().getUserId(), listener);
        }
    }
    public void loadUserStats(long userId, UserStatsListener listener){
        if (postLoader==null){
            postLoader = ServiceLocator.getInstance().getPreviewModule();
        }
        // Only onPostCount comes from this request, and its value is the page_count argument the
        // post loader reports.
        postLoader.loadPosts(userId,1,1, new PageLoadCallback<Post>() {
            @Override
            public void onSuccess(List<Post> list2, int page,int page_count) {
                if (listener!=null){
                    listener.onPostCount(page_count);
                }
            }
            @Override
            public void onFailure(RequestFailException error) {

            }
        });
        if (userInfoLoader==null){
            userInfoLoader = ServiceLocator.getInstance().getCameraModule();
        }
        userInfoLoader.fetchUserInfo(userId, true, new ResultCallback5<UserInfo>() {
            @Override
            public void onSuccess(UserInfo bean) {
                // Every count comes from the same response; nothing is sent when the response or
                // the listener is null.
                if (listener!=null&&bean!=null){
                    listener.onFollowerCount(bean.getFollowerCount());
                    listener.onFollowingCount(bean.getFollowingCount());
                    listener.onAnswerCount(bean.getAnswerCount());
                    listener.onLikeCount(bean.getLikeCount());
                    listener.onKolState(bean.getKolState());
                    // The signed-in user is checked again inside the callback, so a profile that
                    // is not the current user's leaves the session data alone.
                    if (getCurrentUserInfo()!=null&&userId==getCurrentUserInfo().getUserId()){
                        fetchCurrentUserInfo(new UserInfoCallback() {
                            @Override
                            public void onUserInfo(UserInfo userInfo) {
                                // Only follower, following, answer and KOL state are copied into
                                // the session object; fetchCurrentUserInfo saves it after this
                                // callback returns.
                                userInfo.setFollowerCount(bean.getFollowerCount());
                                userInfo.setFollowingCount(bean.getFollowingCount());
                                userInfo.setAnswerCount(bean.getAnswerCount());
                                userInfo.setKolState(bean.getKolState());
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(RequestFailException error) {

            }
        });
    }
    /**
     * The callback runs and the info is saved only when a session exists; otherwise nothing
     * happens.
     */
    public void fetchCurrentUserInfo(UserInfoCallback callback){
        UserSession userSession = UserSessionManager.getInstance().getUserSession();
        if (userSession!=null){
            UserInfo userInfo = userSession.getDetailUserInfo();
            if (callback!=null){
                callback.onUserInfo(userInfo);
            }
            UserSessionManager.getInstance().saveDetailUserInfo(userInfo);
        }
    }
    /**
     * Reads from LoginManager, a different source from the UserSessionManager session used by
     * fetchCurrentUserInfo.
     */
    public UserInfo getCurrentUserInfo(){
        if (LoginManager.getInstance().getUser()!=null) {
            return LoginManager.getInstance().getUser().getDetailUserInfo();
        }
        return null;
    }

    public void clear() {
    }
}
