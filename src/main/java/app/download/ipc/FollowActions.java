package app.download.ipc;

/**
 * What a follow button can ask for: signing in first, following or unfollowing a user (by id or by a post's author).
 */
public interface FollowActions {
    void openLogin();

    void openRegister();

    void followById(long userId);

    void unfollowById(long userId);

    void follow(Post user);

    void unfollow(Post user);
}
