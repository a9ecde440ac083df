package app.download.ipc;

/**
 * Carries a screen's follow and unfollow requests to its FollowActions (a FollowPresenter), and lets go
 * of it when the screen is torn down.
 */
public class PostListAdapter {
    private FollowActions followActions;

    public PostListAdapter(FollowActions followActions) {
        this.followActions = followActions;
    }

    public void followUser(long userId, boolean follow) {
        if (followActions == null) {
            return;
        }
        if (follow) {
            followActions.followById(userId);
        } else {
            followActions.unfollowById(userId);
        }
    }

    public void follow(Post post) {
        if (followActions != null) {
            followActions.follow(post);
        }
    }

    public void release() {
        if (followActions instanceof FollowPresenter) {
            ((FollowPresenter) followActions).clear();
        }
        followActions = null;
    }
}
